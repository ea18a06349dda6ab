package app.util

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Process-wide set-up run once at start. No library manifest is merged, so WorkManager's own
 * initializer never runs: it is initialised here.
 */
object AppState {
    fun initialize(context: Context) {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }
}
