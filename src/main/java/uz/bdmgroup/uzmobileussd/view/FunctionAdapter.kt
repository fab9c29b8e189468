/*
 * Shows function entries as rows with a title and an icon drawable resource; taps reach the
 * listener through BaseAdapter.
 */
package uz.bdmgroup.uzmobileussd.view

import kotlinx.android.synthetic.main.function_item_layout.view.*
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.model.FunctionModel

class FunctionAdapter(items: List<FunctionModel>, listener: BaseAdapterListener) :
    BaseAdapter(items.toMutableList(), R.layout.function_item_layout, listener) {

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The cast holds as long as items is the FunctionModel list passed to the constructor.
        var item = items.get(position) as FunctionModel

        with(holder.itemView) {
            tvTitle.text = item.title
            imgIcon.setImageResource(item.icon)
        }

    }

}
