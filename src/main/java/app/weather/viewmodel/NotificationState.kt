/*
 * Sealed notification status: unknown, disabled, loading, or enabled with a location name.
 */
package app.weather.viewmodel

sealed class NotificationState {
    object NotificationUnknown: NotificationState()
    object NotificationDisabled: NotificationState()
    object NotificationLoading: NotificationState()
    data class NotificationEnabled(val locationName: String): NotificationState()
}
