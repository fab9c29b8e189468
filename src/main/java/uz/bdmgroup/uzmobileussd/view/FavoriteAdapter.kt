/*
 * Shows favourite USSD entries, each row with a localized title and its price; taps go through
 * BaseAdapter to the handler.
 */
package uz.bdmgroup.uzmobileussd.view

import kotlinx.android.synthetic.main.favourite_item_layout.view.*
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.model.USSDModel

class FavoriteAdapter(items: List<USSDModel>, handler: BaseAdapterListener) :
    BaseAdapter(items.toMutableList(), R.layout.favourite_item_layout, handler) {

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        var item = items.get(position) as USSDModel

        with(holder.itemView) {
            tvTitle.text = item.getLocaledTitle()
            tvPrice.text = item.price
        }

    }

}
