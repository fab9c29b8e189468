/*
 * Lists services in the shared ussd row layout, showing only each title; BaseAdapter handles
 * inflation and click forwarding.
 */
package uz.bdmgroup.uzmobileussd.view

import kotlinx.android.synthetic.main.ussd_item_layout.view.*
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.model.ServiceModel

class ServiceAdapter(items: List<ServiceModel>, listener: BaseAdapterListener) :
    BaseAdapter(items.toMutableList(), R.layout.ussd_item_layout, listener) {

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Calling super first keeps the row's click handler, which the base class sets.
        super.onBindViewHolder(holder, position)

        var item = items.get(position) as ServiceModel

        with(holder.itemView) {
            tvTitle.text = item.title
        }
    }

}
