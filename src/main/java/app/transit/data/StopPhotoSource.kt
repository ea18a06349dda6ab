/*
 * Suspending loader of raw photo bytes for a stop id within one agency configuration.
 */
package app.transit.data

import result.Result
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType

interface StopPhotoSource {
    suspend fun loadStopPhoto(composedStopId: UnivAgencyAndId, config: UnivAgencyAndType): Result<ByteArray, String>
}
