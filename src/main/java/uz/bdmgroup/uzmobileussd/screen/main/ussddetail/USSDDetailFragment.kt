/*
 * A bottom sheet that shows one USSD item or one service and dials its code. Both are read from
 * the arguments, and onViewCreated fills the title and comment from whichever is set, item first,
 * then wires the button to callUSSD. An item is dialled with ACTION_CALL under request code 1, and
 * the sheet is dismissed when that result returns. A missing permission is requested under code 2,
 * and a grant re-enters onActivityResult to dial again. A service only opens the dialer with
 * ACTION_VIEW.
 */
package uz.bdmgroup.uzmobileussd.screen.main.ussddetail

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_u_s_s_d_detail.view.*
import org.greenrobot.eventbus.EventBus
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.model.ServiceModel
import uz.bdmgroup.uzmobileussd.model.USSDModel
import uz.bdmgroup.uzmobileussd.utils.Prefs

class USSDDetailFragment() : BottomSheetDialogFragment() {
    // Both are kept in the arguments, so the framework can rebuild the sheet after a rotation or a
    // process restore.
    constructor(item: USSDModel?, service: ServiceModel?) : this() {
        arguments = Bundle().apply {
            putSerializable("item", item)
            putSerializable("service", service)
        }
    }
    /**
     * Read from the arguments on each access. It is null when there are no arguments or the key is
     * absent.
     */
    val item get() = arguments?.getSerializable("item") as USSDModel?
    val service get() = arguments?.getSerializable("service") as ServiceModel?

    companion object {
        @JvmStatic
        fun newInstance(item: USSDModel?, service: ServiceModel? = null) = USSDDetailFragment(item, service)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once the sheet is shown, it is forced fully open instead of stopping at its collapsed
        // peek height. design_bottom_sheet is the Material container view that holds the content.
        dialog.setOnShowListener { d ->
            val bottomSheet = (d as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_u_s_s_d_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = this.item
        val service = this.service
        // An item wins when both are set, and the service branch runs only without an item. With
        // neither set, the views keep their layout defaults and the button does nothing.
        if (item != null) {
            requireView().tvTitle.text = item.getLocaledTitle()
            requireView().tvComment.text = item.getLocaledComment()
            requireView().imgFavorite.setImageResource(if (Prefs.isFavourite(item)) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24)
            requireView().imgFavorite.setOnClickListener {
                // Flips the stored flag, then reads it back, so the icon matches what Prefs now
                // holds.
                Prefs.setFavouriteItem(item, !Prefs.isFavourite(item))
                requireView().imgFavorite.setImageResource(if (Prefs.isFavourite(item)) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24)
                // Posts the integer 1 on the default EventBus for any subscriber of Int events to
                // react to the change.
                EventBus.getDefault().post(1)
            }
            requireView().btnActive.setOnClickListener { callUSSD(item.ussd) }
        } else if (service != null) {
            requireView().tvTitle.text = service.title
            // A service has no separate comment text, so its code is shown in that place.
            requireView().tvComment.text = service.ussd
            requireView().btnActive.setOnClickListener { callUSSD(service.ussd) }
        }
    }

    fun callUSSD(code: String) {
        // A direct call needs CALL_PHONE. Without it, permissionCheck asks for it and the call is
        // made once it is granted. A raw '#' would start the URI's fragment, so it is encoded.
        val uri = Uri.parse("tel:${code.replace("#", Uri.encode("#"))}")
        // permissionCheck runs only when an item is set. When item is null or the permission is
        // missing, the else branch opens the dialer only if a service is set.
        if (item != null && permissionCheck()) {
            // Request code 1 marks the call, so onActivityResult can dismiss the sheet on return.
            startActivityForResult(
                Intent(
                    Intent.ACTION_CALL,
                    uri
                ), 1
            )
        } else if (service != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val item = this.item
        val service = this.service
        // Code 1 is the return from the call. Code 2 comes from onRequestPermissionsResult after a
        // grant and retries with the same item-first order as onViewCreated.
        if (requestCode == 1) {
            dismiss()
        } else if (requestCode == 2) {
            if (item != null) {
                callUSSD(item.ussd)
            } else if (service != null) {
                callUSSD(service.ussd)
            }
        }
    }

    /**
     * Returns true when CALL_PHONE is already held. Otherwise it starts the fragment's own
     * permission request with code 2 and returns false, so callUSSD starts no call for the item.
     */
    fun permissionCheck(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.CALL_PHONE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CALL_PHONE),
                2
            )
            return false
        }
        return true
    }

    // The fragment asked, so the result comes here; a grant goes on through request 2 above.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, matching the single permission asked for. A denial, or
        // the empty result of a cancelled request, does nothing.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) onActivityResult(requestCode, Activity.RESULT_OK, null)
    }


}
