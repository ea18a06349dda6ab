/*
 * Shows a list of stop favorites and lets the user open, rename or delete them. A view model,
 * resolved from Koin with the agency list stored in the fragment arguments, publishes a view state
 * that switches between loading, error and list layouts, plus one-shot action events that open
 * dialogs or go back to the host through StopFavoritesListener. Dialog buttons call back into the
 * view model, which in turn emits new states or events. Arguments must be set through newInstance
 * before the view model is first read, and view bindings only exist between onCreateView and
 * onDestroyView.
 */
package favorites

import adapters.GenericAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import appres.LayoutIds
import appres.ViewIds
import args.ArgsCodec
import com.torravel.univ.databinding.BottomSheetFragmentEditOrDeleteBinding
import com.torravel.univ.databinding.FragmentAllFavsBinding
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivUiStop
import com.torravel.univ.lib.ui.stopfavslist.UnivUiStopFavoriteHolder
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.material.textfield.TextInputEditText
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.LayoutMode
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import diffs.StopFavoriteItemCallback
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import androidx.appcompat.content.res.AppCompatResources
import event.EventObserver
import ui.common.RetryController
import sharedres.DrawableIds
import sharedres.StringIds
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import model.UiStopFavorite
import route.viewmodel.AllFavsViewModel
import route.viewmodel.StopFavoritesViewModel
import app.util.hide
import app.util.show

class StopFavoritesFragment : Fragment() {

    /**
     * Set in onAttach; the host context has to implement StopFavoritesListener, so it is non-null
     * after attach.
     */
    private var listener: StopFavoritesListener? = null
    private val argsHelper = ArgsCodec()
    private val loadingHelper = RetryController()
    private var binding: FragmentAllFavsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val viewBinding get() = binding!!
    private var retryBinding: SharedRetryBinding? = null

