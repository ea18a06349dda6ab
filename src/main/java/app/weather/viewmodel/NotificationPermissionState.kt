/*
 * Sealed states for notification permission: unknown, requested, idle, revoked, or not granted.
 */
package app.weather.viewmodel

import java.util.UUID

sealed class NotificationPermissionState {
    object PermissionUnknown: NotificationPermissionState()
    object PermissionRequested: NotificationPermissionState()
    object PermissionIdle: NotificationPermissionState()
    object PermissionRevoked: NotificationPermissionState()
    /**
     * The default gives each instance a fresh random id, so two not-granted states are never equal
     * as data classes.
     */
    data class PermissionNotGranted(
        val id: UUID = UUID.randomUUID()
    ): NotificationPermissionState()
}
