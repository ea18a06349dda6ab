/*
 * Loads scheduled times for the view model's current stop by passing its stop agency-and-id and
 * config to sollaViaScheduledTimesProvider, and returns that Result unchanged.
 */
package route.viewmodel

import com.torravel.univ.domain.entities.UnivSollaViaScheduledTimes
import result.Result

class BothScheduledAndRealTimesFetch(val viewModel: SollaViaTimesViewModel) {
    suspend fun fetch(): Result<UnivSollaViaScheduledTimes, String> {
        return viewModel.sollaViaScheduledTimesProvider.loadStopScheduledTimes(viewModel.uiStop.stop.agencyAndId, viewModel.uiStop.config)
    }
}
