/*
 * Fetches scheduled times for the view model's uiStop, using the stop's agency-and-id and config,
 * and hands back the provider's Result as it is.
 */
package route.viewmodel

import com.torravel.univ.domain.entities.UnivSollaViaScheduledTimes
import result.Result

class BothScheduledAndRealTimesImageFetch(val viewModel: SollaViaTimesViewModel) {
    suspend fun fetch(): Result<UnivSollaViaScheduledTimes, String> {
        return viewModel.sollaViaScheduledTimesProvider.loadStopScheduledTimes(viewModel.uiStop.stop.agencyAndId, viewModel.uiStop.config)
    }
}
