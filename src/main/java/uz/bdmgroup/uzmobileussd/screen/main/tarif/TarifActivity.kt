/*
 * Shows a fixed, hard-coded catalogue of mobile tariffs as swipeable tabs. The categories list is
 * built once when the activity object is constructed. initViews passes that list and the fragment
 * manager to CategoryTabAdapter, which backs the ViewPager, and the TabLayout follows the pager.
 * The back arrow closes the screen. The remaining BaseActivity hooks are empty, so nothing is
 * fetched or refreshed beyond this in-memory list.
 */
package uz.bdmgroup.uzmobileussd.screen.main.tarif

import kotlinx.android.synthetic.main.activity_tarif.*
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.base.BaseActivity
import uz.bdmgroup.uzmobileussd.model.CategoryModel
import uz.bdmgroup.uzmobileussd.model.USSDModel
import uz.bdmgroup.uzmobileussd.view.CategoryTabAdapter

/**
 * getLayout, initData, initViews, loadData and updateData override BaseActivity hooks, so
 * BaseActivity decides when and in what order they run.
 */
class TarifActivity : BaseActivity() {
    /**
     * There are three categories (monthly, units and three-month), each with a 0 first argument,
     * an Uzbek title, a Russian title and its rows. Every USSDModel takes eight positional
     * strings: Uzbek name, Russian name (identical here), Uzbek description, Russian description,
     * price label, USSD string, and Uzbek and Russian duration labels. Because the arguments are
     * positional, dropping or swapping one shifts every later field silently. Descriptions use \n
     * for line breaks, and some also contain literal quote characters that will be displayed.
     */
    val categories = listOf(
        CategoryModel(
            0,
            "OYLIK TA`RIFLAR",
            "ЕЖЕМЕСЯЧНЫЕ ОПРЕДЕЛЕНИЯ",
            listOf(
            USSDModel(
                "ODDIY 10",
                "ODDIY 10",
                "Narxi: 10 000 So'm\n1 daq, 1 sms va 1 mb 10 so`m\nMuddati: 30 kun",
                "Цена: 10 000 сумов\n1 минут, 1 смс и 1 мб 10 сум\nПродолжительность: 30 дней",
                "10 000 So`m",
                "*111*1*11*12#",
                "30 KUN",
                "30 ДНЕЙ"
            ),
            USSDModel(
                "STREET",
                "STREET",
                "Narxi: 39 900 So'm\nO`zb bo`yicha 750. Tarmoq ichida 1500 daqiqa\n6500 MB 750 SMS\nMuddati: 30 kun",
                "Цена: 39 900 сумов\nВсе сети 750 Внт. сет 1500 минут\n6500 МБ 750 СМС\nПродолжительность: 30 дней",
                "39 900 So`m",
                "*111*1*11*1*1#",
                "30 KUN",
                "30 ДНЕЙ"
            ),
            USSDModel(
                "ONLIME",
                "ONLIME",
                "Narxi: 49 900 So'm\nO`zb bo`yicha 1000. Tarmoq ichida 2000 daqiqa\n10 000 MB 1000 SMS\nMuddati: 30 kun",
                "Цена: 49 900 сумов\nВсе сети 1000 Внт. сет 2000 минут\n10 000 МБ 1000 СМС\nПродолжительность: 30 дней",
                "49 900 So`m",
                "*111*1*11*6#",
                "30 KUN",
                "30 ДНЕЙ"
            ),
            USSDModel(
                "FLASH",
                "FLASH",
                "Narxi: 69 900 So'm\nO`zb bo`yicha 1500. Tarmoq ichida 2000 daqiqa\n16 000 MB 1500 SMS\nMuddati: 30 kun",
                "Цена: 69 900 сумов\nВсе сети 1500 Внт. сет 2000 минут\n16 000 МБ 1500 СМС\nПродолжительность: 30 дней",
                "69 900 So`m",
                "*111*1*11*2*1#",
                "30 KUN",
                "30 ДНЕЙ"
            ),
            USSDModel(
                "ISHBILARMON",
                "ISHBILARMON",
                "Narxi: 99 000 So'm\nO`zb bo`yicha CHEKSIZ daqiqa\n25 000 MB 3000 SMS Muddati: 30 kun \nMuddati: 30 kun",
                "Цена: 99 000 сумов\nВсе сети БЕЗЛИМИТНЫЙ минут \n25 000 МБ 3000 СМС\nПродолжительность: 30 дней",
                "99 000 So`m",
                "*111*1*11*10#",
                "30 KUN",
                "30 ДНЕЙ"
            ),
            USSDModel(
                "ROYAL",
                "ROYAL",
                "Narxi: 149 900 So'm\nO`zb bo`yicha CHEKSIZ daqiqa\nCHEKSIZ MB 5000 SMS\nMuddati: 30 kun",
                "Цена: 149 900 сумов\nВсе сети БЕЗЛИМИТНЫЙ минут \nБЕЗЛИМИТНЫЙ МБ 5000 СМС\nПродолжительность: 30 дней",
                "149 900 So`m",
                "*111*1*11*3*1#",
                "30 KUN",
                "30 ДНЕЙ"
            )
        )
        ),
        CategoryModel(
            0,
            "UNITS TA`RIFLAR",
            "ОПРЕДЕЛЕНИЯ UNITS",
            listOf(
                USSDModel(
                    "UNITS 700",
                    "UNITS 700",
                    "\"Narxi: 7000 So'm\n1 daq, 1 sms va 1 mb 1 unit\nMuddati: 7 kun \"",
                    "\"Цена: 7 000 сумов\n1 минут, 1 смс и 1 мб 1 унит\nПродолжительность: 7 дней\"",
                    "7 000 so`m",
                    "*777*1#",
                    "7 KUN",
                    "7 ДНЕЙ"
                ),
                USSDModel(
                    "UNITS 1500",
                    "UNITS 1500",
                    "\"Narxi: 15000 So'm\n1 daq, 1 sms va 1 mb 1 unit\nMuddati: 15 kun \"",
                    "\"Цена: 15 000 сумов\n1 минут, 1 смс и 1 мб 1 унит\nПродолжительность: 15 дней\"",
                    "15 000 so`m",
                    "*777*2#",
                    "15 KUN",
                    "15 ДНЕЙ"
                ),
                USSDModel(
                    "UNITS 3500",
                    "UNITS 3500",
                    "\"Narxi: 20 000 So'm\n1 daq, 1 sms va 1 mb 1 unit\nMuddati: 15 kun \"",
                    "\"Цена: 20 000 сумов\n1 минут, 1 смс и 1 мб 1 унит\nПродолжительность: 15 дней\"",
                    "20 000 so`m",
                    "*777*3#",
                    "15 KUN",
                    "15 ДНЕЙ"
                ),
                USSDModel(
                    "UNITS 7000",
                    "UNITS 7000",
                    "\"Narxi: 35 000 So'm\n1 daq, 1 sms va 1 mb 1 unit\nMuddati: 30 kun \"",
                    "\"Цена: 35 000 сумов\n1 минут, 1 смс и 1 мб 1 унит\nПродолжительность: 30 дней\"",
                    "35 000 so`m",
                    "*777*4#",
                    "30 KUN",
                    "30 ДНЕЙ"
                ),
                USSDModel(
                    "UNITS 10000",
                    "UNITS 10000",
                    "\"Narxi: 45 000 So'm\n1 daq, 1 sms va 1 mb 1 unit\nMuddati: 30 kun \"",
                    "\"Цена: 45 000 сумов\n1 минут, 1 смс и 1 мб 1 унит\nПродолжительность: 30 дней\"",
                    "45 000 so`m",
                    "*777*5#",
                    "30 KUN",
                    "30 ДНЕЙ"
                ),
                USSDModel(
                    "UNITS 13000",
                    "UNITS 13000",
                    "\"Narxi: 55 000 So'm\n1 daq, 1 sms va 1 mb 1 unit\nMuddati: 30 kun \"",
                    "\"Цена: 55 000 сумов\n1 минут, 1 смс и 1 мб 1 унит\nПродолжительность: 30 дней\"",
                    "55 000 so`m",
                    "*777*6#",
                    "30 KUN",
                    "30 ДНЕЙ"
                ),
                USSDModel(
                    "UNITS 17000",
                    "UNITS 17000",
                    "\"Narxi: 65 000 So'm\n1 daq, 1 sms va 1 mb 1 unit\nMuddati: 30 kun \"",
                    "\"Цена: 65 000 сумов\n1 минут, 1 смс и 1 мб 1 унит\nПродолжительность: 30 дней\"",
                    "65 000 so`m",
                    "*777*7#",
                    "30 KUN",
                    "30 ДНЕЙ"
                ),
                USSDModel(
                    "UNITS 21000",
                    "UNITS 21000",
                    "\"Narxi: 75 000 So'm\n1 daq, 1 sms va 1 mb 1 unit\nMuddati: 30 kun \"",
                    "\"Цена: 75 000 сумов\n1 минут, 1 смс и 1 мб 1 унит\nПродолжительность: 30 дней\"",
                    "75 000 so`m",
                    "*777*8#",
                    "30 KUN",
                    "30 ДНЕЙ"
                )
            )
        ),
        CategoryModel(
            0,
            "3 OYLIK TA`RIFLAR",
            "ОПРЕДЕЛЕНИЯ ЗА 3 МЕСЯЦА",
            listOf(
                USSDModel(
                    "STREET UPGRADE",
                    "STREET UPGRADE",
                    "\"Narxi: 119 700 So'm\nO`zb bo`yicha 3000 Tarmoq ichida 6000 daqiqa\n26 000 MB 3000 SMS Muddati: 90 kun \"",
                    "\"Цена: 119 700 сумов\nВсе сети 3000 Внт. сет 6000 минут\n26 000 МБ 3000 СМС Продолжительность: 90 дней\"",
                    "119 700 so`m",
                    "*111*1*11*4*1#",
                    "90 KUN",
                    "90 ДНЕЙ"
                ),
                USSDModel(
                    "FLASH UPGRADE",
                    "FLASH UPGRADE",
                    "Narxi: 209 700 So'm\nO`zb bo`yicha 6000 Tarmoq ichida 8000 daqiqa\n64 000 MB 6000 SMS Muddati: 90 kun \"",
                    "Цена: 209 700 сумов\nВсе сети 6000 Внт. сет 8000 минут\n64 000 МБ 6000 СМС Продолжительность: 90 дней\"",
                    "209 700 so`m",
                    "*111*1*11*5*1#",
                    "90 KUN",
                    "90 ДНЕЙ"
                )
            )
        ),
    )


    /**
     * initViews reaches imgBack, tabBar and viewPager through the synthetic import of
     * activity_tarif, so this layout must define views with those ids.
     */
    override fun getLayout(): Int = R.layout.activity_tarif

    /**
     * Left empty because the tariff data already exists as a property initializer by the time any
     * lifecycle hook runs.
     */
    override fun initData() {

    }

    override fun initViews() {
        // finish() closes only this activity and returns to whatever screen started it.
        imgBack.setOnClickListener { finish() }
        // This runs before the adapter exists. setupWithViewPager listens for adapter changes by
        // default, so the tabs are filled in once the next line assigns the adapter.
        tabBar.setupWithViewPager(viewPager)
        // The same categories list is handed over in declaration order, so reordering the list
        // above reorders the tabs. supportFragmentManager is required here because the pages are
        // fragments managed by this activity.
        viewPager.adapter = CategoryTabAdapter(supportFragmentManager, categories)
    }

    /**
     * Nothing to load, since every tariff comes from the static list rather than a network or
     * database source.
     */
    override fun loadData() {

    }
    /**
     * Left empty because the catalogue never changes while the screen is open, so there is nothing
     * to refresh.
     */
    override fun updateData() {
    }

}
