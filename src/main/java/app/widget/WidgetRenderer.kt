/*
 * Switches the widget's main layout between an error state and a list state. Both methods build a
 * RemoteViews with only the visibility and text changes for that state and apply it as a partial
 * update, so views they do not touch keep their current state. The list rows themselves come from
 * the remote views factory.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import logging.Logger
import com.torravel.univ.R
import com.alrofen.transit.shared.R as SharedR

object WidgetRenderer {

  /**
   * Shows the shared error message and hides the list and progress views.
   */
  fun renderError(context: Context, appWidgetId: Int) {
    Logger.log("renderError $appWidgetId")
    val remoteViews = RemoteViews(context.packageName, R.layout.widget_univ)
    remoteViews.setViewVisibility(R.id.widget_error_container, View.VISIBLE)
    remoteViews.setViewVisibility(R.id.widget_list, View.GONE)
    remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
    remoteViews.setViewVisibility(R.id.widget_header, View.VISIBLE)
    // INVISIBLE keeps the update area's space in the layout while hiding the last refresh time.
    remoteViews.setViewVisibility(R.id.widget_update_container, View.INVISIBLE)
    remoteViews.setViewVisibility(R.id.widget_error_text, View.VISIBLE)
    remoteViews.setTextViewText(R.id.widget_error_text, context.resources.getString(SharedR.string.widget_error_message))
    // A partial update merges these changes into the widget's current views instead of replacing
    // the whole layout.
    AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
  }

  /**
   * Shows the list and hides the error views, so an error shown earlier is cleared.
   */
  fun renderWaitingForUserAction(context: Context, appWidgetId: Int, date: String) {
    Logger.log("renderWaitingForUserAction $appWidgetId")
    val remoteViews = RemoteViews(context.packageName, R.layout.widget_univ)
    remoteViews.setViewVisibility(R.id.widget_error_container, View.GONE)
    remoteViews.setViewVisibility(R.id.widget_list, View.VISIBLE)
    remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
    remoteViews.setViewVisibility(R.id.widget_header, View.VISIBLE)
    remoteViews.setViewVisibility(R.id.widget_update_container, View.VISIBLE)
    // Shows the refresh time string passed in by the caller, such as "14:05:09".
    remoteViews.setTextViewText(R.id.widget_update_time, date)
    AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
  }
}
