/*
 * Keeps the selected tab as observable state, starting at the favorites tab; setSelectedTab
 * replaces it and getSelectedTab exposes it read-only.
 */
package app.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive

class TabsViewModel : ViewModel() {
  private val selectedTab = MutableLiveData<Tab>()

  init {
    selectedTab.setValue(Tab.StopFavoritesTab)
  }

  fun setSelectedTab(newTab: Tab) {
    // The when over every Tab is used as an expression through .exhaustive, so adding a Tab
    // subclass fails to compile here until it is handled.
    when (newTab) {
      Tab.StopFavoritesTab -> Unit
      Tab.EvroTixTab -> Unit
      Tab.RoutesListTab -> Unit
    }.exhaustive
    selectedTab.setValue(newTab)
  }

  fun getSelectedTab(): LiveData<Tab> {
    return selectedTab
  }
}
