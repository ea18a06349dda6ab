/*
 * Stores and reads per-user favorites in Firestore under favCollection/{uid}/favSubCollection,
 * with each document keyed by the favorite's favoriteKey(). Adding, removing and updating start a
 * Task and return before Firestore finishes. checkFavorite suspends on a single read.
 * observeFavorites streams live query results from one snapshot-listener callbackFlow per
 * agency-and-type configuration, combining several configurations into one list.
 */
package app.favorites

import logging.Logger
import app.mapping.favoriteKey
import app.mapping.toDomain
import app.mapping.toFirebase
import result.Failure
import result.Result
import result.ResultCombiner
import result.BindingException
import result.Success
import app.transit.data.FavoritesRepository
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.lib.entities.FirebaseUnivFavModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Реализация на [FavoritesRepository], используя Firebase
 */
class DefaultFavoritesProvider(
    val db: FirebaseFirestore
) : FavoritesRepository {

    /**
     * Uses set, so adding a favorite whose key already exists overwrites that whole document; the
     * outcome is only logged, never reported to the caller.
     */
    override fun addFavorite(uid: String, favorite: UnivFavorite) {
        db.collection(getFavCollection())
            .document(uid)
            .collection("favSubCollection")
            .document(favorite.favoriteKey())
            .set(favorite.toFirebase())
            .addOnSuccessListener {
                Logger.info("DocumentSnapshot successfully written!")
            }
            .addOnFailureListener { e ->
                Logger.error("Error writing document", e)
            }
    }

    /**
     * Deletes the document for favoriteKey() with no listener attached, so the caller gets no
     * success or failure signal.
     */
    override fun removeFavorite(uid: String, favorite: UnivFavorite) {
        db.collection(getFavCollection())
            .document(uid)
            .collection("favSubCollection")
            .document(favorite.favoriteKey())
            .delete()
    }

    override fun observeFavorites(
        uid: String, configList: List<UnivAgencyAndType>
    ): Flow<Result<List<UnivFavorite>, String>> {
        // A single configuration returns its flow directly and skips the combine step.
        return if (configList.size == 1) retrieveFavoritesResultFlow(uid, configList.first())
        else {
            val flows = configList.map { retrieveFavoritesResultFlow(uid, it) }.toList().toTypedArray()
            // Merges the favorites of every configuration into a single list
            combine(*flows) { results ->
                val combiner = ResultCombiner<String>()
                try {
                    val list = ArrayList<UnivFavorite>()
                    for (result in results) {
                        // If unwrap throws BindingException, the partial list is discarded and the
                        // catch returns combiner.failure() for this emission.
                        list.addAll(combiner.unwrap(result))
                    }
                    Success(list)
                } catch (e: BindingException) {
                    combiner.failure()
                }
            }
        }
    }

    /**
     * Changes only the "n" field to customName; the other stored fields stay as they are.
     */
    override fun updateFavorite(uid: String, favorite: UnivFavorite) {
        db.collection(getFavCollection())
            .document(uid)
            .collection("favSubCollection")
            .document(favorite.favoriteKey())
            .update("n", favorite.customName)
    }
    override suspend fun checkFavorite(
        uid: String,
        favorite: UnivFavorite,
    ): Result<FavoritesRepository.FavoriteCheckResult, String> =
        withContext(Dispatchers.IO) {
            // Any exception from building the reference or awaiting the Task is returned as
            // Failure with its localized message.
            try {
                val documentRef = db.collection(getFavCollection())
                    .document(uid)
                    .collection("favSubCollection")
                    .document(favorite.favoriteKey())

                val document = documentRef.get().await()

                // A missing document still yields a snapshot whose data is null, so that case maps
                // to NotExists rather than an error.
                if (document != null && document.data != null) {
                    val model: FirebaseUnivFavModel = document.toObject(FirebaseUnivFavModel::class.java)!!

                    Success(
                        FavoritesRepository.FavoriteCheckResult.Exists(model.toDomain())
                    )
                } else {
                    Success(
                        FavoritesRepository.FavoriteCheckResult.NotExists
                    )
                }
            } catch (e: Exception) {
                Failure(e.localizedMessage)
            }
        }
    companion object

    private fun getFavCollection() = "favCollection"

    private fun retrieveFavoritesResultFlow(
        uid: String,
        configuration: UnivAgencyAndType
    ): Flow<Result<List<UnivFavorite>, String>> = callbackFlow {
        // Narrows the user's subcollection to documents whose "a" and "t" fields match the
        // configuration's agencyId and type.
        val subscription = db.collection(getFavCollection())
            .document(uid)
            .collection("favSubCollection")
            .whereEqualTo("a", configuration.agencyId)
            .whereEqualTo("t", configuration.type)
            .addSnapshotListener { snapshot, firebaseFirestoreException ->

                if (firebaseFirestoreException != null) {
                    trySend(Failure(firebaseFirestoreException.localizedMessage ?: "unknown firebaseFirestoreException"))
                    // Closing after the failure ends the flow, so awaitClose removes the listener
                    // and no later snapshots are delivered.
                    close()
                } else if (snapshot != null) {
                    // Each snapshot rebuilds the full list, so every emission replaces the
                    // previous one rather than adding to it.
                    val list = mutableListOf<UnivFavorite>()
                    snapshot.documents.forEach { queryDocumentSnapshot ->
                        val data = queryDocumentSnapshot.data
                        // Documents with null data, or whose toObject result is null, are skipped.
                        if (data != null) {
                            val model = queryDocumentSnapshot.toObject(FirebaseUnivFavModel::class.java)
                            if (model != null) {
                                list.add(
                                    UnivFavorite(
                                        UnivAgencyAndId(model.a!!, model.i!!),
                                        model.t!!,
                                        model.n
                                    )
                                )
                            }
                        }
                    }
                    trySend(Success(list))
                } else {
                    // A null snapshot without an exception emits an empty list.
                    trySend(Success(emptyList()))
                }
            }
        // Called if no one is interested in the flow anymore
        awaitClose {
            subscription.remove()
        }
    }
}
