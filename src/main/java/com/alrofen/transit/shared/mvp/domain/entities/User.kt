/*
 * A user's uid, with nullable display name, email and photo URL.
 */
package com.alrofen.transit.shared.mvp.domain.entities

data class User(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: String?
)
