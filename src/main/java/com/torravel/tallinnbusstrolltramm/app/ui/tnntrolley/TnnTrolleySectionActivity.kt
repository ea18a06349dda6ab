/*
 * Runs the trolley section with the same three-tab pattern: bottom-bar taps update TabViewModel,
 * and its selected-tab LiveData picks the fragment in R.id.container and the toolbar title. The
 * fragments call back through the listener interfaces when a stop or route is chosen. Each choice
 * is themed via RouteMapSource.buildMapStyle and opened as a DefaultSecondLevelActivity screen.
 * Fragments are filtered to TnnConfigurations.trolleyType, and the map tab uses EvroTixFragment.
 */
package com.torravel.tallinnbusstrolltramm.app.ui.tnntrolley

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.databinding.ActivityTnnTrolleySectionBinding
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.routes.list.RouteListFragment
import app.transit.data.RouteMapSource
import fentenor.FenteNorActivity
import ui.stopfavorites.StopFavoritesFragment
import evrotix.EvroTixFragment
import app.config.TnnConfigurations
import app.tabs2.Tab
import app.tabs2.TabViewModel

class TnnTrolleySectionActivity : FenteNorActivity(),
  RouteListFragment.RouteListListener,
  EvroTixFragment.EvroTixFragmentListener,
  StopFavoritesFragment.StopFavoriteListener {

  private lateinit var binding: ActivityTnnTrolleySectionBinding
  /**
   * Tracks the attached tab for the next detach; a recreated activity starts with null here even
   * though fragments may have been restored.
   */
  private var selectedTab: Tab? = null

  private val viewModel: TabViewModel by viewModel()
  private val featureConfig: RouteMapSource by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTnnTrolleySectionBinding.inflate(layoutInflater)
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
    // Because the selection lives in the view model, a recreated activity gets the last tab
    // redelivered here and shows it again.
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
    // Styling follows the stop's config rather than a fixed trolley theme.
    DefaultSecondLevelActivity.startStopRouteTimes(this, routeConfig.themeResId, uiStop)
  }

  override fun onRouteSelected(route: UnivRoute) {
    val routeConfig = (featureConfig.buildMapStyle(route.agencyAndType))
    // Posters are checked before shapes; if neither flag is set, error throws
    // IllegalStateException uncaught in this method.
    if (routeConfig.hasGarlaLioPosters) {
      DefaultSecondLevelActivity.startGarlaLioPosters(this, routeConfig.themeResId, route.composedId, route.type)
    } else if (routeConfig.hasGarlaLioShapes) {
      DefaultSecondLevelActivity.startGarlaLioShapes(this, routeConfig.themeResId, route.composedId, route.type)
    } else {
      error("Check configuration Features for ${route.agencyAndType}")
    }
  }

  /**
   * Same handling as onStopSelected.
   */
  override fun onStopSelected2(uiStop: UnivUiStop) {
    val routeConfig = (featureConfig.buildMapStyle(uiStop.config))
    DefaultSecondLevelActivity.startStopRouteTimes(this, routeConfig.themeResId, uiStop)
  }

  private fun onBottomNavSelected(menuItem: MenuItem): Boolean {
    // Unmatched item ids land on the routes list; the true result tells the bottom bar to
    // highlight the tapped item.
    val selectedTab = when (menuItem.itemId) {
      R.id.tab_bus_stop_favorites -> Tab.FavoritesTab
      R.id.tab_bus_stops_map -> Tab.EvroTixTab
      else -> Tab.RoutesListTab
    }
    viewModel.selectTab(selectedTab)
    return true
  }

  /**
   * Registered only so that tapping the active item is not passed to onBottomNavSelected again.
   */
  private fun onBottomNavReselected(menuItem: MenuItem) {
    // Do nothing
  }

  private fun onTabSelected(
    context: TnnTrolleySectionActivity,
    tab: Tab,
  ) {
    context.showTab(tab)
    context.updateTitle(tab)
  }

  private fun showTab(tab: Tab) {
    // Same tab means no fragment transaction, though onTabSelected still sets the title.
    if (selectedTab == tab) return
    supportFragmentManager.commit {
      setCustomAnimations(
        android.R.animator.fade_in,
        android.R.animator.fade_out,
      )
      // The previous fragment is detached, not removed, so its view state can come back on attach.
      supportFragmentManager.findFragmentByTag(selectedTab?.tag)?.let { fragment ->
        detach(fragment)
      }
      // Reuses a fragment restored by the manager or detached earlier, and creates one only when
      // the tag finds nothing.
      supportFragmentManager.findFragmentByTag(tab.tag).let { fragment ->
        if (fragment == null) {
          add(R.id.container, tab.createFragment(), tab.tag)
        } else {
          attach(fragment)
        }
      }
    }
    selectedTab = tab
    // The toolbar is hidden on the map tab and shown again on the other two.
    if (tab == Tab.EvroTixTab) {
      supportActionBar?.hide()
    } else {
      supportActionBar?.show()
    }
  }

  private fun updateTitle(tab: Tab) {
    supportActionBar?.title = when (tab) {
      Tab.FavoritesTab -> getString(R.string.shared_tab_next_trolley_long)
      Tab.RoutesListTab -> getString(R.string.shared_tab_lines)
      Tab.EvroTixTab -> getString(R.string.shared_tab_stops_map_long)
    }
  }

  private fun Tab.createFragment(): Fragment {
    // All three tabs are limited to trolley data.
    val filter = listOf(TnnConfigurations.trolleyType)
    return when (this) {
      Tab.FavoritesTab -> {
        StopFavoritesFragment.newInstance(filter)
      }

      Tab.EvroTixTab -> {
        // Centred on TnnConfigurations.tallinnCenter, with lat and lng converted to Float and 14f
        // and 50000f handed over unchanged.
        EvroTixFragment.newInstance(
          filter,
          TnnConfigurations.tallinnCenter.lat.toFloat(),
          TnnConfigurations.tallinnCenter.lng.toFloat(), 14f, 50000f,
        )
      }

      Tab.RoutesListTab -> RouteListFragment.create(filter)
    }
  }

  companion object {
    /**
     * Opens the section with a bare intent; which tab appears depends on the view model's first
     * emission.
     */
    fun launch(context: Context) {
      context.startActivity(
        Intent(context, TnnTrolleySectionActivity::class.java),
      )
    }
  }
}
