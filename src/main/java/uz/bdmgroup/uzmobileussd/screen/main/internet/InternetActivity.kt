/*
 * Shows a fixed catalogue of internet packages as tabs, one page per category, with a back button
 * that closes the screen. All data lives in one hard-coded list built when the activity object is
 * created. getLayout names the layout whose views initViews looks up. initViews then hands the
 * list to a CategoryTabAdapter that backs the ViewPager, and links the TabLayout to that
 * ViewPager. The other BaseActivity hooks are left empty because nothing is fetched or refreshed
 * at runtime.
 */
package uz.bdmgroup.uzmobileussd.screen.main.internet

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.base.BaseActivity
import uz.bdmgroup.uzmobileussd.model.CategoryModel
import uz.bdmgroup.uzmobileussd.model.USSDModel
import uz.bdmgroup.uzmobileussd.view.CategoryTabAdapter

/**
 * The screen's content is fixed: to change what it offers, edit the categories list; no other
 * method here holds data.
 */
class InternetActivity : BaseActivity() {

    val categories = listOf(CategoryModel(
        0,
        "Oylik",
        "Ежемесячно",
        listOf(
            USSDModel(
                "500 MB",
                "500 MB",
                "Narxi: 10 000 So'm\n" +
                        "Trafik hajmi: 500 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 10 000 сумов\n" +
                        "Размер трафика: 500 МБ\n" +
                        "Продолжительность: 30 дней",
                "10 000 So`m",
                "*147*10072*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "1500 MB",
                "1500 MB",
                "Narxi: 15 000 So'm\n" +
                        "Trafik hajmi: 1500 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 15 000 сумов\n" +
                        "Размер трафика: 1500 МБ\n" +
                        "Продолжительность: 30 дней",
                "15 000 So`m",
                "*147*10073*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "3 000 MB",
                "3 000 MB",
                "Narxi: 24 000 So'm\n" +
                        "Trafik hajmi: 3 000 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 24 000 сумов\n" +
                        "Размер трафика: 3 000 МБ\n" +
                        "Продолжительность: 30 дней",
                "24 000 So`m",
                "*147*10074*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "5 000 MB",
                "5 000 MB",
                "Narxi: 32 000 So'm\n" +
                        "Trafik hajmi: 5 000 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 32 000 сумов\n" +
                        "Размер трафика: 5 000 МБ\n" +
                        "Продолжительность: 30 дней",
                "32 000 So`m",
                "*147*10075*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "8 000 MB",
                "8 000 MB",
                "Narxi: 41 000 So'm\n" +
                        "Trafik hajmi: 8 000 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 41 000 сумов\n" +
                        "Размер трафика: 8 000 МБ\n" +
                        "Продолжительность: 30 дней",
                "41 000 So`m",
                "*147*10076*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "12 000 MB",
                "12 000 MB",
                "Narxi: 50 000 So'm\n" +
                        "Trafik hajmi: 12 000 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 50 000 сумов\n" +
                        "Размер трафика: 12 000 МБ\n" +
                        "Продолжительность: 30 дней",
                "50 000 So`m",
                "*147*10077*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "20 000 MB",
                "20 000 MB",
                "Narxi: 65 000 So'm\n" +
                        "Trafik hajmi: 20 000 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 65 000 сумов\n" +
                        "Размер трафика: 20 000 МБ\n" +
                        "Продолжительность: 30 дней",
                "65 000 So`m",
                "*147*10078*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "30 000 MB",
                "30 000 MB",
                "Narxi: 75 000 So'm\n" +
                        "Trafik hajmi: 30 000 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 75 000 сумов\n" +
                        "Размер трафика: 30 000 МБ\n" +
                        "Продолжительность: 30 дней",
                "75 000 So`m",
                "*147*10079*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "50 000 MB",
                "50 000 MB",
                "Narxi: 85 000 So'm\n" +
                        "Trafik hajmi: 50 000 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 85 000 сумов\n" +
                        "Размер трафика: 50 000 МБ\n" +
                        "Продолжительность: 30 дней",
                "85 000 So`m",
                "*147*10080*57694#",
                "Oylik",
                "Ежемесячно"
            ),
            USSDModel(
                "75 000 MB",
                "75 000 MB",
                "Narxi: 110 000 So'm\n" +
                        "Trafik hajmi: 75 000 MB\n" +
                        "Muddati: 30 kun",
                "Цена: 110 000 сумов\n" +
                        "Размер трафика: 75 000 МБ\n" +
                        "Продолжительность: 30 дней",
                "110 000 So`m",
                "*147*10150*57694#",
                "Oylik",
                "Ежемесячно"
            )
        )
    ), CategoryModel(
        0,
        "Kunlik",
        "1 Дней",
        listOf(
            USSDModel(
                "100 MB",
                "100 MB",
                "Narxi: 3 000 So'm\n" +
                        "Trafik hajmi: 100 MB\n" +
                        "Muddati: 1 kun",
                "Цена: 3 000 сумов\n" +
                        "Размер трафика: 100 МБ\n" +
                        "Продолжительность: 1 дней",
                "3 000 So`m",
                "*147*10043*57694#",
                "Kunlik",
                "1 Дней"
            ),
            USSDModel(
                "300 MB",
                "300 MB",
                "Narxi: 6 000 So'm\n" +
                        "Trafik hajmi: 300 MB\n" +
                        "Muddati: 1 kun",
                "Цена: 6 000 сумов\n" +
                        "Размер трафика: 300 МБ\n" +
                        "Продолжительность: 1 дней",
                "6 000 So`m",
                "*147*10050*57694#",
                "Kunlik",
                "1 Дней"
            ),
            USSDModel(
                "600 MB",
                "600 MB",
                "Narxi: 9 000 So'm\n" +
                        "Trafik hajmi: 600 MB\n" +
                        "Muddati: 1 kun",
                "Цена: 9 000 сумов\n" +
                        "Размер трафика: 600 МБ\n" +
                        "Продолжительность: 1 дней",
                "9 000 So`m",
                "*147*10051*57694#",
                "Kunlik",
                "1 Дней"
            )
        )
    ), CategoryModel(
        0,
        "Oylik (AVTOMATIK)",
        "30 ДНЕЙ В (АВТОМАТИЧЕСКИ)",
        listOf(
            USSDModel(
                "3 000 MB",
                "3 000 MB",
                "Narxi: 24 000 So'm\n" +
                        "Trafik hajmi: 3 000 MB\n" +
                        "Muddati: 30 kun 2-oydan 21 600 so`m",
                "Цена: 24 000 сумов\n" +
                        "Размер трафика: 3 000 МБ\n" +
                        "Продолжительность: 30 дней стоимость пакета со 2-го месяца 21 600 сум",
                "24 000 So`m",
                "*147*10055*57694#",
                "Oylik (AVTO)",
                "30 ДНЕЙ В (АВТОМАТИЧЕСКИ)"
            ),
            USSDModel(
                "5 000 MB",
                "5 000 MB",
                "Narxi: 32 000 So'm\n" +
                        "Trafik hajmi: 5 000 MB\n" +
                        "Muddati: 30 kun 2-oydan 28 800 so`m",
                "Цена: 32 000 сумов\n" +
                        "Размер трафика: 5 000 МБ\n" +
                        "Продолжительность: 30 дней стоимость пакета со 2-го месяца 28 800 сум",
                "32 000 So`m",
                "*147*10056*57694#",
                "Oylik (AVTO)",
                "30 ДНЕЙ В (АВТОМАТИЧЕСКИ)"
            ),
            USSDModel(
                "8 000 MB",
                "8 000 MB",
                "Narxi: 41 000 So'm\n" +
                        "Trafik hajmi: 8 000 MB\n" +
                        "Muddati: 30 kun 2-oydan 36 900 so`m",
                "Цена: 41 000 сумов\n" +
                        "Размер трафика: 8 000 МБ\n" +
                        "Продолжительность: 30 дней стоимость пакета со 2-го месяца 36 900 сум",
                "41 000 So`m",
                "*147*10057*57694#",
                "Oylik (AVTO)",
                "30 ДНЕЙ В (АВТОМАТИЧЕСКИ)"
            ),
            USSDModel(
                "12 000 MB",
                "12 000 MB",
                "Narxi: 50 000 So'm\nTrafik hajmi: 12 000 MB\nMuddati: 30 kun 2-oydan 45 000 so`m",
                "Цена: 50 000 сумов\n" +
                        "Размер трафика: 12 000 МБ\n" +
                        "Продолжительность: 30 дней стоимость пакета со 2-го месяца 45 000 сум",
                "50 000 So`m",
                "*147*10151*57694#",
                "Oylik (AVTO)",
                "30 ДНЕЙ В (АВТОМАТИЧЕСКИ)"
            ),
            USSDModel(
                "20 000 MB",
                "20 000 MB",
                "Narxi: 65 000 So'm\nTrafik hajmi: 20 000 MB\nMuddati: 30 kun 2-oydan 58 500 so`m",
                "Цена: 65 000 сумов\n" +
                        "Размер трафика: 20 000 МБ\n" +
                        "Продолжительность: 30 дней стоимость пакета со 2-го месяца 58 500 сум",
                "65 000 So`m",
                "*147*10152*57694#",
                "Oylik (AVTO)",
                "30 ДНЕЙ В (АВТОМАТИЧЕСКИ)"
            ),
            USSDModel(
                "30 000 MB",
                "30 000 MB",
                "Narxi: 75 000 So'm\nTrafik hajmi: 30 000 MB\nMuddati: 30 kun 2-oydan 67 500 so`m",
                "Цена: 75 000 сумов\n" +
                        "Размер трафика: 30 000 МБ\n" +
                        "Продолжительность: 30 дней стоимость пакета со 2-го месяца 67 500 сум",
                "75 000 So`m",
                "*147*10153*57694#",
                "Oylik (AVTO)",
                "30 ДНЕЙ В (АВТОМАТИЧЕСКИ)"
            ),
            USSDModel(
                "50 000 MB",
                "50 000 MB",
                "Narxi: 85 000 So'm\nTrafik hajmi: 50 000 MB\nMuddati: 30 kun 2-oydan 76 500 so`m",
                "Цена: 85 000 сумов\n" +
                        "Размер трафика: 50 000 МБ\n" +
                        "Продолжительность: 30 дней стоимость пакета со 2-го месяца 76 500 сум",
                "85 000 So`m",
                "*147*10154*57694#",
                "Oylik (AVTO)",
                "30 ДНЕЙ В (АВТОМАТИЧЕСКИ)"
            )
        )
    ))

