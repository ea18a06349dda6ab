/*
 * Pairs one UnivRoute with a list of UnivUiTripShape values.
 */
package app.route

import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiTripShape

data class UnivUiRoute(val route: UnivRoute, val uiTripShapes: List<UnivUiTripShape>)
