/*
 * Reads the widget id from the launch intent, takes the first route configuration from
 * RouteMapSource and builds the view model with it. Stops arrive once as an event and fill a
 * dropdown, while the state flow drives the progress indicator and the error text. Saving stores a
 * UnivUserWidget through the view model, redraws the widget at once and returns RESULT_OK with the
 * id.
 */
package com.torravel.univ.lib.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.transit.data.RouteMapSource
import com.torravel.univ.R
import com.torravel.univ.databinding.ActivityUnivWidgetConfigurationBinding
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.domain.entities.UnivUserWidget
import event.EventObserver
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.viewmodel.UnivWidgetConfigurationViewModel
import route.viewmodel.UnivWidgetConfigurationViewModel.UiState

/**
 * Opened by the launcher when a widget is placed: pick a stop of the first section, name the
 * widget and save.
 */
class UnivWidgetConfigurationActivity : AppCompatActivity() {

    /**
     * Lazy, so the intent is read in onCreate rather than at construction, when it is not yet set;
     * no extra gives INVALID_APPWIDGET_ID.
     */
    private val appWidgetId by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }
    /**
     * first() throws when there are no configurations; the same configuration feeds the view model
     * and the saved widget.
     */
    private val configuration by lazy { get<RouteMapSource>().getConfigs().first() }
    private val viewModel: UnivWidgetConfigurationViewModel by viewModel { parametersOf(configuration) }
    /**
     * Null until a dropdown item is tapped; the save button ignores taps while it is null.
     */
    private var selectedStop: UnivUiStop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving without saving cancels placing the widget.
        setResult(RESULT_CANCELED)
        val binding = ActivityUnivWidgetConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each item shows the stop name with its humanId in brackets, e.g. "Central (12)", and a
        // tapped position picks the same index in stops.
        viewModel.uiStops.observe(this, EventObserver { content ->
            @Suppress("UNCHECKED_CAST")
            val stops = content as List<UnivUiStop>
            binding.stopDropdown.setAdapter(
                ArrayAdapter(this, android.R.layout.simple_list_item_1, stops.map { "${it.stop.name} (${it.stop.humanId})" })
            )
            binding.stopDropdown.setOnItemClickListener { _, _, position, _ -> selectedStop = stops[position] }
        })
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.progressIndicator.isVisible = state == UiState.Initial || state == UiState.Loading
                binding.stopLayout.error = if (state == UiState.Error) getString(R.string.generic_error) else null
            }
        }
        binding.actionButton.setOnClickListener {
            val uiStop = selectedStop ?: return@setOnClickListener
            val userWidget = UnivUserWidget(
                appWidgetId, configuration, uiStop.stop.agencyAndId, uiStop.stop.humanId,
                binding.nameEditText.text.toString(),
            )
            viewModel.save(userWidget)
            // Redrawing here rather than waiting for the next onUpdate shows the chosen stop as
            // soon as the activity closes.
            UnivWidgetProvider.updateWidget(this, appWidgetId, userWidget)
            // The launcher keeps the widget only if the result carries EXTRA_APPWIDGET_ID with
            // RESULT_OK.
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
    }
}
