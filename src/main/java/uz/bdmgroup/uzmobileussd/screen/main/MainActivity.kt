/*
 * Hosts the home screen: an image carousel, a two-column grid of six categories that each open
 * their own activity, a list of saved favourite USSD codes, and buttons that share the app, dial
 * balance and internet codes, or open a Telegram link. On load it asks MainViewModel for a server
 * flag and, when that flag is true, shows a dialog the user cannot dismiss by back or outside tap.
 * Favourites are rebuilt from Prefs whenever any EventBus event arrives while the activity is
 * registered.
 */
package uz.bdmgroup.uzmobileussd.screen.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.base.BaseActivity
import uz.bdmgroup.uzmobileussd.base.newIntentToOpenUrlInBrowser
import uz.bdmgroup.uzmobileussd.model.FunctionModel
import uz.bdmgroup.uzmobileussd.model.USSDModel
import uz.bdmgroup.uzmobileussd.screen.main.internet.InternetActivity
import uz.bdmgroup.uzmobileussd.screen.main.minute.MinuteActivity
import uz.bdmgroup.uzmobileussd.screen.main.others.OthersActivity
import uz.bdmgroup.uzmobileussd.screen.main.service.ServiceActivity
import uz.bdmgroup.uzmobileussd.screen.main.sms.SMSActivity
import uz.bdmgroup.uzmobileussd.screen.main.tarif.TarifActivity
import uz.bdmgroup.uzmobileussd.screen.main.ussddetail.USSDDetailFragment
import uz.bdmgroup.uzmobileussd.utils.Prefs
import uz.bdmgroup.uzmobileussd.view.BaseAdapterListener
import uz.bdmgroup.uzmobileussd.view.FavoriteAdapter
import uz.bdmgroup.uzmobileussd.view.FunctionAdapter
import uz.bdmgroup.uzmobileussd.view.NotServerDialog

