/*
 * Gives the current Firebase Auth user's uid as the app's user id.
 */
package app.dependencies

import com.google.firebase.auth.FirebaseAuth
import services.UserIdProvider

class FirebaseUserIdProvider : UserIdProvider {
    private val getAuth = FirebaseAuth.getInstance()
    override fun getUserId(): String {
        // The !! throws NullPointerException when no user is signed in, so call this only after
        // sign-in.
        val uid = getAuth.currentUser!!.uid
        return uid
    }


    companion object {
        private const val NO_USER_ID = "none"
    }
}
