/*
 * A favorite is just an id, which Moshi reads and writes under the JSON key "i".
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.contracts.IFavorite

import com.squareup.moshi.Json

data class Favorite(
    @field:Json("i")
    override val id: String
) : IFavorite
