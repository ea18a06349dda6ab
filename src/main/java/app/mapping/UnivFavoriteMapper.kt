/*
 * Converts favorites between the Firebase model and the domain entity, and builds a string key for
 * a favorite.
 */
package app.mapping

import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.lib.entities.FirebaseUnivFavModel

fun FirebaseUnivFavModel.toDomain(): UnivFavorite {
    // The !! on a, i and t throws NullPointerException when any of them is null; n is passed on as
    // it is.
    return UnivFavorite(UnivAgencyAndId(this.a!!, this.i!!), this.t!!, this.n)
}

fun UnivFavorite.toFirebase(): FirebaseUnivFavModel {
    return FirebaseUnivFavModel(composedId.getAgency(), type, composedId.getId(), customName)
}

/**
 * The key is the agency-and-id string, an underscore, then the type.
 */
fun UnivFavorite.favoriteKey(): String = "${this.composedId.agencyAndIdString}_$type"
