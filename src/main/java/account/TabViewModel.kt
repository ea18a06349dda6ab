/*
 * Holds the selected tab as a StateFlow that starts on HomeTab. setSelectedTab replaces the value.
 * Collectors are notified only when the new tab differs from the current one.
 */
package account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TabViewModel : ViewModel() {

    sealed class Tab(val tag: String) {
        object HomeTab : Tab("HomeTab")
        object AdminTab : Tab("AdminTab")
        object PremiumTab : Tab("PremiumTab")
        object ShareTab : Tab("ShareTab")
    }

    private val mutableTab = MutableStateFlow<Tab>(Tab.HomeTab)

    val tabs: StateFlow<Tab> get() = mutableTab

    fun setSelectedTab(newTab: Tab) {
        mutableTab.value = newTab
    }
}
