/*
 * Supplies the home-screen widget's collection adapter. Each onGetViewFactory call builds a new
 * UnivWidgetRemoteViewsFactory from the application context, the request intent and five
 * dependencies taken from Koin.
 */
package com.torravel.univ.lib.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.UnivWidgetRemoteViewsFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import logging.Logger

class UnivWidgetRemoteViewsService : RemoteViewsService(), KoinComponent {

    init {
        Logger.log("UnivWidgetRemoteViewsService init")
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        Logger.log("UnivWidgetRemoteViewsService onGetViewFactory $intent")

        // Each get() is resolved by the type of the constructor parameter it fills.
        return UnivWidgetRemoteViewsFactory(
            applicationContext,
            intent,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
