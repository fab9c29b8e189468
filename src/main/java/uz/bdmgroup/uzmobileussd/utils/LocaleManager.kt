/*
 * Changes the language in place: the JVM default locale is set, then the context's resources and
 * the application's each get a copied configuration carrying that locale, because they are
 * separate objects and updating one leaves the other unchanged.
 */
package uz.bdmgroup.uzmobileussd.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class LocaleManager {

    companion object {

        /**
         * Switches the context's resources, and the app's, to the language.
         */
        fun setNewLocale(context: Context, language: String) {
            // The language is a bare code, so "uz" gives a locale with no country.
            val locale = Locale(language)
            Locale.setDefault(locale)
            for (resources in listOf(context.resources, context.applicationContext.resources)) {
                val config = Configuration(resources.configuration)
                config.setLocale(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }
    }
}
