/*
 * Template for screens: onCreate applies the stored language, if any, then sets the subclass's
 * layout and calls initViews, initData and loadData in that order, so views exist before data
 * reaches them.
 */
package uz.bdmgroup.uzmobileussd.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import uz.bdmgroup.uzmobileussd.utils.LocaleManager
import uz.bdmgroup.uzmobileussd.utils.Prefs

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayout(): Int
    abstract fun initViews()
    abstract fun initData()
    abstract fun loadData()
    abstract fun updateData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored language applies before the layout and its strings are inflated.
        Prefs.getLang()?.let { LocaleManager.setNewLocale(this, it) }
        setContentView(getLayout())
        initViews()
        initData()
        loadData()
    }
}
