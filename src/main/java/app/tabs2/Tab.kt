/*
 * Closed set of tabs, each carrying a fixed string tag.
 */
package app.tabs2

sealed class Tab(val tag: String) {

    object FavoritesTab : Tab("StopFavoritesTab")

    object EvroTixTab : Tab("EvroTixTab")

    object RoutesListTab : Tab("RoutesListTab")
}