    /**
     * This looks up imgBack, tabBar and viewPager in the layout from getLayout. In Kotlin,
     * findViewById returns a platform type here, so a missing id fails with a NullPointerException
     * at first use rather than at compile time.
     */
    override fun initViews() {

        // Tapping the back image closes only this activity, so the user returns to whatever screen
        // lies beneath it in the task's back stack.
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            // After finish() nothing else in the listener runs, so any extra handling must come
            // before this call.
            finish()
        }

        // This links the tabs before the adapter is set. With the default auto-refresh, TabLayout
        // listens for the ViewPager's adapter change and builds its tabs when the adapter is
        // assigned on the next statement. Tab labels come from the adapter's page titles, so what
        // each tab reads is decided inside CategoryTabAdapter. Swiping pages and tapping tabs stay
        // in step in both directions once linked.
        findViewById<TabLayout>(R.id.tabBar).setupWithViewPager(findViewById(R.id.viewPager))

        // The viewPager is looked up a second time. It resolves to the same view as the one passed
        // to setupWithViewPager above, because both use the same id in the same layout. The
        // categories list is passed as it stands, and CategoryTabAdapter uses the activity's
        // supportFragmentManager for its pages. Any change to the list's order or length therefore
        // changes the tabs only through that adapter.
        findViewById<ViewPager>(R.id.viewPager).adapter = CategoryTabAdapter(
            supportFragmentManager,
            categories
        )
    }

    /**
     * This is left empty because the categories list never changes after construction, so there is
     * nothing to refresh.
     */
    override fun updateData() {}

    /**
     * This layout must contain the imgBack, tabBar and viewPager ids that initViews looks up, with
     * matching view types.
     */
    override fun getLayout(): Int = R.layout.activity_internet

    /**
     * No setup is needed beyond the field initializer, which has already built categories by the
     * time any BaseActivity hook can run.
     */
    override fun initData() {

    }

    /**
     * Nothing is loaded here, since every package, price and code shown comes from the in-code
     * categories list.
     */
    override fun loadData() {}

}