    // Resolved through the injection scope, with the fragment arguments as parameters
    private val viewModel: AllFavsViewModel by run {
        // Runs when the view model is first created, so requireArguments() throws unless arguments
        // were already set, as newInstance does.
        val parameters = { parametersOf(readArgs(requireArguments())) }
        val ownerProducer = { this@StopFavoritesFragment }
        val scope = getKoinScope()
        // Uses this fragment's own ViewModelStore, so the view model survives configuration
        // changes but is not shared with the activity.
        createViewModelLazy(
            AllFavsViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(
                    AllFavsViewModel::class,
                    scope,
                    null,
                    parameters
                )
            }
        )
    }
    /**
     * Created lazily on first use in onViewCreated; it holds the view model and compares items
     * with StopFavoriteItemCallback.
     */
    private val adapter by lazy {
        GenericAdapter<UiStopFavorite, UnivUiStopFavoriteHolder>(
            layoutId = LayoutIds.stopFavoriteItem,
            clazz = UnivUiStopFavoriteHolder::class.java,
            viewModel = viewModel,
            diff = StopFavoriteItemCallback()
        )
    }

    fun hideRetry() {
        loadingHelper.hideRetry()
    }

    fun showRetry() {
        loadingHelper.showRetry()
    }

    /**
     * Maps every view-state case to one screen layout; Idle is shown as loading.
     */
    private fun onStateChanged(newState: StopFavoritesViewModel.ViewState) {
        when (newState) {
            is StopFavoritesViewModel.ViewState.Success -> {
                showFavorites(newState.uiStopFavorites, newState.allUiStops)
            }
            StopFavoritesViewModel.ViewState.Idle -> {
                showLoading()
            }
            StopFavoritesViewModel.ViewState.Error -> {
                showErrorState()
            }
        }.exhaustive
    }

    /**
     * Confirmation dialog; removal only happens when the positive button is pressed, and the
     * negative button just closes it.
     */
    private fun showOptionsMenu(uiStopFavorite: UiStopFavorite) {
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        val drawable = AppCompatResources.getDrawable(requireContext(), DrawableIds.dialogIcon)!!
        dialog.icon(drawable = drawable)
            .title(StringIds.favoriteDialogTitle)
            .message(StringIds.favoriteDialogMessage)
            .positiveButton(StringIds.dialogPositive) { viewModel.removeFavorite(uiStopFavorite) }
            .negativeButton(StringIds.dialogNegative)
            .show()
    }

    /**
     * The subtitle is visible only for non-premium users; either row dismisses the sheet before
     * handing the favorite back to the view model.
     */
    private fun showEditOrDeleteSheet(uiStopFavorite: UiStopFavorite, isPremium: Boolean) {
        val sheetBinding = BottomSheetFragmentEditOrDeleteBinding.inflate(layoutInflater, null, false)
        val sheetView = sheetBinding.root
        if (isPremium) {
            sheetBinding.subtitleText.hide()
        } else {
            sheetBinding.subtitleText.show()
        }
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.customView(view = sheetView)
        dialog.show()
        sheetBinding.deleteRow.setOnClickListener {
            scheduleDelayedDelete(sheetView, dialog, uiStopFavorite)
        }
        sheetBinding.editRow.setOnClickListener {
            dismissAndEdit(dialog, uiStopFavorite)
        }
    }

    /**
     * The callback is posted to the sheet view's handler and runs 200 ms after the tap.
     */
    private fun scheduleDelayedDelete(
        sheetView: View,
        dialog: MaterialDialog,
        uiStopFavorite: UiStopFavorite
    ) {
        sheetView.postDelayed({
            confirmDeleteFavorite(dialog, uiStopFavorite)
        }, 200)
    }

    /**
     * Dismisses the sheet, then passes the favorite to viewModel.showStopFavorite.
     */
    private fun confirmDeleteFavorite(dialog: MaterialDialog, uiStopFavorite: UiStopFavorite) {
        dialog.dismiss()
        viewModel.showStopFavorite(uiStopFavorite)
    }

    private fun dismissAndEdit(dialog: MaterialDialog, uiStopFavorite: UiStopFavorite) {
        dialog.dismiss()
        viewModel.onEditPressed(uiStopFavorite)
    }

    /**
     * The positive button saves the favorite again through addFavorite, with the typed name as
     * customName.
     */
    private fun showEditDialog(uiStopFavorite: UiStopFavorite) {
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.customView(LayoutIds.editFavoriteDialog)
        dialog.positiveButton(StringIds.dialogPositive) { d ->
            val edit =
                d.getCustomView().findViewById<TextInputEditText>(ViewIds.favoriteNameInput)
            val text = edit.text
            // A blank or missing input clears customName to null rather than storing an empty
            // string.
            if (text.isNullOrEmpty()) {
                viewModel.addFavorite(
                    uiStopFavorite.copy(
                        favorite = uiStopFavorite.favorite.copy(
                            customName = null
                        )
                    )
                )
            } else {
                viewModel.addFavorite(
                    uiStopFavorite.copy(
                        favorite = uiStopFavorite.favorite.copy(
                            customName = text.toString()
                        )
                    )
                )
            }
        }
        dialog.negativeButton(StringIds.dialogNegative)
        dialog.show()
        // The input is filled only when a custom name already exists; otherwise it keeps the
        // layout's default text.
        val customView = dialog.getCustomView()
        uiStopFavorite.favorite.customName?.let {
            customView.findViewById<TextInputEditText>(ViewIds.favoriteNameInput).setText(it)
        }
    }

    private fun showLoading() {
        with(viewBinding) {
            progressIndicator.show()
            firstLayout.hide()
            secondLayout.hide()
            hideRetry()
        }
    }

    private fun showErrorState() {
        with(viewBinding) {
            progressIndicator.hide()
            firstLayout.hide()
            secondLayout.hide()
            showRetry()
        }
    }

    /**
     * The adapter always gets the list; the two extra layouts depend only on the item count.
     */
    private fun showFavorites(
        list: List<UiStopFavorite>,
        allUiStops: List<UnivUiStop>
    ) {
        adapter.submitList(list)
        with(viewBinding) {
            progressIndicator.hide()
            // Zero items shows firstLayout, exactly one shows secondLayout, and two or more show
            // only the list, for example 3 goes to the else branch.
            when (list.count()) {
                0 -> {
                    firstLayout.show()
                    secondLayout.hide()
                }

                1 -> {
                    firstLayout.hide()
                    secondLayout.show()
                }

                else -> {
                    firstLayout.hide()
                    secondLayout.hide()
                }
            }
            hideRetry()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach with ClassCastException
        // instead of later on a click.
        listener = context as? StopFavoritesListener
        if (listener == null) {
            throw ClassCastException(
                "$context must implement StopFavoritesFragmentListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllFavsBinding.inflate(inflater, container, false)
        // The retry views are bound from the same root, so they have to be part of the fragment
        // layout.
        retryBinding = SharedRetryBinding.bind(viewBinding.root)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared so the fragment does not keep the old view hierarchy after the
        // view is destroyed.
        binding = null
        retryBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The retry button calls viewModel.retry through the RetryController.
        bindRetry(getRetryBinding(), viewModel::retry)
        with(viewBinding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    viewBinding.recyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = this@StopFavoritesFragment.adapter
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on recreation.
        viewModel.viewState.observe(viewLifecycleOwner, ::onStateChanged)
        // The actions are wrapped in EventObserver, and the when block covers every ViewEvent
        // subtype.
        viewModel.actionEvents.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                is StopFavoritesViewModel.ViewEvent.StopSelected -> {
                    listener?.onStopSelected(action.uiStop)
                }

                is StopFavoritesViewModel.ViewEvent.StopLongPress -> {
                    showEditOrDeleteSheet(action.uiStopFavorite, action.isPremium)
                }

                is StopFavoritesViewModel.ViewEvent.ShowDeleteConfirmationDialog -> {
                    showOptionsMenu(action.uiStopFavorite)
                }

                is StopFavoritesViewModel.ViewEvent.ShowEditConfirmationDialog -> {
                    showEditDialog(action.uiStopFavorite)
                }
            }.exhaustive
        })
    }

    interface StopFavoritesListener {

        fun onStopSelected(stop: UnivUiStop)
    }

    /**
     * Same lifetime rule as viewBinding: non-null only while the view exists.
     */
    private fun getRetryBinding(): SharedRetryBinding = retryBinding!!

    /**
     * createArgs and readArgs must use the same ArgsCodec format, because the view model
     * parameters are read back from this bundle.
     */
    fun createArgs(configList: List<UnivAgencyAndType>): Bundle =
        argsHelper.toBundle(configList)

    fun readArgs(bundle: Bundle): List<UnivAgencyAndType> =
        argsHelper.fromBundle(bundle)

    fun bindRetry(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) {
        loadingHelper.bind(binding, onRetryPressedAction)
    }

    companion object {

        /**
         * Creating the fragment this way ensures the arguments exist before the view model is
         * resolved.
         */
        fun newInstance(configList: List<UnivAgencyAndType>): StopFavoritesFragment {
            val fragment =
                StopFavoritesFragment()
            val args = fragment.createArgs(configList)
            fragment.arguments = args
            return fragment
        }
    }
}
