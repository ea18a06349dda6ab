/*
 * Holds the selected tab as LiveData, starting at FavoritesTab so observers get a value at once.
 */
package app.tabs2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive

class TabViewModel : ViewModel() {
    private val selectedTab: MutableLiveData<Tab> = MutableLiveData()

    init {
        selectedTab.setValue(Tab.FavoritesTab)
    }

    fun selectTab(newTab: Tab) {
        // Using the when as an expression makes the compiler reject any new Tab subtype not listed
        // here.
        when (newTab) {
            Tab.FavoritesTab,
            Tab.EvroTixTab,
            Tab.RoutesListTab -> {
            }
        }.exhaustive
        selectedTab.setValue(newTab)
    }

    fun getSelectedTab(): LiveData<Tab> = selectedTab
}
