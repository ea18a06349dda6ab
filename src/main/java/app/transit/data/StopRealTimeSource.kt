/*
 * Suspending source of real-time data for a composed stop id, resolved against one agency-and-type
 * configuration and wrapped in a Result.
 */
package app.transit.data

import result.Result
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivSollaViaRealTimes2

interface StopRealTimeSource {
    suspend fun loadStopRealTimes(
        composedStopId: UnivAgencyAndId,
        config: UnivAgencyAndType
    ): Result<UnivSollaViaRealTimes2, String>
}
