/*
 * Shows a list of USSD codes, passed in at creation, as a two-column grid, and opens a detail
 * bottom sheet for a tapped code. The list is stored in the fragment arguments and read back
 * through items when setupViews binds it to USSDAdapter. The adapter's click callback builds a
 * USSDDetailFragment for the tapped item and shows it on the activity's fragment manager.
 */
package uz.bdmgroup.uzmobileussd.screen.main.ussdcodes

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.android.synthetic.main.fragment_u_s_s_d_codes.*
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.base.BaseFragment
import uz.bdmgroup.uzmobileussd.model.USSDModel
import uz.bdmgroup.uzmobileussd.screen.main.ussddetail.USSDDetailFragment
import uz.bdmgroup.uzmobileussd.view.BaseAdapterListener
import uz.bdmgroup.uzmobileussd.view.USSDAdapter

class USSDCodesFragment() : BaseFragment() {
    // The items are kept in the arguments, so the framework can rebuild the page after a rotation
    // or a process restore.
    constructor(items: List<USSDModel>) : this() {
        arguments = Bundle().apply { putSerializable("items", ArrayList(items)) }
    }
    @Suppress("UNCHECKED_CAST")
    val items get() = requireArguments().getSerializable("items") as List<USSDModel>
    companion object {
        @JvmStatic
        fun newInstance(items: List<USSDModel>) = USSDCodesFragment(items)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_u_s_s_d_codes
    }

    override fun loadData() {

    }

    override fun setupViews() {
        recycler.layoutManager = GridLayoutManager(activity, 2)
        recycler.adapter = USSDAdapter(items, object : BaseAdapterListener {
            override fun onClickItem(item: Any) {
                // The listener hands back Any, so only USSDModel items open the sheet and anything
                // else is ignored.
                if (item is USSDModel) {
                    val fragment = USSDDetailFragment.newInstance(item)
                    fragment.show(activity!!.supportFragmentManager, fragment.tag)
                }
            }
        })
    }

    override fun setData() {

    }
}
