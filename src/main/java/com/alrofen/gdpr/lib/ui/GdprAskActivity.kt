/*
 * Shows a consent notice from any context, in a task of its own. On create, the activity's window
 * is set to ignore touches and the notice is displayed. If the fragment manager already holds a
 * notice under the same tag, that notice is reused. When the notice reports dismissal, the
 * provider's callback hears of it first, and only if the provider is a GdprConsentProvider. The
 * activity then finishes, and onPause clears that callback so it is not kept past the finish.
 */
package com.alrofen.gdpr.lib.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.gdpr.consent.GdprConsentProvider
import logging.Logger
import notice.ContainerLocation
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import gdpr.GdprProvider

internal class GdprAskActivity : AppCompatActivity(), ContainerLocation.DismissListener {

    companion object {

        /**
         * Starts this activity in a new task
         * @param context Context
         */
        fun start(context: Context) {
            val intent = Intent(context, GdprAskActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as an
            // application context, which would otherwise throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Resolved lazily from Koin by qualifier; only a GdprConsentProvider instance carries the
     * callback used in onDismissed and onPause.
     */
    private val provider: GdprProvider by inject(named("GDPR_REMOTE_PROVIDER"))

    private fun showNoticeFragment() {
        // Looking up by tag finds a notice restored after recreation, so onCreate running again
        // does not add a second copy.
        val gdprNotice = supportFragmentManager.findFragmentByTag("gdprNotice")
        if (gdprNotice == null) {
            Logger.instance.log("gdprNotice Fragment is null")
            ContainerLocation.instance().show(supportFragmentManager, "gdprNotice")
        } else {
            Logger.instance.log("reusing fragment")
            val ft = supportFragmentManager.beginTransaction()
            ft.show(gdprNotice)
            ft.commit()
        }
    }

    override fun onDismissed() {
        (provider as? GdprConsentProvider)?.callbackValue?.onDismissed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This activity's own window no longer receives touch events.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Logger.instance.log("GdprAskActivity created")
        showNoticeFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.instance.log("onDestroy GdprAskActivity")
    }

    override fun onPause() {
        super.onPause()
        Logger.instance.log("onPause GdprAskActivity")
        // Only a final pause clears the callback; a pause caused by another screen keeps it for a
        // later dismissal.
        if (isFinishing) {
            (provider as? GdprConsentProvider)?.callbackValue = null
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.instance.log("onResume GdprAskActivity")
    }



}
