/*
 * Dialog fragment whose content is the dialog_not_server layout; it sets no handlers and no cancel
 * settings of its own.
 */
package uz.bdmgroup.uzmobileussd.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import uz.bdmgroup.uzmobileussd.R

class NotServerDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_not_server, container, false)
    }
}
