/*
 * Shows a fixed, in-memory set of minute packages as a two-column grid and opens a detail dialog
 * for the package the user taps. The package list is a field built when the activity object is
 * created, so it is already filled when initViews binds it to the RecyclerView through
 * USSDAdapter. Taps come back through BaseAdapterListener typed as Any, and only USSDModel items
 * open USSDDetailFragment. The back image just finishes the activity.
 */
package uz.bdmgroup.uzmobileussd.screen.main.minute

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.base.BaseActivity
import uz.bdmgroup.uzmobileussd.model.CategoryModel
import uz.bdmgroup.uzmobileussd.model.USSDModel
import uz.bdmgroup.uzmobileussd.screen.main.ussddetail.USSDDetailFragment
import uz.bdmgroup.uzmobileussd.view.BaseAdapterListener
import uz.bdmgroup.uzmobileussd.view.USSDAdapter

class MinuteActivity : BaseActivity() {

    /**
     * Holds one category with id 0. All four of its packages share the 30-day category label, and
     * each USSDModel pairs Uzbek and Russian texts with the code to dial. The short price string
     * is kept apart from the longer multi-line comment text.
     */
    val categories : List<CategoryModel> = listOf(
        CategoryModel(
            0,
            title_uz = "DAQIQALAR",
            title_ru = "МИНУТЫ",
            items = listOf(
                USSDModel(
                    title_uz = "100 daqiqa",
                    title_ru = "100 минут",
                    comment_uz = "Narxi: 4 000 So'm\nDaqiqa hajmi: 100 daqiqa\nMuddati: 30 kun",
                    comment_ru = "Цена: 4 000 сумов\nРазмер минут: 100 минут\nПродолжительность: 30 дней",
                    price = "4 000 So`m",
                    ussd = "*111*1*3*1#",
                    category_uz = "30 KUN",
                    category_ru = "30 ДНЕЙ"
                ),
                USSDModel(
                    title_uz = "300 daqiqa",
                    title_ru = "300 минут",
                    comment_uz = "Narxi: 10 000 So'm\nDaqiqa hajmi: 300 daqiqa\nMuddati: 30 kun",
                    comment_ru = "Цена: 10 000 сумов\nРазмер минут: 300 минут\nПродолжительность: 30 дней",
                    price = "10 000 So`m",
                    ussd = "*111*1*3*2#",
                    category_uz = "30 KUN",
                    category_ru = "30 ДНЕЙ"
                ),
                USSDModel(
                    title_uz = "600 daqiqa",
                    title_ru = "600 минут",
                    comment_uz = "Narxi: 16 000 So'm\nDaqiqa hajmi: 600 daqiqa\nMuddati: 30 kun",
                    comment_ru = "Цена: 16 000 сумов\nРазмер минут: 600 минут\nПродолжительность: 30 дней",
                    price = "16 000 So`m",
                    ussd = "*111*1*3*3#",
                    category_uz = "30 KUN",
                    category_ru = "30 ДНЕЙ"
                ),
                USSDModel(
                    title_uz = "1 200 daqiqa",
                    title_ru = "1 200 минут",
                    comment_uz = "Narxi: 24 000 So'm\nDaqiqa hajmi: 1 200 daqiqa\nMuddati: 30 kun",
                    comment_ru = "Цена: 24 000 сумов\nРазмер минут: 1 200 минут\nПродолжительность: 30 дней",
                    price = "24 000 So`m",
                    ussd = "*111*1*3*4#",
                    category_uz = "30 KUN",
                    category_ru = "30 ДНЕЙ"
                )
            )
        ),
    )

    override fun getLayout(): Int = R.layout.activity_minute

    override fun initViews() {

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        // Two spans per row, so the four packages lay out as two rows of two.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler).adapter =
            USSDAdapter(categories.first().items, object : BaseAdapterListener {
                override fun onClickItem(item: Any) {
                    // The listener receives Any, so this check keeps other item types away from
                    // the dialog, and they are ignored.
                    if (item is USSDModel) {
                        val dialog = USSDDetailFragment.newInstance(item)
                        dialog.show(supportFragmentManager, dialog.tag)
                    }

                }
            })
    }

    /**
     * Left empty because every value this screen needs is already in the categories field.
     */
    override fun initData() {

    }

    override fun loadData() {

    }

    override fun updateData() {

    }

}
