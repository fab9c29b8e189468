/*
 * Pager adapter with one tab per category: each page is a new USSDCodesFragment built from that
 * category's items and titled with its localized title.
 */
package uz.bdmgroup.uzmobileussd.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import uz.bdmgroup.uzmobileussd.model.CategoryModel
import uz.bdmgroup.uzmobileussd.screen.main.ussdcodes.USSDCodesFragment

class CategoryTabAdapter(fm: FragmentManager, var items: List<CategoryModel>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return USSDCodesFragment.newInstance(items.get(position).items)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items.get(position).getLocaledTitle()
    }
}
