/*
 * Shows the user's favorite stops in a list, with a stop-search autocomplete and bottom-sheet
 * dialogs to rename or delete a favorite. The view model is built from the agency list decoded
 * from the fragment arguments, so the fragment must be created through newInstance or otherwise
 * get those arguments before first use. The view model's state LiveData decides which layouts, the
 * progress indicator or the retry views are visible, and its event LiveData opens dialogs or
 * forwards a chosen stop to the host activity. User actions in the list, autocomplete and dialogs
 * go back to the view model through selectStop, requestDeleteFavorite, requestEditFavorite,
 * deleteFavorite, insertFavorite and retry. Both view bindings are valid only between onCreateView
 * and onDestroyView.
 */
package ui.stopfavorites

import adapters.GenericAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import args.ArgsCodec
import diffs.StopFavoriteItemCallback
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.torravel.univ.R
import com.torravel.univ.databinding.AutocompleteUnivUiStopFavoriteBinding
import com.torravel.univ.databinding.BottomSheetFragmentEditOrDeleteBinding
import com.torravel.univ.databinding.FragmentStopFavoritesListBinding
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.stopfavslist.UnivUiStopFavoriteHolder
import com.alrofen.transit.shared.R as SharedR
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import ui.common.DropdownBinder
import ui.common.RetryController
import event.EventObserver
import app.mapping.ConfigurationFeatures
import model.UiStopFavorite
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.univ.sorting.UnivStopComparator
import app.transit.data.RouteMapSource
import app.util.dpToPx
import app.util.hide
import app.util.hideKeyboard
import app.util.show
import route.viewmodel.StopFavoritesViewModel

class StopFavoritesFragment : Fragment() {

    private var _binding: FragmentStopFavoritesListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only
     * view-lifecycle code may use it.
     */
    private val binding get() = _binding!!
    private var _retryBinding: SharedRetryBinding? = null
    private val retryBinding get() = _retryBinding!!
    /**
     * Set in onAttach from the host context, which must implement StopFavoriteListener.
     */
    private var listener: StopFavoriteListener? = null
    private val sortHelper = ArgsCodec()

    /**
     * Created lazily on first access, which reads requireArguments(); without arguments that
     * throws IllegalStateException.
     */
    private val viewModel: StopFavoritesViewModel by viewModel {
        parametersOf(getConfigList(requireArguments()))
    }

    private val favoritesService: RouteMapSource by inject()
    private val stateController = RetryController()
    private val stopsList = DropdownBinder<UnivUiStop>()

    /**
     * Lazy, so building it also forces the view model to be created; the diff callback lets
     * submitList work out item changes between lists.
     */
    private val favoritesAdapter: GenericAdapter<UiStopFavorite, UnivUiStopFavoriteHolder> by lazy {
        GenericAdapter(
            layoutId = R.layout.view_holder_univ_ui_stop_favorite,
            clazz = UnivUiStopFavoriteHolder::class.java,
            viewModel,
            StopFavoriteItemCallback()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with ClassCastException when the host activity does not implement the
        // listener interface.
        listener = context as? StopFavoriteListener
            ?: throw ClassCastException("$context must implement StopFavoritesFragmentListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStopFavoritesListBinding.inflate(inflater, container, false)
        // The retry views are bound from the same root, so they are part of this fragment's layout
        // rather than a separate inflation.
        _retryBinding = SharedRetryBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings here keeps the fragment from holding destroyed views while it
        // outlives its view.
        _binding = null
        _retryBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before the state observer is added, so the showRetry and hideRetry calls made from
        // state callbacks find the controller already bound.
        setupRetry(retryBinding, viewModel::retry)
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))
            adapter = favoritesAdapter
        }

        // Observed with the view lifecycle owner so that no state reaches the binding after
        // onDestroyView has nulled it.
        viewModel.getViewState().observe(viewLifecycleOwner, ::onViewStateChanged)

        // The when is used as an expression through .exhaustive, so the compiler requires every
        // ViewEvent subtype to be handled here.
        viewModel.getEvents().observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is StopFavoritesViewModel.ViewEvent.StopSelected -> listener?.onStopSelected(event.uiStop)
                is StopFavoritesViewModel.ViewEvent.StopLongPress -> showEditOrDeleteSheet(
                    event.uiStopFavorite,
                    event.isPremium
                )

