/*
 * Prepares process-wide state before any screen starts: Prefs is initialised with the application,
 * then Client builds its Retrofit instance against Constants.HOST.
 */
package uz.bdmgroup.uzmobileussd

import android.app.Application
import uz.bdmgroup.uzmobileussd.api.Client
import uz.bdmgroup.uzmobileussd.utils.Constants
import uz.bdmgroup.uzmobileussd.utils.Prefs

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
        Client.init(Constants.HOST)
    }
}
