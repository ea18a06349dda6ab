/*
 * One widget row: a route, its headsign text and an absolute arrival time.
 */
package app.widget

import com.torravel.univ.domain.entities.UnivRoute
import java.time.ZonedDateTime

data class UnivWidgetRowItem(
  val route: UnivRoute,
  val head: String,
  val zonedDateTime: ZonedDateTime
)
