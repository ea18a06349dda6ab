package com.torravel.univ.lib.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.transit.data.UserWidgetRepository
import app.widget.WidgetRenderer
import com.torravel.univ.R
import com.torravel.univ.domain.entities.UnivUserWidget
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UnivWidgetProvider : AppWidgetProvider(), KoinComponent {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val userWidgets = get<UserWidgetRepository>()
        appWidgetIds.forEach { updateWidget(context, it, userWidgets.getUserWidget(it)) }
    }

    companion object {
        /**
         * Hands the widget's list to UnivWidgetRemoteViewsService and asks it to reload; a widget
         * with no stop yet shows the "waiting for user action" header.
         */
        fun updateWidget(context: Context, appWidgetId: Int, userWidget: UnivUserWidget?) {
            val intent = Intent(context, UnivWidgetRemoteViewsService::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // A data URI of its own per widget, so each widget gets its own factory.
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            val views = RemoteViews(context.packageName, R.layout.widget_univ)
            views.setRemoteAdapter(R.id.widget_list, intent)
            val manager = AppWidgetManager.getInstance(context)
            manager.updateAppWidget(appWidgetId, views)
            if (userWidget == null) {
                WidgetRenderer.renderWaitingForUserAction(context, appWidgetId, "")
            } else {
                manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
            }
        }
    }
}
