package com.torravel.tallinnbusstrolltramm.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore of the given activity.
 */
class ViewModelStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {

  /**
   * Returns the activity's ViewModelStore.
   */
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
