/*
 * Suspending source that loads the elements container for one agency-and-type configuration,
 * returned inside a Result.
 */
package app.transit.data

import result.Result
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivElementsContainer

interface AgencyElementsSource {
    suspend fun loadAgencyElements(config: UnivAgencyAndType): Result<UnivElementsContainer, String>
}
