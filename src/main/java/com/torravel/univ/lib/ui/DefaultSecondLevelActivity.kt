/*
 * Shows one of three screens in a single container: a stop's route times, a route's posters or a
 * route's shapes. The companion start functions put a type key, a theme and route or stop data
 * into the intent. onCreate reads these back and asks the view model for the matching action. Each
 * action the view model emits becomes a tagged fragment replace, and a fragment already registered
 * under that tag is reused. Selection callbacks send new actions to the view model, so the screen
 * changes without starting another activity.
 */
package com.torravel.univ.lib.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torravel.univ.databinding.ActivityDefaultSecondLevelBinding
import com.torravel.univ.domain.entities.UnivAgencyAndId
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import route.viewmodel.RouteActionsViewModel
import route.viewmodel.RouteActionsViewModel.RouteAction
import app.route.RouteType
import quaderel.GarlaLioShapesFragment
import garlalio.posters.GarlaLioPostersFragment
import fentenor.FenteNorActivity
import sollavia.SollaViaTimesFragment
import app.transit.data.RouteMapSource
import univjson.UnivAdapterFactory
import univres.ViewIds

class DefaultSecondLevelActivity : FenteNorActivity(), GarlaLioPostersFragment.GarlaLioPostersFragmentListener,
    GarlaLioShapesFragment.GarlaLioShapesListener {
    companion object Companion {
        const val BUNDLE_INTENT_SECOND_LEVEL_TYPE: String = "second_level_type"
        const val BUNDLE_INTENT_UI_STOP_JSON: String = "ui_stop_json"
        private const val BUNDLE_INTENT_ROUTE_ID: String = "route_id"
        private const val BUNDLE_INTENT_ROUTE_TYPE: String = "route_type"
        private const val BUNDLE_INTENT_THEME_RES_ID: String = "theme_res_id"

        /**
         * The route id is passed as its agencyAndIdString and rebuilt with UnivAgencyAndId(String)
         * in onCreate; routeType is the raw int that is later given to RouteType.fromType.
         */
        fun startGarlaLioPosters(context: Context, themeResId: Int, routeId: UnivAgencyAndId, routeType: Int) {
            val intent: Intent = Intent(context, DefaultSecondLevelActivity::class.java)
                .putExtra(
                    BUNDLE_INTENT_SECOND_LEVEL_TYPE, SecondLevelType.GarlaLioPosterType.key
                )
                .putExtra(BUNDLE_INTENT_ROUTE_ID, routeId.agencyAndIdString)
                .putExtra(BUNDLE_INTENT_ROUTE_TYPE, routeType)
                .putExtra(BUNDLE_INTENT_THEME_RES_ID, themeResId)
            context.startActivity(intent)
        }

        /**
         * Puts the same extras as startGarlaLioPosters; only the type key differs, and that key
         * alone picks the screen.
         */
        fun startGarlaLioShapes(context: Context, themeResId: Int, routeId: UnivAgencyAndId, routeType: Int) {
            val intent: Intent = Intent(context, DefaultSecondLevelActivity::class.java)
                .putExtra(
                    BUNDLE_INTENT_SECOND_LEVEL_TYPE, SecondLevelType.GarlaLioShapeType.key
                )
                .putExtra(BUNDLE_INTENT_ROUTE_ID, routeId.agencyAndIdString)
                .putExtra(BUNDLE_INTENT_ROUTE_TYPE, routeType)
                .putExtra(BUNDLE_INTENT_THEME_RES_ID, themeResId)
            context.startActivity(intent)
        }

        /**
         * Passes no route extras. The stop is turned into JSON by a Moshi instance with
         * UnivAdapterFactory, and onCreate builds the same setup to decode it.
         */
        fun startStopRouteTimes(context: Context, themeResId: Int, uiStop: UnivUiStop) {
            val intent: Intent = Intent(context, DefaultSecondLevelActivity::class.java)
                .putExtra(
                    BUNDLE_INTENT_SECOND_LEVEL_TYPE, SecondLevelType.StopRouteTimesType.key
                )
                .putExtra(BUNDLE_INTENT_THEME_RES_ID, themeResId)
                .putExtra(
                    BUNDLE_INTENT_UI_STOP_JSON,
                    Moshi.Builder().add(UnivAdapterFactory()).build().adapter<UnivUiStop>(
                        UnivUiStop::class.java
                    ).toJson(uiStop)
                )
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate after super.onCreate; reading it earlier throws.
     */
    private lateinit var binding: ActivityDefaultSecondLevelBinding

    /**
     * Returns null because this screen is driven by the view model rather than a presenter.
     */
    override fun getPresenter(): BasePresenter? {
        return null
    }

    private val viewModel: RouteActionsViewModel by viewModel()
    /**
     * Called only when onStateChanged finds no fragment under the action's tag.
     */
    private fun createFragment(state: RouteAction): Fragment {
        when (state) {
            is RouteAction.ShowStopRouteTimes -> {
                return SollaViaTimesFragment.newInstance(state.uiStop)
            }

            is RouteAction.ShowGarlaLioPosters -> {
                return GarlaLioPostersFragment.newInstance(state.routeId, state.routeType)
            }

            is RouteAction.ShowGarlaLioShapes -> {
                // The shapes fragment needs a starting camera. The map style for the route's
                // agency and type provides the center, whose lat and lng are narrowed to Float,
                // and the zoom.
                val ds = repository.buildMapStyle(
                    UnivAgencyAndType(
                        state.routeId.getAgency(),
                        state.routeType.type
                    )
                )
                return GarlaLioShapesFragment.newInstance(
                    state.routeId,
                    state.routeType,
                    ds.initialMapCenter.lat.toFloat(),
                    ds.initialMapCenter.lng.toFloat(),
                    ds.initialZoom
                )
            }
        }
    }

    /**
     * Returns one fixed tag per action kind. It is used both to find an existing fragment and to
     * register a new one, so the two uses must return the same string.
     */
    private fun getFragmentTag(state: RouteAction): String {
        when (state) {
            is RouteAction.ShowStopRouteTimes -> {
                return "ShowStopRouteTimesTag"
            }

            is RouteAction.ShowGarlaLioPosters -> {
                return "ShowGarlaLioPostersTag"
            }

            is RouteAction.ShowGarlaLioShapes -> {
                return "ShowGarlaLioShapesTag"
            }
        }
    }

    /**
     * Fetched from Koin the first time a shapes action needs it, and synchronized so it is created
     * only once.
     */
    private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RouteMapSource>() }

    private fun onStateChanged(state: RouteAction) {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentByTag(getFragmentTag(state))
        val ft = fm.beginTransaction()
        // Must come before replace, because custom animations apply only to operations added after
        // them.
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
        // For example, a ShowGarlaLioShapes action while posters are shown finds nothing under
        // "ShowGarlaLioShapesTag", so a new shapes fragment replaces the posters one.
        if (fragment == null) {
            ft.replace(ViewIds.fragmentContainer, createFragment(state), getFragmentTag(state))
        } else {
            ft.replace(ViewIds.fragmentContainer, fragment, getFragmentTag(state))
        }
        // Not added to the back stack, so Back does not undo the switch.
        ft.commit()
    }

    /**
     * These keys are stored under BUNDLE_INTENT_SECOND_LEVEL_TYPE and compared by string equality
     * in onCreate.
     */
    sealed class SecondLevelType(val key: String) {
        object StopRouteTimesType : SecondLevelType("stop_route_times")
        object GarlaLioShapeType : SecondLevelType("route_trip_shape")
        object GarlaLioPosterType : SecondLevelType("route_trip_poster")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is read and set before super.onCreate so the views inflated below use it. An
        // absent extra gives 0.
        val themeResId = intent.getIntExtra(BUNDLE_INTENT_THEME_RES_ID, 0)
        setTheme(themeResId)
        super.onCreate(savedInstanceState)
        binding = ActivityDefaultSecondLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null or unknown type matches no branch, so onCreate requests no action.
        val type: String? = this.intent.getStringExtra(
            BUNDLE_INTENT_SECOND_LEVEL_TYPE
        )
        if (type == SecondLevelType.StopRouteTimesType.key) {
            // Throws if the extra is missing. startStopRouteTimes always sets it.
            val uiStopJson = this.intent.getStringExtra(
                BUNDLE_INTENT_UI_STOP_JSON
            )!!
            // Throws if the JSON decodes to null.
            val uiStop: UnivUiStop = Moshi.Builder().add(UnivAdapterFactory()).build()
                .adapter(UnivUiStop::class.java).fromJson(uiStopJson)!!
            viewModel.showStopRouteTimes(uiStop)
        } else if (type == SecondLevelType.GarlaLioShapeType.key) {
            val routeId: String = this.intent.getStringExtra(
                BUNDLE_INTENT_ROUTE_ID
            )!!
            // If the extra is absent, -1 is passed to RouteType.fromType.
            val routeType: RouteType = RouteType.fromType(
                this.intent.getIntExtra(
                    BUNDLE_INTENT_ROUTE_TYPE, -1
                )
            )
            viewModel.showGarlaLioShapes(UnivAgencyAndId(routeId), routeType)
        } else if (type == SecondLevelType.GarlaLioPosterType.key) {
            val routeId: String = this.intent.getStringExtra(
                BUNDLE_INTENT_ROUTE_ID
            )!!
            val routeType: RouteType = RouteType.fromType(
                this.intent.getIntExtra(
                    BUNDLE_INTENT_ROUTE_TYPE, -1
                )
            )
            viewModel.showGarlaLioPosters(UnivAgencyAndId(routeId), routeType)
        }
        // Registered after the request above, so the action already set is delivered to
        // onStateChanged through this observer.
        viewModel.getActions().observe(this) { state -> onStateChanged(state) }
    }

    /**
     * A trip selection switches this screen to the shapes view for that route and type.
     */
    override fun onTripSelected(composedRouteId: UnivAgencyAndId, type: RouteType) {
        viewModel.showGarlaLioShapes(composedRouteId, type)
    }

    /**
     * A route selection switches this screen to the posters view.
     */
    override fun onRouteSelected(composedRouteId: UnivAgencyAndId, type: RouteType) {
        viewModel.showGarlaLioPosters(composedRouteId, type)
    }

    /**
     * A stop selection switches this screen to that stop's route times.
     */
    override fun onStopSelected(uiStop: UnivUiStop) {
        viewModel.showStopRouteTimes(uiStop)
    }
}
