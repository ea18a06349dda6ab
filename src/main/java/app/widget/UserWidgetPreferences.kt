/*
 * Implements UserWidgetRepository over a private preferences file named "univ_user_widgets".
 * Reading decodes the stored string with kotlinx.serialization, and saving again under the same
 * widget id overwrites the earlier entry.
 */
package app.widget

import android.content.Context
import app.transit.data.UserWidgetRepository
import com.torravel.univ.domain.entities.UnivUserWidget
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps each widget's stop as JSON in SharedPreferences, keyed by the widget id.
 */
class UserWidgetPreferences(context: Context) : UserWidgetRepository {
    private val preferences = context.getSharedPreferences("univ_user_widgets", Context.MODE_PRIVATE)

    /**
     * An id that was never saved returns null without decoding; a stored string that does not
     * parse makes decodeFromString throw.
     */
    override fun getUserWidget(appWidgetId: Int): UnivUserWidget? =
        preferences.getString(appWidgetId.toString(), null)?.let { Json.decodeFromString<UnivUserWidget>(it) }

    override fun saveUserWidget(userWidget: UnivUserWidget) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(userWidget.appWidgetId.toString(), Json.encodeToString(userWidget)).apply()
    }
}
