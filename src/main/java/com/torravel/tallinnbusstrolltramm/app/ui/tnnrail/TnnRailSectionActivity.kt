/*
 * Provides the rail counterpart of the bus section screen: a bottom bar chooses between favorites,
 * a stop map and a route list, all built for TnnConfigurations.railType. Each tap is turned into a
 * Tab and written to the tabs view model. The activity's observer then swaps the container
 * fragment and updates the toolbar title, hiding the toolbar on the map tab. Stop and route
 * selections reported by the fragments are resolved to a map style through RouteMapSource and open
 * themed second-level screens.
 */
package com.torravel.tallinnbusstrolltramm.app.ui.tnnrail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.databinding.ActivityTnnRailSectionBinding
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import app.config.TnnConfigurations
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tabs.Tab
import app.tabs.Tab.RoutesListTab
import app.tabs.Tab.StopFavoritesTab
import app.tabs.Tab.EvroTixTab
import app.tabs.TabsViewModel
import app.routes.list.RouteListFragment
import app.transit.data.RouteMapSource
import fentenor.FenteNorActivity
import ui.stopfavorites.StopFavoritesFragment
import evrotix.EvroTixFragment

/**
 * Acts as the listener for all three hosted fragments, receiving their stop and route selections.
 */
class TnnRailSectionActivity : FenteNorActivity(),
    RouteListFragment.RouteListListener,
    EvroTixFragment.EvroTixFragmentListener,
    StopFavoritesFragment.StopFavoriteListener {

    /**
     * Holding the tab in a view model keeps the selection across configuration changes; the
     * activity only renders whatever value it emits.
     */
    private val viewModel3: TabsViewModel by viewModel()

    private val routeService: RouteMapSource by inject()

    private lateinit var binding: ActivityTnnRailSectionBinding

    companion object {
        fun start(
            context: Context,
        ) {
            context.startActivity(Intent(context, TnnRailSectionActivity::class.java))
        }

        /**
         * Maps the tapped item to a tab, with every unlisted id falling back to RoutesListTab. The
         * result goes through the view model instead of straight to showFragment, so the observer
         * stays the one place that switches fragments.
         */
        private fun onTabMenuItemSelected(
            activity: TnnRailSectionActivity, item: MenuItem
        ): Boolean {
            val tab = when (item.itemId) {
                R.id.tab_bus_stop_favorites -> StopFavoritesTab
                R.id.tab_bus_stops_map -> EvroTixTab
                else -> RoutesListTab
            }
            activity.viewModel3.setSelectedTab(tab)
            return true
        }

        /**
         * Order matters here: the fragment switch runs first, so for the map tab the title lands
         * on an action bar that is already hidden.
         */
        private fun onSelectedTabChanged(
            activity: TnnRailSectionActivity,
            tab: Tab
        ) {
            activity.showFragment(tab)
            activity.updateTitle(tab)
        }

        private fun onNavigationReselected(item: MenuItem) {
        }
    }

    /**
     * Only the favorites title differs from the bus section, using the next train string.
     */
    private fun updateTitle(tab: Tab) {
        val title = when (tab) {
            StopFavoritesTab -> getString(R.string.shared_tab_next_train)
            RoutesListTab -> getString(R.string.shared_tab_lines)
            EvroTixTab -> getString(R.string.shared_tab_stops_map_long)
        }
        supportActionBar?.title = title
    }

    /**
     * Builds fragments for a one-element list holding the rail type. The map starts at the
     * configured city centre as floats, zoom 14, with a 50000-metre limit passed as is.
     */
    private fun createFragment(tab: Tab): Fragment {
        val agencies = listOf(TnnConfigurations.railType)
        return when (tab) {
            StopFavoritesTab -> StopFavoritesFragment.newInstance(agencies)

            EvroTixTab -> EvroTixFragment.newInstance(
                configList = agencies,
                lat = TnnConfigurations.tallinnCenter.lat.toFloat(),
                lng = TnnConfigurations.tallinnCenter.lng.toFloat(),
                zoom = 14f,
                maxInitialAutoCenterDistanceMeters = 50000f
            )

            RoutesListTab -> RouteListFragment.create(agencies)
        }
    }

    /**
     * Not retained across recreation, unlike the view model, so after a restart it begins as null.
     */
    private var selectedTab: Tab? = null
    private fun showFragment(tab: Tab) {
        // Skips repeated emissions of the same tab so no extra transaction or fragment is created.
        if (selectedTab == tab) return

        val transation = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )

        // The outgoing fragment is removed, not hidden, so revisiting its tab creates a new
        // instance. When no tab was selected yet, the null tag finds nothing to remove.
        supportFragmentManager.findFragmentByTag(selectedTab?.tag)
            ?.let { transation.remove(it) }

        // Reuses a fragment already registered under the tab's tag, as after recreation, and
        // creates one only when none exists.
        supportFragmentManager.findFragmentByTag(tab.tag)
            ?.let { transation.show(it) }
            ?: transation.add(R.id.container, createFragment(tab), tab.tag)

        transation.commit()
        selectedTab = tab

        // The toolbar is hidden only for the map tab.
        if (tab == EvroTixTab) supportActionBar?.hide()
        else supportActionBar?.show()
    }

    /** When user clicks on stop in favorites list. */
    override fun onStopSelected(uiStop: UnivUiStop) {
        // The style's theme resource is reused to theme the stop route times screen.
        val iconRes = routeService.buildMapStyle(uiStop.agencyAndType).themeResId

        DefaultSecondLevelActivity.startStopRouteTimes(
            this, iconRes, uiStop
        )
    }

    /** When user clicks on stop in map. */
    override fun onStopSelected2(uiStop: UnivUiStop) {
        onStopSelected(uiStop)
    }

    /**
     * Checks shapes before posters, so shapes are chosen when both are available. If neither is
     * enabled, error throws IllegalStateException with the agency type in the message.
     */
    override fun onRouteSelected(route: UnivRoute) {
        val style = routeService.buildMapStyle(route.agencyAndType)
        when {
            style.hasGarlaLioShapes -> DefaultSecondLevelActivity.startGarlaLioShapes(
                this, style.themeResId, route.composedId, route.type
            )

            style.hasGarlaLioPosters -> DefaultSecondLevelActivity.startGarlaLioPosters(
                this, style.themeResId, route.composedId, route.type
            )

            else -> error("Check configuration Features for ${route.agencyAndType}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTnnRailSectionBinding.inflate(layoutInflater)
            .also {
                setContentView(it.root)
            }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.bottomBar.setOnNavigationItemSelectedListener {
            onTabMenuItemSelected(this, it)
        }

        binding.bottomBar.setOnNavigationItemReselectedListener {
            onNavigationReselected(it)
        }

        // Lifecycle-aware observation delivers tab changes only while this activity is active and
        // drops them once it is destroyed.
        viewModel3.getSelectedTab().observe(this) { tab ->
            onSelectedTabChanged(this, tab)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up in the toolbar closes the activity; all other items use the default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
