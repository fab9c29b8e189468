/*
 * A splash screen that either moves on to MainActivity or first lets the user pick a language.
 * Each button applies a locale and stores the same code in Prefs before restarting into
 * MainActivity. A later launch finds that stored code after the delay and skips the choice.
 */
package uz.bdmgroup.uzmobileussd.screen.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_splash.*
import uz.bdmgroup.uzmobileussd.R
import uz.bdmgroup.uzmobileussd.screen.main.MainActivity
import uz.bdmgroup.uzmobileussd.utils.LocaleManager
import uz.bdmgroup.uzmobileussd.utils.Prefs

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        btnUz.setOnClickListener {
            LocaleManager.setNewLocale(this@SplashActivity, "uz")
            Prefs.setLang("uz")
            finish()
            Intent(this@SplashActivity, MainActivity::class.java).apply {
                // These two flags clear the task, so MainActivity becomes its root and Back cannot
                // return to the splash.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.let {
                startActivity(it)
            }
        }

        btnRu.setOnClickListener {
            // This button applies and stores the code "en", and later launches read that value
            // back from Prefs.
            LocaleManager.setNewLocale(this@SplashActivity, "en")
            Prefs.setLang("en")
            finish()
            Intent(this@SplashActivity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.let {
                startActivity(it)
            }
        }

        // After 3000 ms, the buttons are shown if no language is stored yet. Otherwise it goes
        // straight to MainActivity. Nothing happens if the splash was left before then.
        imgLogo.postDelayed({
            if (isFinishing) return@postDelayed
            // A null or empty stored value both count as no language chosen. The buttons stay
            // hidden until this point.
            if (Prefs.getLang().isNullOrEmpty()) {
                btnRu.visibility = View.VISIBLE
                btnUz.visibility = View.VISIBLE
            } else {
                finish()
                Intent(this@SplashActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }.let {
                    startActivity(it)
                }
            }
        }, 3000)
    }
}
