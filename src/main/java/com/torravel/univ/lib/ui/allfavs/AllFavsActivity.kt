/*
 * Hosts a favorite-stops list fragment under a toolbar with an up arrow, and opens a route-times
 * screen for any stop picked there. The injected RouteMapSource supplies both the configs handed
 * to the fragment and the theme used for the next screen, chosen per the stop's agencyAndType.
 * Callers launch it through the companion start method.
 */
package com.torravel.univ.lib.ui.allfavs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.torravel.univ.databinding.ActivityAllFavsBinding
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.DefaultSecondLevelActivity
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import org.koin.android.ext.android.inject
import resources.AppStrings
import resources.ViewIds
import app.transit.data.RouteMapSource
import fentenor.FenteNorActivity
import favorites.StopFavoritesFragment
import favorites.StopFavoritesFragment.StopFavoritesListener

class AllFavsActivity : FenteNorActivity(), StopFavoritesListener {
    private lateinit var binding: ActivityAllFavsBinding
    private val configurationsProvider: RouteMapSource by inject()

    override fun getPresenter(): BasePresenter? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AllFavsActivity::class.java))
        }
    }

    /**
     * The map style built from the stop's agencyAndType supplies themeResId, so the route-times
     * screen is themed for that agency and type.
     */
    override fun onStopSelected(uiStop: UnivUiStop) {
        DefaultSecondLevelActivity.startStopRouteTimes(
            this,
            configurationsProvider.buildMapStyle(uiStop.agencyAndType).themeResId,
            uiStop
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllFavsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(AppStrings.txt_allfavs)
        }

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, StopFavoritesFragment.newInstance(configurationsProvider.getConfigs()), "AllFavsTag")
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The toolbar's up arrow simply finishes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
