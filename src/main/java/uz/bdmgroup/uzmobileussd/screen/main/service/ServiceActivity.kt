/*
 * Shows a fixed list of network and call services, along with support contacts, in one column and
 * opens the detail dialog for the tapped entry. It uses the same pattern as the other list
 * screens: data held in a field, rendering by ServiceAdapter, a BaseAdapterListener callback, and
 * a back image that finishes the activity.
 */
package uz.bdmgroup.uzmobileussd.screen.main.service

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.base.BaseActivity
import uz.bdmgroup.uzmobileussd.model.ServiceModel
import uz.bdmgroup.uzmobileussd.screen.main.ussddetail.USSDDetailFragment
import uz.bdmgroup.uzmobileussd.view.BaseAdapterListener
import uz.bdmgroup.uzmobileussd.view.ServiceAdapter

class ServiceActivity : BaseActivity() {


    /**
     * Entries mix USSD strings with plain phone numbers. All of them go to the same dialog, and
     * nothing here tells a code apart from a number to call.
     */
    val items: List<ServiceModel> = listOf(
        ServiceModel("*111*1*7*1# ", "LTE (4G) XIZMATINI YOQISH"),
        ServiceModel("*43#", "OJIDANIYA (MULOQOT PAYTIDA BOSHQA RAQAMDAN QO`NG`IROQNI QABUL QILISH) O`CHIRISH #43#"),
        ServiceModel("*35*0000#", "KIRUVCHI QO`NG`IROQ VA SMS LARNI TAQIQLASH (O`CHIRISH #35*0000#)"),
        ServiceModel("*21*+9989XRAQAM#", "PEREADRESATSIYA (QO`NG`IROQLARNI BOSHQA RAQAMGA YO`NALTIRISH)"),
        ServiceModel("1099", "OPERATOR (ABONENTLARNI QO`LLAB QUVVATLASH XIZMATI MARKAZI)"),
        ServiceModel("99800 000 00 00", "UZTELECOM RASMIY SAVDO VAKILI (BIZ BILAN BOG`LANING BIZ SIZGA XIZMAT KO`RSATISHDAN XURSANDMIZ)"),
    )


    override fun getLayout(): Int = R.layout.activity_service

    override fun initViews() {

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 1)
        findViewById<RecyclerView>(R.id.recycler).adapter =
            ServiceAdapter(items, object : BaseAdapterListener {
                override fun onClickItem(item: Any) {
                    // Only ServiceModel items open the dialog. Null goes in the first argument,
                    // the slot that takes a USSDModel on the minute screen.
                    if (item is ServiceModel) {
                        val dialog = USSDDetailFragment.newInstance(null, item)
                        // dialog.tag is still null here, so the dialog is added without a tag.
                        dialog.show(supportFragmentManager, dialog.tag)
                    }
                }

            })
    }

    /**
     * The three data hooks stay empty because the list is complete as soon as the activity object
     * is constructed.
     */
    override fun initData() {

    }

    override fun loadData() {

    }

    override fun updateData() {

    }


}
