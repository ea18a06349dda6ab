/*
 * Checks and requests runtime permissions for the app's permission types. A request suspends the
 * caller until a PermissionCallback stored in pendingCallback is told the outcome. Meanwhile
 * PermissionsActivity is started to show the system dialog. A permission that is already granted
 * resumes at once, without starting the activity.
 */
package app.dependencies

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.alrofen.transit.shared.lib.ui.PermissionsActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import services.PermissionService

class PermissionRequester(private val context: Context) : PermissionService {
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    /**
     * Maps each PermissionType to its manifest permission string. The when is exhaustive, so a new
     * type must be added here.
     */
    private fun permissionName(permissionType: PermissionService.PermissionType): String =
        when (permissionType) {
            PermissionService.PermissionType.Camera -> Manifest.permission.CAMERA
            PermissionService.PermissionType.CoarseLocation -> Manifest.permission.ACCESS_COARSE_LOCATION
            PermissionService.PermissionType.Notification -> Manifest.permission.POST_NOTIFICATIONS
        }

    /**
     * POST_NOTIFICATIONS became a runtime permission only in API 33 (TIRAMISU). On older versions
     * notifications count as granted without a check.
     */
    override fun isGranted(permissionType: PermissionService.PermissionType): Boolean = if (
        permissionType == PermissionService.PermissionType.Notification
        && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
    ) {
        true
    } else {
        val permission = permissionName(permissionType)
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Holds the callback of the request in progress, and is null when none is waiting. The code
     * that handles the permission result calls onGranted or onDenied on it.
     */
    var pendingCallback: PermissionCallback? = null

    override suspend fun requestPermission(permissionType: PermissionService.PermissionType): PermissionService.PermissionResult =
        suspendCoroutine { continuation ->
            if (isGranted(permissionType)) return@suspendCoroutine continuation.resume(PermissionService.PermissionResult.Granted)

            // The callback is stored before the activity starts, so the result always has
            // somewhere to go. Each branch resumes the continuation and then clears the field so
            // the next request starts fresh.
            pendingCallback = object : PermissionCallback {
                override fun onGranted() {
                    continuation.resume(PermissionService.PermissionResult.Granted)
                    pendingCallback = null
                }

                override fun onDenied() {
                    continuation.resume(PermissionService.PermissionResult.Denied)
                    pendingCallback = null
                }
            }

            // The activity is started with the permission string from permissionName, for example
            // CAMERA for PermissionType.Camera.
            PermissionsActivity.start(context, permissionName(permissionType))
        }
}
