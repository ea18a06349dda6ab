/*
 * Signs the app's user in with Firebase Auth, starting from an anonymous account and upgrading it
 * through a Google sign-in activity. signInUserWithGoogleAccount suspends in launchSignInActivity
 * until deliverSelectedAccount or clearSignInListener resumes the stored continuation. It then
 * links the Google credential to the current user. If that Google account already belongs to
 * another user, it deletes the current user and signs in with the credential instead. An
 * auth-state listener registered at construction keeps userState in step with the current Firebase
 * user.
 */
package app.dependencies

import android.content.Context
import android.content.Intent
import android.net.Uri
import auth.Authenticator
import com.alrofen.transit.shared.lib.ui.SignInActivity
import com.alrofen.transit.shared.mvp.domain.entities.User
import com.alrofen.transit.shared.mvp.domain.entities.auth.GoogleUserAccountInfo
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.firestore.FirebaseFirestore
import result.Failure
import result.Result
import result.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import com.google.android.gms.tasks.Tasks
import logging.Logger
import mapper.UserMapper
import com.google.firebase.FirebaseException

class FirebaseAuthenticator(
    private val context: Context,
    private val firestore: FirebaseFirestore
) : Authenticator {

    interface SignInListener {
        fun onNoAccountSelected()
        fun onAccountSelected(gmailUserInfo: GoogleUserAccountInfo)
    }

    /**
     * Turns the listener callbacks into the result of a suspended coroutine. A continuation can be
     * resumed only once, so only one callback may fire per instance.
     */
    private class SignInCallback(private val continuation: Continuation<Result<GoogleUserAccountInfo, String>>) : SignInListener {
        override fun onNoAccountSelected() {
            continuation.resume(Failure("No Account Selected"))
        }
        override fun onAccountSelected(gmailUserInfo: GoogleUserAccountInfo) {
            continuation.resume(Success(gmailUserInfo))
        }
    }

    /**
     * Set by launchSignInActivity and read by deliverSelectedAccount and clearSignInListener;
     * while it is null, both of those do nothing.
     */
    private var signInListener: SignInListener? = null
    private val auth = FirebaseAuth.getInstance()
    /**
     * Holds the mapped current user, or null when signed out; only onAuthStateChanged writes it.
     */
    private val userState = MutableStateFlow<User?>(null)

    init {

        // Registers on the same FirebaseAuth instance that is held in auth.
        FirebaseAuth.getInstance().addAuthStateListener { auth -> // listen to firebase to see may be things updated
            onAuthStateChanged(auth)
        }
    }

    private fun onAuthStateChanged(auth: FirebaseAuth) {
        val user = auth.currentUser
        val mappedUser = if (user != null) { UserMapper.mapFrom(user) } else null
        userState.value = mappedUser
    }

    private suspend fun getLinkingAnonymousUserWithGoogleAccountInfoResult(
        googleUserAccountInfo: GoogleUserAccountInfo
    ): Result<Authenticator.SignInResult, String> {
        // Built from the Google ID token alone; the access token is passed as null.
        val credential = GoogleAuthProvider.getCredential(googleUserAccountInfo.idToken, null)
        auth.currentUser?.let { user ->
            try {
                // Linking keeps the current user's uid and attaches the Google identity to it.
                user.linkWithCredential(credential).await()
                updateProfileWithDisplayNameAndPhotoUrl(googleUserAccountInfo)
                // The non-null assertion holds because user was non-null and linking does not sign
                // out.
                return Success(Authenticator.SignInResult.SignedIn(UserMapper.mapFrom(auth.currentUser!!)))
            } catch (ex: FirebaseException) {
                // A collision means another Firebase user already owns this Google account. It is
                // returned as Success(AccountInUse) so the caller switches to signing in rather
                // than failing.
                if (ex is FirebaseAuthUserCollisionException) {
                    Logger.log("This user Google account is already used by an user")
                    return Success(Authenticator.SignInResult.AccountInUse(googleUserAccountInfo))
                } else {
                    return Failure(ex.localizedMessage)
                }
            }
        }
        // Reached only when no user is signed in, for example when anonymous sign-in never ran.
        return Failure("User is null")
    }

    private suspend fun getSignInExistingUserWithGoogleUserAccountResult(
        googleUserAccountInfo: GoogleUserAccountInfo
    ): Result<User, String> {
        // clean anonymous stuff
        val deleteResult = getDeleteUserResult()
        // The current user is deleted before signing in with the existing account; if deletion
        // fails, sign-in is not attempted.
        if (deleteResult is Failure) { return Failure(deleteResult.error) }
        return try {
            // Sign in with credential
            val credential = GoogleAuthProvider.getCredential(googleUserAccountInfo.idToken, null)
            val result = auth.signInWithCredential(credential).await()
            // map firebase user
            return result.user?.let { firebaseUser ->
                val user = UserMapper.mapFrom(firebaseUser)
                updateProfileWithDisplayNameAndPhotoUrl(googleUserAccountInfo)
                return Success(user)
            } ?: Failure("firebase user is null")
        } catch (ex: FirebaseException) {
            Failure(ex.localizedMessage)
        }
    }

    override suspend fun signInUserWithGoogleAccount() : Result<User, String> {
        // Suspends until the sign-in activity reports back through deliverSelectedAccount or
        // clearSignInListener.
        val gmailUserInfoResult = launchSignInActivity()
        val gmailUserInfo = when(gmailUserInfoResult) {
            is Failure -> return Failure(gmailUserInfoResult.error)
            is Success -> gmailUserInfoResult.value
        }
        val userSignInResult = getLinkingAnonymousUserWithGoogleAccountInfoResult(gmailUserInfo)
        val signInResult = when(userSignInResult) {
            is Failure -> return  Failure(userSignInResult.error)
            is Success -> userSignInResult.value
        }
        // For example, a successful link gives SignedIn and the linked user; a collision gives
        // AccountInUse, which deletes the current user and signs in with the Google credential.
        return when(signInResult) {
            is Authenticator.SignInResult.SignedIn -> {
                Success(signInResult.user)
            }
            is Authenticator.SignInResult.AccountInUse -> {
                getSignInExistingUserWithGoogleUserAccountResult(signInResult.account)
            }
        }
    }

    override suspend fun getAnonymousSignInResult() : Result<User, String> {
        return try {
            val authResult = auth.signInAnonymously().await()
            val user = UserMapper.mapFrom(authResult.user as FirebaseUser)
            Success(user)
        } catch (ex: FirebaseAuthException) {
            // Only FirebaseAuthException is caught; a fixed message is used when localizedMessage
            // is null.
            ex.localizedMessage?.let {
                Failure(it)
            } ?: run {
                Failure("getAnonymousSignInResult failed")
            }
        }
    }

    override fun getUid(): String {
        // Requires a signed-in user and throws otherwise; check isSignedIn first.
        return auth.currentUser!!.uid
    }

    override fun isSignedIn(): Boolean {
        return auth.currentUser != null
    }

    /**
     * Returns Success without deleting when no user is signed in, or when the user is not
     * anonymous and has uid "none".
     */
    override suspend fun getDeleteUserResult() : Result<Unit, String> = withContext(Dispatchers.IO) {
        // without a signed-in user there is nothing to delete
        return@withContext auth.currentUser?.let { firebaseUser ->
            if (!firebaseUser.isAnonymous && firebaseUser.uid == "none") { return@withContext Success(Unit) }
            try {
                // Deleting the user also signs them out, so currentUser is null afterwards.
                firebaseUser.delete().await()
                Success(Unit)
            } catch (ex: FirebaseException) {
                Failure(ex.localizedMessage)
            }
        } ?: run {
            return@withContext Success(Unit)
        }
    }

    override suspend fun getLastTokenResult(): Result<String, String> = withContext(Dispatchers.IO) {
        auth.currentUser?.let { user ->
            try {
                // Tasks.await blocks the thread, which is why this runs on Dispatchers.IO. Passing
                // false reuses the cached token unless it has expired.
                val token = Tasks.await(user.getIdToken(false)).token
                // A null token throws here, and the Throwable catch turns that into a Failure.
                Success(token!!)
            } catch (ex: Throwable) {
                Failure(ex.localizedMessage)
            }
        } ?: run { Failure("User Is Not Signed In") }
    }

    override fun isAnonymousUser(): Boolean {
        // Having no user counts as anonymous, so this returns true when signed out.
        return auth.currentUser?.isAnonymous ?: true
    }

    override fun getCurrentUser(): User? {
        return auth.currentUser?.let { firebaseUser -> UserMapper.mapFrom(firebaseUser) }
    }

    private suspend fun updateProfileWithDisplayNameAndPhotoUrl(googleUserAccountInfo: GoogleUserAccountInfo) {
        val profileChangeRequestBuilder = UserProfileChangeRequest.Builder()
        // do we have a photo to add proceed
        googleUserAccountInfo.photoUrl?.let { imageUrl ->
            profileChangeRequestBuilder.setPhotoUri(Uri.parse(imageUrl))
        }
        // The display name is always set; the photo is set only when the Google account has one.
        profileChangeRequestBuilder.setDisplayName(googleUserAccountInfo.displayName)
        try {
            // Errors are logged, not returned, so a failed profile update never changes the
            // sign-in result.
            val user = auth.currentUser ?: return // do nothing
            val profileChangeTask = user.updateProfile(profileChangeRequestBuilder.build()) ?: return // do nothing
            profileChangeTask.await()
        } catch (ex: FirebaseException) {
            Logger.logError("updateProfileWithDisplayNameAndPhotoUrl",ex)
        }
    }

    private suspend fun launchSignInActivity() : Result<GoogleUserAccountInfo, String> = suspendCoroutine { continuation ->
        val intent = Intent(context, SignInActivity::class.java)
        // Required when starting an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // The callback is stored after the activity starts; it is resumed later, when the activity
        // reports its outcome.
        signInListener = SignInCallback(continuation)
    }

    fun clearSignInListener() {
        // Resumes the pending sign-in with the "No Account Selected" failure.
        signInListener?.onNoAccountSelected()
    }

    fun deliverSelectedAccount(gmailUserInfo: GoogleUserAccountInfo) {
        // Resumes the pending sign-in with the chosen Google account.
        signInListener?.onAccountSelected(gmailUserInfo)
    }

    companion object {}
}
