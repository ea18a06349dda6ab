/*
 * Closed set of three tabs, each carrying a fixed string tag.
 */
package app.tabs

sealed class Tab(val tag: String) {
  object StopFavoritesTab : Tab("StopFavoritesTab")
  object EvroTixTab : Tab("EvroTixTab")
  object RoutesListTab : Tab("RoutesListTab")
}
