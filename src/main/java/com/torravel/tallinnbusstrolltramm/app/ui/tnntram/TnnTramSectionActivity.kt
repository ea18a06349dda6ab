/*
 * Runs the tram section as a three-tab screen: bottom-bar taps go to TramTabViewModel, and its
 * selected-tab LiveData decides which fragment sits in R.id.container and what the toolbar shows.
 * Fragments report stop and route picks back through the listener interfaces. Each pick is turned
 * into a theme via RouteMapSource.buildMapStyle before a DefaultSecondLevelActivity screen is
 * started. Every fragment is built with a filter holding only TnnConfigurations.tramType, and
 * selectedTab records the attached tab so the next switch can detach it.
 */
package com.torravel.tallinnbusstrolltramm.app.ui.tnntram

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.databinding.ActivityTnnTramSectionBinding
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.routes.list.RouteListFragment
import app.transit.data.RouteMapSource
import fentenor.FenteNorActivity
import ui.stopfavorites.StopFavoritesFragment
import app.config.TnnConfigurations
import app.tabs2.Tab as TramTab
import app.tabs2.TabViewModel as TramTabViewModel
import ui.evrotix.EvroTixWithTripShapesFragment

class TnnTramSectionActivity : FenteNorActivity(),
  RouteListFragment.RouteListListener,
  EvroTixWithTripShapesFragment.EvroTixListener,
  StopFavoritesFragment.StopFavoriteListener {

  private lateinit var binding: ActivityTnnTramSectionBinding
  /**
   * Null until the first emission and again after recreation, since a new activity instance starts
   * empty; showTab therefore looks fragments up by tag instead of assuming none exist.
   */
  private var selectedTab: TramTab? = null

  private val viewModel: TramTabViewModel by viewModel()
  private val featureConfig: RouteMapSource by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTnnTramSectionBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.toolbar)
    with(supportActionBar) {
      this?.setDisplayHomeAsUpEnabled(true)
      this?.setDisplayShowHomeEnabled(true)
    }
    with(binding) {
      bottomBar.setOnNavigationItemSelectedListener { onBottomNavSelected(it) }
      bottomBar.setOnNavigationItemReselectedListener { onBottomNavReselected(it) }
    }
    // The view model holds the chosen tab, so after recreation the observer delivers it again and
    // the matching fragment is reattached; nothing fills the container until it emits.
    viewModel.getSelectedTab().observe(this) { onTabSelected(this, it) }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    when (item.itemId) {
      android.R.id.home -> {
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }

  override fun onStopSelected(uiStop: UnivUiStop) {
    val routeConfig = (featureConfig.buildMapStyle(uiStop.config))
    // The theme comes from the stop's own config, so the route-times screen is styled per stop.
    DefaultSecondLevelActivity.startStopRouteTimes(this, routeConfig.themeResId, uiStop)
  }

  override fun onRouteSelected(route: UnivRoute) {
    val routeConfig = (featureConfig.buildMapStyle(route.agencyAndType))
    // Posters win when both flags are set; with neither set, error throws IllegalStateException,
    // which nothing here catches.
    if (routeConfig.hasGarlaLioPosters) {
      DefaultSecondLevelActivity.startGarlaLioPosters(this, routeConfig.themeResId, route.composedId, route.type)
    } else if (routeConfig.hasGarlaLioShapes) {
      DefaultSecondLevelActivity.startGarlaLioShapes(this, routeConfig.themeResId, route.composedId, route.type)
    } else {
      error("Check configuration Features for ${route.agencyAndType}")
    }
  }

  /**
   * Handled exactly like onStopSelected.
   */
  override fun onStopSelected3(uiStop: UnivUiStop) {
    val routeConfig = (featureConfig.buildMapStyle(uiStop.config))
    DefaultSecondLevelActivity.startStopRouteTimes(this, routeConfig.themeResId, uiStop)
  }

  private fun onBottomNavSelected(menuItem: MenuItem): Boolean {
    // Any item id other than the favorites and map ids falls back to the routes list; returning
    // true lets the bottom bar mark the item as selected.
    val selectedTab = when (menuItem.itemId) {
      R.id.tab_bus_stop_favorites -> TramTab.FavoritesTab
      R.id.tab_bus_stops_map -> TramTab.EvroTixTab
      else -> TramTab.RoutesListTab
    }
    viewModel.selectTab(selectedTab)
    return true
  }

  /**
   * Having this empty handler registered stops a tap on the current item from reaching
   * onBottomNavSelected again.
   */
  private fun onBottomNavReselected(menuItem: MenuItem) {
    // Do nothing
  }

  private fun onTabSelected(
    context: TnnTramSectionActivity,
    tab: TramTab,
  ) {
    context.showTab(tab)
    context.updateTitle(tab)
  }

  private fun showTab(tab: TramTab) {
    // Avoids an empty transaction when the tab is unchanged, while onTabSelected still reapplies
    // the title.
    if (selectedTab == tab) return
    supportFragmentManager.commit {
      setCustomAnimations(
        android.R.animator.fade_in,
        android.R.animator.fade_out,
      )
      // Detaching instead of removing keeps the old fragment and its state in the manager, so
      // switching back can simply attach it.
      supportFragmentManager.findFragmentByTag(selectedTab?.tag)?.let { fragment ->
        detach(fragment)
      }
      // A fragment with this tag can already exist after an earlier detach or a restore; a new one
      // is created only when none is found.
      supportFragmentManager.findFragmentByTag(tab.tag).let { fragment ->
        if (fragment == null) {
          add(R.id.container, tab.createFragment(), tab.tag)
        } else {
          attach(fragment)
        }
      }
    }
    selectedTab = tab
    // The map tab runs without the toolbar, and every other tab brings it back.
    if (tab == TramTab.EvroTixTab) {
      supportActionBar?.hide()
    } else {
      supportActionBar?.show()
    }
  }

  private fun updateTitle(tab: TramTab) {
    supportActionBar?.title = when (tab) {
      TramTab.FavoritesTab -> getString(R.string.shared_tab_next_tram_long)
      TramTab.RoutesListTab -> getString(R.string.shared_tab_lines)
      TramTab.EvroTixTab -> getString(R.string.shared_tab_stops_map_long)
    }
  }

  private fun TramTab.createFragment(): Fragment {
    // Every tab here sees only tram data.
    val filter = listOf(TnnConfigurations.tramType)
    return when (this) {
      TramTab.FavoritesTab -> {
        StopFavoritesFragment.newInstance(filter)
      }

      TramTab.EvroTixTab -> {
        // Opens centred on TnnConfigurations.tallinnCenter, with the coordinates narrowed to Float
        // and 14f and 50000f passed through as given.
        EvroTixWithTripShapesFragment.create(
          filter,
          TnnConfigurations.tallinnCenter.lat.toFloat(),
          TnnConfigurations.tallinnCenter.lng.toFloat(), 14f, 50000f,
        )
      }

      TramTab.RoutesListTab -> RouteListFragment.create(filter)
    }
  }

  companion object {
    /**
     * Starts with no extras; the first tab shows once the view model emits a selection.
     */
    fun launch(context: Context) {
      context.startActivity(
        Intent(context, TnnTramSectionActivity::class.java),
      )
    }
  }
}
