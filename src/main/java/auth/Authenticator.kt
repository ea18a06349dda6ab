/*
 * Declares the account operations the app calls. Google and anonymous sign-in, user deletion and
 * token fetch suspend and return Result with a String on the failure side, while the uid,
 * signed-in state, anonymity and current user are read synchronously.
 */
package auth

import com.alrofen.transit.shared.mvp.domain.entities.User
import com.alrofen.transit.shared.mvp.domain.entities.auth.GoogleUserAccountInfo
import result.Result

interface Authenticator {
    sealed class SignInResult {
        data class SignedIn(val user: User) : SignInResult()
        data class AccountInUse(val account: GoogleUserAccountInfo) : SignInResult()
    }

    suspend fun signInUserWithGoogleAccount(): Result<User, String>
    suspend fun getAnonymousSignInResult(): Result<User, String>
    fun getUid(): String
    fun isSignedIn(): Boolean
    suspend fun getDeleteUserResult(): Result<Unit, String>
    suspend fun getLastTokenResult(): Result<String, String>
    fun isAnonymousUser(): Boolean
    fun getCurrentUser(): User?
}
