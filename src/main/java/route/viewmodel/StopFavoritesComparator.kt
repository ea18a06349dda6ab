package route.viewmodel

import model.UiStopFavorite

import java.util.Comparator

// Orders favorites by their alias (when set) followed by the stop name.
class StopFavoritesComparator : Comparator<UiStopFavorite> {
    override fun compare(o1: UiStopFavorite, o2: UiStopFavorite): Int {
        val a = o1.uiStop.stop.name.let {
            val text = o1.favorite.customName
            // With alias "Home" and name "Main St", the sort key is "Home Main St".
            if (text != null) "$text $it" else it
        }
        val b = o2.uiStop.stop.name.let {
            val text = o2.favorite.customName
            if (text != null) "$text $it" else it
        }

        // Plain String ordering is case-sensitive, so "Zoo" sorts before "apple".
        return compareValues(a, b)
    }
}
