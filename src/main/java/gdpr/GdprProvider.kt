/*
 * Offers two styles over the same store: Rx methods returning a Completable per write or an
 * Observable that keeps emitting ConsentInfo, and suspend methods for reads, updates, notice state
 * and deletion. Most calls take the user id explicitly; showGdprNotice takes none.
 */
package gdpr

import com.alrofen.gdpr.mvp.domain.ConsentInfo
import com.alrofen.gdpr.mvp.domain.ConsentInfo2
import io.reactivex.Completable
import io.reactivex.Observable
import result.Result

/**
 * GDPR consent of a user, stored remotely; implemented by GdprConsentProvider.
 */
interface GdprProvider {
    fun saveConsentRx(uid: String, appConsent: Boolean, thirdPartyConsent: Boolean): Completable
    fun saveThirdPartyConsentRx(uid: String, thirdPartyConsent: Boolean): Completable
    fun saveAppConsentRx(uid: String, appConsent: Boolean): Completable
    fun observeConsent(uid: String): Observable<ConsentInfo>
    suspend fun retrieveUserConsentData(uid: String): ConsentInfo2
    suspend fun retrieveUserThirdPartyConsent(uid: String): Boolean
    suspend fun updateThirdPartyConsent(uid: String, thirdPartyConsent: Boolean)
    suspend fun saveGdprNoticeDirectAcceptation(uid: String)
    suspend fun saveGdprNoticeSeen(uid: String)
    /**
     * Reports its outcome as a Result with a String on the failure side.
     */
    suspend fun addUserToDeletedCollectionResult(uid: String): Result<Unit, String>
    suspend fun shouldShowGdprNotice(uid: String): Boolean
    suspend fun showGdprNotice()
}
