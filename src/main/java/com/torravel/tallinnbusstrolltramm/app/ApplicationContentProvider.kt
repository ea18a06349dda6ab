/*
 * Starts the app's shared services from a content provider's onCreate. It configures logging,
 * analytics and app state, then gathers string properties for terms, purchases, the backend
 * container and weather into one map. It then starts Koin with that map and seven modules. The
 * provider serves no data: its query, insert, update, delete and type calls return null or zero.
 * Debug log lines mark the start and end of the work and report how long it took.
 */
package com.torravel.tallinnbusstrolltramm.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import app.di.containerModule
import app.di.containerProperties
import app.di2.getAppModule as getFirestoreAppModule
import app.di4.purchasesProperties
import app.di4.appModule
import app.analytics.AnalyticsLogger
import app.log.Analytics
import app.util.AppState
import app.weather.di.buildWeatherDefaults
import app.weather.di.getModule as getWeatherModule
import config.AppFlags
import logging.LogConfig
import logging.Logger
import network.NetworkModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import storage.StorageModule
import terms.TermsConfig

/**
 * A [android.content.ContentProvider] implementation.
 * We use this class to start Koin.
 */
class ApplicationContentProvider : ContentProvider() {

  override fun onCreate(): Boolean {
    // This is the thread's CPU time in milliseconds, not wall-clock time. It is subtracted in the
    // END log line to report the cost of this setup.
    val time = SystemClock.currentThreadTimeMillis()

    Log.d("Tallinn", "****************************************************")
    Log.d("Tallinn", "*********** ApplicationContentProvider START *******")
    Log.d("Tallinn", "****************************************************")

    // Logger
    Logger.setConfig(LogConfig(enableLogs = AppFlags.SHOW_LOGS, tag = "Tallinn"))
    // Analytics
    Analytics.setLogger(AnalyticsLogger(context!!))
    // AppState
    AppState.initialize(context!!)

    // Each helper returns key/value pairs, and putAll overwrites on a shared key. If two helpers
    // emit the same key, the later one wins, so weather would override container.
    val properties = mutableMapOf<String, String>()
        .apply {
          putAll(TermsConfig.termsParams(termsOfUseUrl = "https://static.example/terms-and-privacy/common/Transit_Terms_Of_Use.html", termsPrivacyUrl = "https://static.example/terms-and-privacy/common/Transit_Privacy_Policy.html"))
          putAll(purchasesProperties(publicApiKey = "YOUR_API_KEY"))
          putAll(containerProperties(baseUrl = "https://functions.example"))
          putAll(buildWeatherDefaults(weatherLocationName = "Tallinn", lat = "59.44", lng = "24.75", appId = "tnn"))
        }

    // Koin
    startKoin {
      // Koin's own logging is switched off. The application context is registered so that
      // definitions never capture the provider's context.
      this@startKoin.androidLogger(Level.NONE)
      this@startKoin.androidContext(context!!.applicationContext)
      // The map built above is handed over here, so definitions in the modules below can read its
      // keys as Koin properties.
      this@startKoin.properties(properties)
      // All seven modules load together. startKoin can run only once per process, because a second
      // call fails while a global Koin is already started.
      this@startKoin.modules(
        listOf(
          NetworkModule.networkModule(),
          StorageModule.storageModule(),
          TermsConfig.module(),
          containerModule,
          appModule,
          getWeatherModule(),
          getFirestoreAppModule()
        )
      )
    }

    Log.d("Tallinn", "****************************************************")
    Log.d("Tallinn", "*********** ApplicationContentProvider END ${SystemClock.currentThreadTimeMillis() - time} *****")
    Log.d("Tallinn", "****************************************************")

    // Returning true tells Android that the provider loaded successfully.
    return true
  }

  /**
   * This provider exists only for its onCreate side effects. query, insert and getType return
   * null, and update and delete report zero rows.
   */
  override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
    return null
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    return null
  }

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
    return 0
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
    return 0
  }

  override fun getType(uri: Uri): String? {
    return null
  }

  companion object
}
