/*
 * Keeps each user's GDPR consent in one Firestore document per uid, under the short field keys
 * "ac" (app consent), "tpc" (third-party consent), "d" (timestamp) and "ssnd" (whether the notice
 * still needs showing). The Rx methods write consent through the private write helpers. The
 * suspend methods read or merge-write the same document on the IO dispatcher. Reads of "tpc" and
 * "ssnd" try the local cache first and fall back to the server. observeConsent wraps a snapshot
 * listener in an Observable. showGdprNotice shares the callbackValue field with whoever dismisses
 * the notice screen, and it stays suspended until that callback fires.
 */
package app.gdpr.consent

import android.content.Context
import app.util.format
import time.TimeProvider
import com.alrofen.gdpr.lib.ui.GdprAskActivity
import com.alrofen.gdpr.mvp.domain.ConsentInfo
import com.alrofen.gdpr.mvp.domain.ConsentInfo2
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import gdpr.GdprProvider
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger
import result.Failure
import result.Result
import result.Success
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GdprConsentProvider(
    private val timeProvider: TimeProvider,
    private val db: FirebaseFirestore,
    private val context: Context
) : GdprProvider {

    /**
     * Holds one consent document per uid, read and written by every method except
     * addUserToDeletedCollectionResult.
     */
    val gdprCollection = "gdprCollection"
    val gdprDeletedUserCollection = "gdprDeletedUserCollection"
    /**
     * Set only while showGdprNotice is suspended, and cleared by its own onDismissed. A caller
     * must invoke callbackValue?.onDismissed() exactly once per notice to resume the waiting
     * coroutine.
     */
    var callbackValue: GdprConsentProvider.ConsentCallback? = null

    /**
     * subscribeOn runs the create block, and so the Firestore set call, on an IO thread. observeOn
     * delivers completion on the main thread. The two save methods below follow the same pattern.
     */
    override fun saveConsentRx(uid: String, appConsent: Boolean, thirdPartyConsent: Boolean): Completable {
        return Completable.create { emitter ->
            writeAppAndThirdPartyConsent(appConsent, thirdPartyConsent, uid, emitter)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveThirdPartyConsentRx(uid: String, thirdPartyConsent: Boolean): Completable {
        return Completable.create { emitter ->
            writeThirdPartyConsent(thirdPartyConsent, uid, emitter)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveAppConsentRx(uid: String, appConsent: Boolean): Completable {
        return Completable.create { emitter ->
            writeAppConsent(appConsent, uid, emitter)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Falls back to false and the epoch date when the document or a field is missing, or when the
     * read throws FirebaseFirestoreException. For example, a document holding only {"ac": true}
     * yields ConsentInfo2(false, "1970-01-01T00:00:00+00:00").
     */
    override suspend fun retrieveUserConsentData(uid: String): ConsentInfo2 {
        return withContext(Dispatchers.IO) {
            var thirdPartyConsent = false
            var date = "1970-01-01T00:00:00+00:00"

            try {
                // A get() with no Source may answer from the server or the cache.
                val documentSnapshot : DocumentSnapshot? = db.collection(gdprCollection).document(uid).get().await()
                if (documentSnapshot != null && documentSnapshot.exists() && documentSnapshot.data != null) {
                    thirdPartyConsent = if (documentSnapshot.data?.get("tpc") != null) documentSnapshot.data?.get("tpc") as Boolean else false
                    date = if (documentSnapshot.data?.get("d") != null) documentSnapshot.data?.get("d") as String else date
                }
            } catch (ex: FirebaseFirestoreException) {
                Logger.error("retrieveUserConsentData ${ex.localizedMessage}", ex)
            }

            ConsentInfo2(thirdPartyConsent, date)
        }
    }

    override suspend fun showGdprNotice() {
        // Suspends until the notice screen reports that it was dismissed
        suspendCoroutine<Unit> { continuation ->
            callbackValue = object: GdprConsentProvider.ConsentCallback {
                override fun onDismissed() {
                    continuation.resume(Unit)
                    callbackValue = null
                }
            }
            // The callback is installed before the activity starts, so a dismissal arriving at any
            // time after the start finds it in place.
            GdprAskActivity.start(context)
        }
    }

    /**
     * Returns the first non-null "tpc" found, from the cache and then from the server. If neither
     * has it, or the server read throws, it returns false.
     */
    override suspend fun retrieveUserThirdPartyConsent(uid: String): Boolean {
        return withContext(Dispatchers.IO) {
            val localSnapshot: DocumentSnapshot?
            try {
                // Force fetch from cache first
                localSnapshot = db.collection(gdprCollection).document(uid).get(Source.CACHE).await()
                if (localSnapshot.exists()) {
                    val cachedValue = localSnapshot.data?.get("tpc")
                    if (cachedValue != null) {
                        Logger.debug("Gdpr thirdPartyConsent from cache: ${cachedValue as Boolean}")
                        return@withContext cachedValue as Boolean
                    }
                }
            } catch (e : FirebaseFirestoreException) {
                Logger.error("Failed getting data from Cache", e)
            }

            try {
                // If cache fails, fetch from server
                val serverSnapshot : DocumentSnapshot = db.collection(gdprCollection).document(uid).get(Source.SERVER).await()
                if (serverSnapshot.exists()) {
                    val serverValue = serverSnapshot.data?.get("tpc")
                    if (serverValue != null) {
                        Logger.debug("Gdpr thirdPartyConsent from server: ${serverValue as Boolean}")
                        return@withContext serverValue as Boolean
                    }
                }
                // Reached when the server document is absent or has no "tpc" field.
                return@withContext false
            } catch (ex: FirebaseFirestoreException) {
                Logger.error("Failed getting data from Server", ex)
                return@withContext false
            }
        }
    }

    override suspend fun updateThirdPartyConsent(uid: String, thirdPartyConsent: Boolean) {
        withContext(Dispatchers.IO) {
            val data = mapOf<String, Any>(
                "tpc" to thirdPartyConsent,
                "d" to timeProvider.nowUtcDateTime().format("yyyy-MM-dd'T'HH:mm:ssZZ")
            )
            // The merge leaves "ac" and "ssnd" untouched. The set Task is not awaited, so the
            // function returns once the write has been issued.
            db.collection(gdprCollection).document(uid).set(data, SetOptions.merge())
        }
    }

    override fun observeConsent(uid: String): Observable<ConsentInfo> {
        // Each subscription keeps its own listener, removed through the emitter's cancellable,
        // which runs on dispose as well as after onError.
        return Observable.create<ConsentInfo> { emitter ->
            val registration: ListenerRegistration? = listenForConsent(uid, emitter)
            emitter.setCancellable {
                removeConsentListener(registration)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Writing "ssnd" as false makes later shouldShowGdprNotice calls return false. The same write
     * records third-party consent as granted with a fresh timestamp.
     */
    override suspend fun saveGdprNoticeDirectAcceptation(uid: String) {
        withContext(Dispatchers.IO) {
            val data = mapOf<String, Any>(
                "ssnd" to false,
                "tpc" to true,
                "d" to timeProvider.nowUtcDateTime().format("yyyy-MM-dd'T'HH:mm:ssZZ")
            )
            db.collection(gdprCollection).document(uid).set(data, SetOptions.merge())
        }
    }

    override suspend fun addUserToDeletedCollectionResult(uid: String): Result<Unit, String> {
        return withContext(Dispatchers.IO) {
            // Unlike the other writes, "d" here is the toString() form of the time value rather
            // than the formatted pattern. The document goes into the separate deleted-user
            // collection.
            val data = mapOf("d" to timeProvider.nowUtcDateTime().toString())
            try {
                // Caps the write at 10000 ms (ten seconds). A timeout throws
                // TimeoutCancellationException, which the Exception catch turns into a Failure
                // carrying its message, just like a Firestore error.
                withTimeout(10000) {
                    db.collection(gdprDeletedUserCollection).document(uid).set(data).await()
                    Success(Unit)
                }
            } catch (e: Exception) {
                Failure(e.localizedMessage)
            }
        }
    }

    /**
     * Defaults to showing the notice. For example, a cached {"ssnd": false} returns false at once.
     * A document lacking "ssnd" in both cache and server returns true, as does a failed server
     * read.
     */
    override suspend fun shouldShowGdprNotice(uid: String): Boolean {
        return withContext(Dispatchers.IO) {
            val localSnapshot: DocumentSnapshot?
            try {
                // Force fetch from cache first
                localSnapshot = db.collection(gdprCollection).document(uid).get(Source.CACHE).await()
                if (localSnapshot.exists()) {
                    val cachedValue = localSnapshot.data?.get("ssnd")
                    if (cachedValue != null) {
                        return@withContext cachedValue as Boolean
                    }
                }
            } catch (e : FirebaseFirestoreException) {
                Logger.error("Failed getting data from Cache", e)
            }

            try {
                // If cache fails, fetch from server
                val serverSnapshot : DocumentSnapshot = db.collection(gdprCollection).document(uid).get(Source.SERVER).await()
                if (serverSnapshot.exists()) {
                    val serverValue = serverSnapshot.data?.get("ssnd")
                    if (serverValue != null) {
                        return@withContext serverValue as Boolean
                    }
                }
                return@withContext true
            } catch (ex: FirebaseFirestoreException) {
                Logger.error("Failed getting data from Server", ex)
            }
            // Reached only after the server read threw and was logged.
            true
        }
    }


    /**
     * Merges just "ssnd", so any stored consent values and their "d" timestamp stay as they were.
     */
    override suspend fun saveGdprNoticeSeen(uid: String) {
        withContext(Dispatchers.IO) {
            val data = mapOf<String, Any>(
                "ssnd" to false
            )
            db.collection(gdprCollection).document(uid).set(data, SetOptions.merge())
        }
    }

    /**
     * Merging keeps an existing "tpc", so only app consent and the timestamp change. The emitter
     * completes right after set is called.
     */
    private fun writeAppConsent(appConsent: Boolean, uid: String, emitter: CompletableEmitter) {
        val data = mapOf<String?, Any?>(
            "ac" to appConsent,
            "d" to timeProvider.nowUtcDateTime().format("yyyy-MM-dd'T'HH:mm:ssZZ")
        )
        db.collection(gdprCollection).document(uid).set(data, SetOptions.merge())
        emitter.onComplete()
    }

    /**
     * Writes both flags and the timestamp in one merge. Fields not listed here, such as "ssnd",
     * are kept.
     */
    private fun writeAppAndThirdPartyConsent(
        appConsent: Boolean,
        thirdPartyConsent: Boolean,
        uid: String,
        emitter: CompletableEmitter
    ) {
        val data = mapOf<String?, Any?>(
            "ac" to appConsent,
            "tpc" to thirdPartyConsent,
            "d" to timeProvider.nowUtcDateTime().format("yyyy-MM-dd'T'HH:mm:ssZZ")
        )
        db.collection(gdprCollection).document(uid).set(data, SetOptions.merge())
        emitter.onComplete()
    }

    private fun writeThirdPartyConsent(thirdPartyConsent: Boolean, uid: String, emitter: CompletableEmitter) {
        val data = mapOf<String?, Any?>(
            "tpc" to thirdPartyConsent,
            "d" to timeProvider.nowUtcDateTime().format("yyyy-MM-dd'T'HH:mm:ssZZ")
        )
        db.collection(gdprCollection).document(uid).set(data, SetOptions.merge())
        emitter.onComplete()
    }

    /**
     * Firestore calls the listener with the current document state and again on each change, until
     * the returned registration is removed.
     */
    private fun listenForConsent(uid: String, emitter: ObservableEmitter<ConsentInfo>): ListenerRegistration {
        return db.collection(gdprCollection).document(uid).addSnapshotListener { documentSnapshot: DocumentSnapshot?, firebaseFirestoreException: FirebaseFirestoreException? ->
            onConsentSnapshot(emitter, documentSnapshot, firebaseFirestoreException)
        }
    }

    /**
     * Every snapshot ends in exactly one emitter call: onError for a listener exception, onError
     * for a missing or empty document, otherwise onNext or onError from the parse. Any onError
     * terminates the stream, which runs the cancellable and removes the listener.
     */
    private fun onConsentSnapshot(
        emitter: ObservableEmitter<ConsentInfo>, documentSnapshot: DocumentSnapshot?,
        firebaseFirestoreException: FirebaseFirestoreException?
    ) {
        if (firebaseFirestoreException != null) {
            emitter.onError(firebaseFirestoreException)
        } else if (documentSnapshot == null || !documentSnapshot.exists() || documentSnapshot.data == null) {
            val error = IllegalStateException("Shouldn't query non existing consent")
            Logger.error("No such documentName or dataName", error)
            emitter.onError(error)
        } else {
            try {
                // A missing "ac", "tpc" or "d" yields null, and casting null to a non-null type
                // throws. The catch below routes that to onError instead of letting it escape the
                // listener.
                val appConsent = documentSnapshot.data?.get("ac") as Boolean
                val thirdPartyConsent = documentSnapshot.data?.get("tpc") as Boolean
                val date = documentSnapshot.data?.get("d") as String
                emitter.onNext(ConsentInfo(appConsent, thirdPartyConsent, date))
            } catch (ex: Exception) {
                emitter.onError(ex)
            }
        }
    }

    private fun removeConsentListener(registration: ListenerRegistration?) {
        // The registration is declared nullable, so this is a no-op when it is null.
        registration?.remove()
    }

    /**
     * Implemented inside showGdprNotice, and reached through callbackValue. onDismissed resumes
     * the suspended caller and then clears the field.
     */
    interface ConsentCallback {
        fun onDismissed()
    }
}
