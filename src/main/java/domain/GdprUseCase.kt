/*
 * Each call reads the user id from UserIdProvider when it is made and returns the matching
 * GdprProvider Completable or Observable as it is.
 */
package domain

import gdpr.GdprProvider
import services.UserIdProvider

/**
 * The provider's Rx consent calls for the current user.
 */
class GdprUseCase(private val gdprProvider: GdprProvider, private val userIdProvider: UserIdProvider) {

    fun saveConsent(appConsent: Boolean, thirdPartyConsent: Boolean) =
        gdprProvider.saveConsentRx(userIdProvider.getUserId(), appConsent, thirdPartyConsent)

    fun saveAppConsent(appConsent: Boolean) = gdprProvider.saveAppConsentRx(userIdProvider.getUserId(), appConsent)

    fun saveThirdPartyConsent(thirdPartyConsent: Boolean) =
        gdprProvider.saveThirdPartyConsentRx(userIdProvider.getUserId(), thirdPartyConsent)

    /**
     * The id is fixed when the Observable is built, so a different user needs a new call.
     */
    fun retrieveUserConsent() = gdprProvider.observeConsent(userIdProvider.getUserId())
}
