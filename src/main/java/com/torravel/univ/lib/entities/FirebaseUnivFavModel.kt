/*
 * Data holder with four nullable fields that all default to null, kept from code shrinking.
 */
package com.torravel.univ.lib.entities

import androidx.annotation.Keep

@Keep
data class FirebaseUnivFavModel(
    val a: String? = null,
    val t: Int? = null,
    val i: String? = null,
    val n: String? = null,
)
