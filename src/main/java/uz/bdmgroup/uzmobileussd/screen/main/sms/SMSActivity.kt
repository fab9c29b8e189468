/*
 * Shows SMS packages split into tabs, one per CategoryModel in the categories list. Each category
 * holds a fixed list of USSDModel entries, each with Uzbek and Russian labels and texts, a price,
 * a USSD-style dial string and durations. initViews wires the back arrow to close the activity,
 * links the TabLayout to the ViewPager, then gives the categories to a CategoryTabAdapter that
 * fills the pager.
 */
package uz.bdmgroup.uzmobileussd.screen.main.sms

import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.base.BaseActivity
import uz.bdmgroup.uzmobileussd.model.CategoryModel
import uz.bdmgroup.uzmobileussd.model.USSDModel
import uz.bdmgroup.uzmobileussd.view.CategoryTabAdapter

class SMSActivity : BaseActivity() {

    /**
     * Both categories pass 0 as their first argument, so that value alone cannot tell them apart;
     * their items and titles differ. Within each USSDModel the Uzbek and Russian texts come in
     * matching pairs. The dial strings follow one pattern per category, *111*1*1*n# in the first
     * and *111*2*2*n# in the second, with n running from 1 up to the number of items.
     */
    val categories: List<CategoryModel> = listOf(
            CategoryModel(0, items = listOf(
                    USSDModel("10 sms", "10 смс", "Narxi: 420 So'm\nSMS: 10 sms\nMuddati: 30 kun", "Цена: 420 сумов\nСМС: 10 смс\nПродолжительность: 30 дней",
                            "420 So`m", "*111*1*1*1#", "30 KUN", "30 ДНЕЙ"),
                    USSDModel("50 sms", "50 смс", "Narxi: 1 680 So'm\nSMS: 50 sms\nMuddati: 30 kun", "Цена: 1 680 сумов\nСМС: 50 смс\nПродолжительность: 30 дней",
                            "1 680 So`m", "*111*1*1*2#", "30 KUN", "30 ДНЕЙ"),
                    USSDModel("200 sms", "200 смс", "Narxi: 5 200 So'm\nSMS: 200 sms\nMuddati: 30 kun", "Цена: 5 200 сумов\nСМС: 200 смс\nПродолжительность: 30 дней",
                            "5 200 So`m", "*111*1*1*3#", "30 KUN", "30 ДНЕЙ"),
                    USSDModel("500 sms", "500 смс", "Narxi: 9 500 So'm\nSMS: 500 sms\nMuddati: 30 kun", "Цена: 9 500 сумов\nСМС: 500 смс\nПродолжительность: 30 дней",
                            "9 500 So`m", "*111*1*1*4#", "30 KUN", "30 ДНЕЙ")

                ),
                title_uz = "SMS TO`PLAMLARI",
                title_ru = "SMS ПАКЕТЫ"
            ),
            CategoryModel(0, items = listOf(
                    USSDModel("10 sms", "10 смс", "Narxi: 5 050 So'm\nSMS: 10 sms\nMuddati: 30 kun", "Цена: 5 050 сумов\nСМС: 10 смс\nПродолжительность: 30 дней",
                            "5 050 So`m", "*111*2*2*1#", "30 KUN", "30 ДНЕЙ"),
                    USSDModel("20 sms", "20 смс", "Narxi: 9 260 So'm\nSMS: 20 sms\nMuddati: 30 kun", "Цена: 9 260 сумов\nСМС: 20 смс\nПродолжительность: 30 дней",
                            "9 260 So`m", "*111*2*2*2#", "30 KUN", "30 ДНЕЙ"),
                    USSDModel("30 sms", "30 смс", "Narxi: 12 630 So'm\nSMS: 30 sms\nMuddati: 30 kun", "Цена: 12 630 сумов\nСМС: 30 смс\nПродолжительность: 30 дней",
                            "12 630 So`m", "*111*2*2*3#", "30 KUN", "30 ДНЕЙ"),
                    USSDModel("40 sms", "40 смс", "Narxi: 15 150 So'm\nSMS: 40 sms\nMuddati: 30 kun", "Цена: 15 150 сумов\nСМС: 40 смс\nПродолжительность: 30 дней",
                            "15 150 So`m", "*111*2*2*4#", "30 KUN", "30 ДНЕЙ"),
                    USSDModel("50 sms", "50 смс", "Narxi: 16 840 So'm\nSMS: 50 sms\nMuddati: 30 kun", "Цена: 16 840 сумов\nСМС: 50 смс\nПродолжительность: 30 дней",
                            "16 840 So`m", "*111*2*2*5#", "30 KUN", "30 ДНЕЙ")
                ),
                title_uz = "XALQARO SMS",
                title_ru = "МЕЖДУНАРОДНЫЕ SMS"
            )
    )

    override fun getLayout(): Int {
        return R.layout.activity_s_m_s
    }

    override fun loadData() {

    }

    override fun initData() {

    }

    override fun initViews() {
        // Calling finish() closes this activity.
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }

        // The TabLayout is linked before the pager has an adapter. This overload watches the
        // ViewPager for adapter changes, so the tabs are built once the adapter is set below. Each
        // findViewById call looks the view up again instead of reusing a reference.
        findViewById<TabLayout>(R.id.tabBar).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

        // The adapter gets this activity's supportFragmentManager and the whole categories list.
        findViewById<ViewPager>(R.id.viewPager).adapter = CategoryTabAdapter(
                supportFragmentManager,
                categories
        )
    }

    override fun updateData() {

    }
}
