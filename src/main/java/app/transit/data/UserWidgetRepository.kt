/*
 * Saves user widgets and fetches one by app widget id, possibly null.
 */
package app.transit.data

import com.torravel.univ.domain.entities.UnivUserWidget

interface UserWidgetRepository {
    fun getUserWidget(appWidgetId: Int): UnivUserWidget?
    fun saveUserWidget(userWidget: UnivUserWidget)
}
