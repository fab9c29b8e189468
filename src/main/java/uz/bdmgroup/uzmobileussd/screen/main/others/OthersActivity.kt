/*
 * Lists fixed balance and number-check services in a single column and opens the shared detail
 * dialog for the tapped entry. The list lives in a field and ServiceAdapter renders it. Clicks
 * return through BaseAdapterListener, and the back image finishes the activity.
 */
package uz.bdmgroup.uzmobileussd.screen.main.others

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.base.BaseActivity
import uz.bdmgroup.uzmobileussd.model.ServiceModel
import uz.bdmgroup.uzmobileussd.screen.main.ussddetail.USSDDetailFragment
import uz.bdmgroup.uzmobileussd.view.BaseAdapterListener
import uz.bdmgroup.uzmobileussd.view.ServiceAdapter

class OthersActivity  :BaseActivity() {
    
    /**
     * Each entry pairs the code to dial with its Uzbek label, in the order they appear on screen.
     */
    val items : List<ServiceModel> = listOf(
        ServiceModel("*107#","XISOB VA LIMITLARNI TEKSHIRISH"),
        ServiceModel("*100*1#","XISOBNI TEKSHIRISH"),
        ServiceModel("*100*2#","XISOB VA LIMITLARNI MUDDATINI TEKSHIRISH"),
        ServiceModel("*100*3# ","SHAXSIY KABINET UCHUN PAROL OLISH"),
        ServiceModel("*100*4#","MENING RAQAMIM"),
        ServiceModel("*100*5#","MENING BARCHA RAQAMLARIM"),
        ServiceModel("*100*6#","MENING BARCHA RAQAMLARIM XISOBI"),
        ServiceModel("*555#","TA`RIFNI MUDDATIDAN AVVAL YANGILASH (RESTART) XIZMATI"),
        ServiceModel("*150#","EXTRA BALANS (QARZ OLISH XIZMATI)"),
    )


    override fun getLayout(): Int = R.layout.activity_others

    override fun initViews() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }


        // One span makes the grid behave as a plain vertical list.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 1)
        findViewById<RecyclerView>(R.id.recycler).adapter =
            ServiceAdapter(items, object : BaseAdapterListener {
                override fun onClickItem(item: Any) {

                    if(item is ServiceModel){
                        // These entries have no USSDModel, so null fills the first argument and
                        // the service goes in the second. Items that are not ServiceModel are
                        // ignored.
                        val dialog = USSDDetailFragment.newInstance(null, item)
                        dialog.show(supportFragmentManager,dialog.tag)
                    }

                }

            })
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun updateData() {

    }


}
