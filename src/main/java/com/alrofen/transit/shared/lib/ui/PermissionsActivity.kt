/*
 * start launches the activity with the permission string as an extra, and onCreate fires the
 * system request once. The result callback looks up PermissionService from Koin, casts it to
 * PermissionRequester, calls its pending callback and closes the activity.
 */
package com.alrofen.transit.shared.lib.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.dependencies.PermissionRequester
import org.koin.android.ext.android.get
import services.PermissionService

/**
 * Requests the permission named in its intent and answers [PermissionRequester]'s pending callback.
 */
class PermissionsActivity : AppCompatActivity() {

    /**
     * Registered as a field because registerForActivityResult must run before the activity is
     * started; with no pending callback nothing is called, but the activity still finishes.
     */
    private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val callback = (get<PermissionService>() as PermissionRequester).pendingCallback
        if (granted) callback?.onGranted() else callback?.onDenied()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state means a recreation after the request was launched; the restored registry
        // delivers the result to the callback instead of asking twice.
        if (savedInstanceState == null) request.launch(intent.getStringExtra(EXTRA_PERMISSION))
    }

    companion object {
        private const val EXTRA_PERMISSION = "permission"

        fun start(context: Context, permission: String) {
            // FLAG_ACTIVITY_NEW_TASK lets start be called from a non-activity context, such as the
            // application.
            context.startActivity(
                Intent(context, PermissionsActivity::class.java)
                    .putExtra(EXTRA_PERMISSION, permission)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
