/*
 * Lists USSD codes in the shared row layout, showing each entry's localized title; clicks reach
 * the listener through BaseAdapter.
 */
package uz.bdmgroup.uzmobileussd.view

import kotlinx.android.synthetic.main.ussd_item_layout.view.*
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.model.USSDModel

class USSDAdapter(items: List<USSDModel>, listener: BaseAdapterListener) :
    BaseAdapter(items.toMutableList(), R.layout.ussd_item_layout, listener) {

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Reads from the adapter's own copy of the list, made in the constructor.
        var item = items.get(position) as USSDModel

        with(holder.itemView) {
            tvTitle.text = item.getLocaledTitle()
        }
    }

}
