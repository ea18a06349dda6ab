/*
 * Suspending source of scheduled times for a composed stop id under one agency-and-type
 * configuration, returned inside a Result.
 */
package app.transit.data

import result.Result
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivSollaViaScheduledTimes

interface StopScheduleSource {
    suspend fun loadStopScheduledTimes(
        composedStopId: UnivAgencyAndId,
        config: UnivAgencyAndType
    ): Result<UnivSollaViaScheduledTimes, String>
}
