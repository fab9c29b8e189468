/*
 * Builds a VIEW intent for the parsed URL, which a browser or another handler can open.
 */
package uz.bdmgroup.uzmobileussd.base

import android.content.Context
import android.content.Intent
import android.net.Uri

fun newIntentToOpenUrlInBrowser(context: Context, url: String): Intent? {
    return Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
