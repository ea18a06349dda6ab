/*
 * Declares service contracts for permissions, rating prompts, a user id and compatibility; the
 * last three interfaces have no members.
 */
package services

import result.Result

interface PermissionService {
    enum class PermissionType { Camera, CoarseLocation, Notification }

    enum class PermissionResult { Granted, Denied }

    fun isGranted(permissionType: PermissionType): Boolean
    suspend fun requestPermission(permissionType: PermissionType): PermissionResult
}

interface RatingRepository {
    fun shouldAskForRating(): Boolean
    fun disableRatingRequest()
}

interface UserIdProvider {
    fun getUserId(): String
}

interface CompatibilityRepository {
    /**
     * The check returns a Result: Success holds Compatible, Failure holds one of the two
     * Incompatible kinds.
     */
    sealed class CompatibilityState {
        object Compatible : CompatibilityState()

        /**
         * Incompatible is sealed, so a when over it needs only Resolvable and Unresolvable.
         */
        sealed class Incompatible : CompatibilityState() {
            object Resolvable : Incompatible()
            object Unresolvable : Incompatible()
        }
    }

    suspend fun checkCompatibilityState(): Result<CompatibilityState.Compatible, CompatibilityState.Incompatible>
}

interface GeocoderService

interface NfcService

interface ContextAware
