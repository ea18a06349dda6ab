/*
 * Copies a FirebaseUser into User, turning the photo Uri into a string or null.
 */
package mapper

import com.alrofen.transit.shared.mvp.domain.entities.User
import com.google.firebase.auth.FirebaseUser

object UserMapper {
    fun mapFrom(user: FirebaseUser) = User(user.uid, user.displayName, user.email, user.photoUrl?.toString())
}
