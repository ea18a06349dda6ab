/*
 * Activity helpers that open a URL in an external viewer, showing a toast if nothing can handle
 * it, and that drop fragments the system recreated from saved state.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alrofen.transit.shared.lib.R

/**
 * The receiver must be an AppCompatActivity, or the cast throws before anything opens.
 */
fun Context.openUrl(url: String) {
    (this as AppCompatActivity).openUrl(url)
}

fun AppCompatActivity.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Reached when no installed app handles ACTION_VIEW for the parsed URI.
        Toast.makeText(this, getString(R.string.start_encrypt_no_browser), Toast.LENGTH_LONG)
            .show()
    }
}

fun AppCompatActivity.removeRestoredFragments(savedInstanceState: Bundle?) {
    // A null bundle means a fresh start, so no fragments were restored and none are removed.
    savedInstanceState?.also {
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments.forEach {
                    remove(it)
                }
                commit()
            }
        }
    }
}
