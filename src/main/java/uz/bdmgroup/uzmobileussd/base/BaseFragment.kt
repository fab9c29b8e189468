/*
 * Template for fragments: the subclass's layout is inflated without attaching it, since the
 * fragment manager adds the view itself, and once the view exists setupViews, loadData and setData
 * run in that order.
 */
package uz.bdmgroup.uzmobileussd.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int
    abstract fun loadData()
    abstract fun setupViews()
    abstract fun setData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadData()
        setData()
    }
}
