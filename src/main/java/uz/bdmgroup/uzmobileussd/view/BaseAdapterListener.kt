/*
 * Receives the bound item when a BaseAdapter row is tapped.
 */
package uz.bdmgroup.uzmobileussd.view

interface BaseAdapterListener {

    fun onClickItem(item: Any)

}