class MainActivity : BaseActivity() {
    /**
     * Assigned in initViews; loadData reads it, so initViews must have run first or the access
     * throws.
     */
    lateinit var viewModel: MainViewModel
    lateinit var functionsList: List<FunctionModel>
    override fun getLayout(): Int {
        return R.layout.activity_main

    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        viewModel.error.observe(this, {

        })
        // is_have is compared with == true, so null or false shows nothing; each true value shows
        // a new dialog, including the value LiveData redelivers to the fresh observer after the
        // activity is recreated.
        viewModel.haveData.observe(this, {
            if (it.is_have == true) {
                NotServerDialog().apply {
                    isCancelable = false
                    show(supportFragmentManager, tag)
                }
            }
        })
        // The ids are the keys setFunctions dispatches on, so a new entry needs a matching branch
        // there.
        functionsList = listOf<FunctionModel>(
            FunctionModel(0, getString(R.string.internet_pack), R.drawable.ic_worldwide),
            FunctionModel(1, getString(R.string.sms_pack), R.drawable.ic_chat),
            FunctionModel(2, getString(R.string.minute), R.drawable.ic_phone),
            FunctionModel(3, getString(R.string.tariff), R.drawable.ic_income),
            FunctionModel(4, getString(R.string.services), R.drawable.ic_puzzle__1_),
            FunctionModel(5, getString(R.string.others), R.drawable.ic_file),
        )
        setAds()
        // functionsList must be assigned above before this runs, since the adapter reads it and
        // the lateinit property would throw if unset.
        setFunctions()
        setFavorites()
        // Builds a plain-text ACTION_SEND intent and wraps it in a chooser so the user picks the
        // target app; fabShare below sends the same text.
        imgShare.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareBody =
                "Do'stim sizga Uzmobile USSD ilovasini taklif qilaman! Siz uchun foydali paketlar va hizmatlar!\n" +
                        "https://play.google.com/store/apps/details?id=uz.bdmgroup.uzmobileussd"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Do'stim bilan ulashish!")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "Do'stim bilan ulashish"))
        }
        fabShare.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareBody =
                "Do'stim sizga Uzmobile USSD ilovasini taklif qilaman! Siz uchun foydali paketlar va hizmatlar!\n" +
                        "https://play.google.com/store/apps/details?id=uz.bdmgroup.uzmobileussd"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Do'stim bilan ulashish!")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "Do'stim bilan ulashish"))
        }
        fabBalance.setOnClickListener {
            // Both codes go through callUSSD, which dials only when CALL_PHONE is already granted.
            callUSSD("*100*1#")
        }
        fabInternet.setOnClickListener {
            callUSSD("*107#")
        }
        fabTelegram.setOnClickListener {
            val url = "https://T.ME/UZMOBILE24_7"
            // The helper may return null, and then the tap does nothing; exceptions thrown by
            // startActivity, such as when no app can handle the link, are swallowed.
            var intent = newIntentToOpenUrlInBrowser(this@MainActivity, url)
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Dials the code directly with ACTION_CALL instead of opening the dialer, which is why
     * CALL_PHONE is required.
     */
    fun callUSSD(code: String) {
        if (permissionCheck()) {
            // A raw '#' would start the URI fragment and be lost, so it is percent-encoded:
            // "*100*1#" becomes "tel:*100*1%23".
            val ussdCode = code.replace("#", Uri.encode("#"))
            val intent = Intent(
                Intent.ACTION_CALL,
                Uri.parse("tel:" + ussdCode)
            )
            startActivityForResult(intent, 1)
        }

    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it starts the permission
     * request with code 2 and returns false, and since the USSD code is not stored, the user must
     * tap again after granting.
     */
    fun permissionCheck(): Boolean {
        var result = true
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            result = false
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                2
            )
        }
        return result
    }

    override fun initData() {

    }

    override fun loadData() {
        // Starts the server check; the result reaches the haveData observer registered in
        // initViews.
        viewModel.getHave()
    }

    fun setAds() {
        // Positions 0 to 3 each get a fixed drawable; position 0, the logo, is fitted whole while
        // the three slides are cropped to fill the view.
        carouselView.setImageListener { position, imageView ->
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            if (position == 0) {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.setImageResource(R.drawable.logo_with_text)
            } else if (position == 1) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(R.drawable.slide)
            } else if (position == 2) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(R.drawable.slide2)
            } else if (position == 3) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(R.drawable.slide3)
            }
        }
        // Must equal the number of branches above; any further page would get no image set.
        carouselView.pageCount = 4
        carouselView.visibility = View.VISIBLE
    }

    fun setFunctions() {
        // Two columns for six items gives three rows.
        recycler.layoutManager = GridLayoutManager(this, 2)
        recycler.adapter = FunctionAdapter(functionsList, object : BaseAdapterListener {
            override fun onClickItem(item: Any) {
                // Anything that is not a FunctionModel, or whose id falls outside 0 to 5, is
                // ignored.
                if (item is FunctionModel && item.id == 0) {
                    startActivity(Intent(this@MainActivity, InternetActivity::class.java))
                } else if (item is FunctionModel && item.id == 1) {
                    startActivity(Intent(this@MainActivity, SMSActivity::class.java))
                } else if (item is FunctionModel && item.id == 2) {
                    startActivity(Intent(this@MainActivity, MinuteActivity::class.java))
                } else if (item is FunctionModel && item.id == 3) {
                    startActivity(Intent(this@MainActivity, TarifActivity::class.java))
                } else if (item is FunctionModel && item.id == 4) {
                    startActivity(Intent(this@MainActivity, ServiceActivity::class.java))
                } else if (item is FunctionModel && item.id == 5) {
                    startActivity(Intent(this@MainActivity, OthersActivity::class.java))
                }
            }

        })
    }

    fun setFavorites() {
        recyclerFavorites.layoutManager = LinearLayoutManager(this)
        // A new adapter is built from whatever Prefs holds right now, so calling this again is how
        // the list refreshes.
        recyclerFavorites.adapter =
            FavoriteAdapter(Prefs.getFavourites(), object : BaseAdapterListener {
                override fun onClickItem(item: Any) {
                    if (item is USSDModel) {
                        val dialog = USSDDetailFragment.newInstance(item)
                        dialog.show(supportFragmentManager, dialog.tag)
                    }
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from holding and calling into a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Taking Any subscribes to every event posted on the default bus, so any post rebuilds
     * favourites; in the default posting thread mode this runs on the poster's thread, so posts
     * must come from the main thread because setFavorites touches views.
     */
    @Subscribe
    fun onEvent(event: Any) {
        setFavorites()
    }

    override fun updateData() {

    }
}