                is StopFavoritesViewModel.ViewEvent.ShowDeleteConfirmationDialog -> showStopDialog(event.uiStopFavorite)
                is StopFavoritesViewModel.ViewEvent.ShowEditConfirmationDialog -> showEditDialog(event.uiStopFavorite)
            }.exhaustive
        })

        // Suggestion text is "humanId - name"; for example, a stop with humanId 42 and name
        // Central shows as "42 - Central". Picking a suggestion hides the keyboard, which assumes
        // the host is an AppCompatActivity, and then passes the stop to the view model.
        setupAutoComplete(
            requireContext(),
            binding.autoCompleteText,
            getString(R.string.univ_select_stop_among_suggested),
            R.layout.autocomplete_univ_ui_stop_favorite,
            ::bindSuggestion,
            { "${it.stop.humanId} - ${it.stop.name}" },
            { item ->
                (activity as AppCompatActivity).hideKeyboard()
                viewModel.selectStop(item)
            },
            UnivStopComparator()
        )
        binding.floatingButton.setOnClickListener(::onAddClicked)
    }

    /**
     * Fills one suggestion row. The agency's configuration features decide whether the stop's
     * humanId and separator are shown, and the route chip colors and service icon come from the
     * same source.
     */
    private fun bindSuggestion(view: View, uiStop: UnivUiStop): View {
        val bind = AutocompleteUnivUiStopFavoriteBinding.bind(view)
        val mapSource: ConfigurationFeatures = favoritesService.buildMapStyle(uiStop.agencyAndType)

        if (mapSource.hasToShowHumanIdInStop) {
            bind.titleText.text = uiStop.stop.humanId
            bind.titleText.show()
            bind.separator.show()
        } else {
            bind.titleText.hide()
            bind.separator.hide()
        }
        bind.subtitleText.text = uiStop.stop.name

        // Rows may be reused views, so old chips are cleared first; otherwise chips from an
        // earlier stop would pile up.
        bind.chipGroup.removeAllViews()

        for (route in uiStop.routes) {
            val routeColor: String = mapSource.defaultRouteIconColoringLogic(route)

            val chip = Chip(view.context, null, R.attr.routeChipStyle)
            chip.isClickable = false
            // The coloring logic returns hex without "#", so "FF0000" becomes "#FF0000";
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#${routeColor}"))
            // Chip height is fixed at 20 dp converted to pixels, and width wraps the route's
            // humanId.
            chip.layoutParams = ChipGroup.LayoutParams(
                ChipGroup.LayoutParams.WRAP_CONTENT,
                view.context.dpToPx(20f)
            )
            chip.text = route.humanId
            bind.chipGroup.addView(chip)
        }
        bind.icon.setImageResource(mapSource.serviceIconResId)
        return bind.root
    }

    /**
     * Opens a help dialog with a single OK button that only dismisses it.
     */
    private fun onAddClicked(view: View) {
        MaterialAlertDialogBuilder(requireContext())
            .setIcon(R.drawable.ic_help)
            .setMessage("  ")
            .setTitle(R.string.univ_favorites_help_title)
            .setPositiveButton(SharedR.string.ok, this::dismissDialog).show()
    }

    /**
     * The signature matches DialogInterface.OnClickListener so it can be passed as a method
     * reference; the button index is not used.
     */
    private fun dismissDialog(dialogInterface: DialogInterface, p: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Final delete confirmation: the favorite is deleted only when OK is pressed, and Cancel just
     * closes the sheet.
     */
    private fun showStopDialog(uiStopFavorite: UiStopFavorite) {
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        // The non-null assertion throws if the delete drawable cannot be loaded.
        val deleteIcon = AppCompatResources.getDrawable(requireContext(), SharedR.drawable.ic_delete)!!
        dialog.apply {
            icon(drawable = deleteIcon)
            title(SharedR.string.delete_favorite_title)
            message(SharedR.string.delete_favorite_message)
            positiveButton(SharedR.string.ok) { viewModel.deleteFavorite(uiStopFavorite) }
            negativeButton(SharedR.string.cancel)
        }.show()
    }

    /**
     * Long-press sheet offering edit or delete; the subtitle is visible only for users who are not
     * premium.
     */
    private fun showEditOrDeleteSheet(
        uiStopFavorite: UiStopFavorite,
        isPremium: Boolean
    ) {
        val bindingDialog = BottomSheetFragmentEditOrDeleteBinding.inflate(layoutInflater, null, false)

        if (isPremium) {
            bindingDialog.subtitleText.hide()
        } else {
            bindingDialog.subtitleText.show()
        }

        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(view = bindingDialog.root)
            bindingDialog.deleteRow.setOnClickListener {
                // Delete runs 200 ms after the tap, posted on the sheet's root view, and then
                // dismisses and asks the view model to delete; edit dismisses and asks at once.
                bindingDialog.root.postDelayed({
                    dismiss()
                    viewModel.requestDeleteFavorite(uiStopFavorite)
                }, 200)
            }
            bindingDialog.editRow.setOnClickListener {
                dismiss()
                viewModel.requestEditFavorite(uiStopFavorite)
            }
        }
    }

    /**
     * Rename dialog. The text field is filled after the dialog shows, and OK saves a copy of the
     * favorite through insertFavorite.
     */
    private fun showEditDialog(uiStopFavorite: UiStopFavorite) {
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            customView(R.layout.dialog_edit_favorite_name)
            positiveButton(SharedR.string.ok) {
                val inputValue = it.getCustomView()
                    .findViewById<TextInputEditText>(R.id.favorite_name_et).text

                // An empty name clears the custom name of the favorite
                when {
                    // Null or "" stores customName = null, so the custom name is cleared; any
                    // other text, whitespace included, is stored as typed, so "Home" becomes
                    // "Home".
                    inputValue.isNullOrEmpty() -> viewModel.insertFavorite(
                        uiStopFavorite.copy(
                            favorite = uiStopFavorite.favorite.copy(customName = null)
                        )
                    )

                    else -> viewModel.insertFavorite(
                        uiStopFavorite.copy(
                            favorite = uiStopFavorite.favorite.copy(customName = inputValue.toString())
                        )
                    )
                }
            }
            negativeButton(SharedR.string.cancel)
        }.show {
            with(getCustomView().findViewById<TextInputEditText>(R.id.favorite_name_et)) {
                // Filled only when a custom name exists; otherwise the field keeps its layout
                // default.
                uiStopFavorite.favorite.customName?.let { this.setText(it) }
            }
        }
    }

    /**
     * Success shows the data, Idle shows loading and Error shows the retry views; the when must
     * cover every ViewState.
     */
    private fun onViewStateChanged(viewState: StopFavoritesViewModel.ViewState) {
        when (viewState) {
            is StopFavoritesViewModel.ViewState.Success -> showFavorites(
                viewState.uiStopFavorites,
                viewState.allUiStops
            )

            is StopFavoritesViewModel.ViewState.Idle -> showLoadingState()
            is StopFavoritesViewModel.ViewState.Error -> showEmptyState()
        }.exhaustive
    }

    /**
     * Used for the Error state: everything but the retry views is hidden.
     */
    private fun showEmptyState() {
        binding.progressIndicator.hide()
        binding.textInputLayout.hide()
        binding.firstLayout.hide()
        binding.secondLayout.hide()
        showRetry()
    }

    /**
     * Only the progress indicator is visible while loading.
     */
    private fun showLoadingState() {
        binding.progressIndicator.show()
        binding.textInputLayout.hide()
        binding.firstLayout.hide()
        binding.secondLayout.hide()
        hideRetry()
    }

    /**
     * Refreshes the autocomplete stops and the list, then picks the layouts by favorite count: 0
     * shows firstLayout, 1 shows secondLayout, and 2 or more shows neither. The floating button
     * appears only from 2 favorites upward, so 3 favorites hide both layouts and show it.
     */
    private fun showFavorites(uiStopFavorites: List<UiStopFavorite>, allUiStops: List<UnivUiStop>) {
        updateStops(allUiStops.toTypedArray())
        favoritesAdapter.submitList(uiStopFavorites)
        binding.progressIndicator.hide()
        binding.textInputLayout.show()
        when (uiStopFavorites.size) {
            0 -> {
                binding.firstLayout.show()
                binding.secondLayout.hide()
                binding.floatingButton.hide()
            }

            1 -> {
                binding.firstLayout.hide()
                binding.secondLayout.show()
                binding.floatingButton.hide()
            }

            else -> {
                binding.firstLayout.hide()
                binding.secondLayout.hide()
                binding.floatingButton.show()
            }
        }
        hideRetry()
    }

    // Reads the agency configuration list passed as fragment arguments
    fun getConfigList(bundle: Bundle): List<UnivAgencyAndType> = sortHelper.fromBundle(bundle)

    /**
     * Delegates to the retry controller bound in setupRetry.
     */
    fun hideRetry() {
        stateController.hideRetry()
    }

    /**
     * Replaces the autocomplete's item set with every stop from the latest Success state.
     */
    fun updateStops(items: Array<UnivUiStop>) {
        stopsList.setItems(items)
    }

    fun showRetry() {
        stateController.showRetry()
    }

    /**
     * Binds the retry views and the action run when retry is pressed; used with viewModel::retry.
     */
    fun setupRetry(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) {
        stateController.bind(binding, onRetryPressedAction)
    }

    /**
     * Forwards everything to the dropdown binder; the comparator may be null.
     */
    fun setupAutoComplete(
        context: Context,
        autoCompleteTextView: AutoCompleteTextView,
        failMessage: String,
        layoutResourceId: Int,
        viewMapper: (View, UnivUiStop) -> View,
        toStringConverter: (UnivUiStop) -> String,
        onClickAction: (UnivUiStop) -> Unit,
        comparator: Comparator<UnivUiStop>?
    ) {
        stopsList.setup(
            context,
            autoCompleteTextView,
            failMessage,
            layoutResourceId,
            viewMapper,
            toStringConverter,
            onClickAction,
            comparator
        )
    }

    // Builds the fragment arguments holding the agency configuration list
    fun createArgs(configList: List<UnivAgencyAndType>): Bundle = sortHelper.toBundle(configList)

    /**
     * Implemented by the host activity, which receives the stop chosen through a StopSelected
     * event.
     */
    fun interface StopFavoriteListener {
        fun onStopSelected(uiStop: UnivUiStop)
    }

    companion object {

        /**
         * The arguments are set inside apply on the new instance, so they exist before the lazy
         * view model reads them.
         */
        fun newInstance(configList: List<UnivAgencyAndType>) = StopFavoritesFragment()
            .apply { arguments = createArgs(configList) }
    }
}
