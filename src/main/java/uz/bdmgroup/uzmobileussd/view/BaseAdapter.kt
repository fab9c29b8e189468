/*
 * Base RecyclerView adapter that inflates one fixed layout for every row and sends row clicks to
 * an optional listener. Subclasses override onBindViewHolder, call super to keep the click
 * handler, then fill the row's views.
 */
package uz.bdmgroup.uzmobileussd.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter(
    var items: List<Any>,
    val layout: Int,
    val listener: BaseAdapterListener? = null
) : RecyclerView.Adapter<BaseAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position is captured at bind time, so a click reports the item that was at that index
     * when the row was bound.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.itemView.setOnClickListener {
            listener?.onClickItem(items.get(position))
        }
    }

    fun <T> getItem(position: Int): T {
        return items.get(position) as T
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {}

}
