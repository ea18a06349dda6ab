/*
 * Per-user favorites store keyed by uid: observeFavorites streams the list for a set of agency
 * configurations as a Flow, the add, remove and update calls return nothing, and checkFavorite
 * reports presence through FavoriteCheckResult.
 */
package app.transit.data

import result.Result
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivFavorite
import kotlinx.coroutines.flow.Flow

interface FavoritesRepository {
    fun observeFavorites(
        uid: String,
        configList: List<UnivAgencyAndType>
    ): Flow<Result<List<UnivFavorite>, String>>
    fun addFavorite(
        uid: String,
        favorite: UnivFavorite
    )
    fun removeFavorite(
        uid: String,
        favorite: UnivFavorite
    )
    fun updateFavorite(
        uid: String,
        favorite: UnivFavorite
    )

    /**
     * Exists carries a UnivFavorite instance, unlike the data-less NotExists singleton.
     */
    sealed class FavoriteCheckResult {
        object NotExists : FavoriteCheckResult()
        data class Exists(val favorite: UnivFavorite) : FavoriteCheckResult()
    }

    suspend fun checkFavorite(
        uid: String,
        favorite: UnivFavorite
    ): Result<FavoriteCheckResult, String>
}
