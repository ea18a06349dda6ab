/*
 * Holds the account email and id token; photo and name may be null.
 */
package com.alrofen.transit.shared.mvp.domain.entities.auth

data class GoogleUserAccountInfo (
    val email: String,
    val idToken: String,
    val photoUrl: String?,
    val displayName: String?
)
