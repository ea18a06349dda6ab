/*
 * Shows the routes for the agency-and-type configurations decoded from its arguments, along with a
 * search field that autocompletes over the same routes. The view model is built through Koin with
 * those configurations. Its view state decides which of the progress indicator, retry views,
 * search field and floating button are visible. Loaded routes feed both the RecyclerView adapter
 * and the dropdown binder. Picking a suggestion asks the view model to select the route, and the
 * resulting navigation event goes to the host, which must implement RouteListListener.
 */
package app.routes.list

import adapters.GenericAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import args.ArgsCodec
import com.torravel.univ.R
import com.torravel.univ.databinding.FragmentRouteListBinding
import com.torravel.univ.databinding.ViewHolderRouteBinding
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.lib.ui.routeslist.RouteHolder
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import app.route.RouteComparator
import event.EventObserver
import ui.common.DropdownBinder
import ui.common.RetryController
import app.transit.data.RouteMapSource
import app.util.hideKeyboard
import app.util.hide as hideView
import app.util.show as showView
import route.viewmodel.RouteListViewModel
import route.viewmodel.RouteListViewModel.NavigationEvent
import route.viewmodel.RouteListViewModel.ViewState

class RouteListFragment : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, and every !! below relies on
     * being called inside that window.
     */
    private var binding: FragmentRouteListBinding? = null
    private var retryBinding: SharedRetryBinding? = null
    private val retryHelper = RetryController()
    private val routesHelper = DropdownBinder<UnivRoute>()
    private val argsCodec = ArgsCodec()
    /**
     * This is lazy, so the view model passed in alongside the holder class and diff callback is
     * first resolved when onViewCreated attaches the adapter.
     */
    private val adapter by lazy {
        GenericAdapter(R.layout.view_holder_route, RouteHolder::class.java, viewModel, RouteDiffCallback())
    }
    /**
     * The store and the factory are both resolved against this fragment. The factory's parameters
     * decode the configuration list from the arguments, so arguments must already be set, as
     * create does, or requireArguments throws.
     */
    private val viewModel: RouteListViewModel by createViewModelLazy(
        RouteListViewModel::class,
        storeProducer = ViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = ViewModelFactoryProvider(
            FragmentProvider(this),
            qualifier = null,
            parameters = {
                parametersOf(
                    this.readConfigs(this.requireArguments())
                )
            },
            scope = getKoinScope()
        )
    )
    /**
     * Fetched from the fragment's Koin scope on first access, which happens while a dropdown row
     * is being rendered.
     */
    private val tracker: RouteMapSource by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SharedViewModelProvider(this, null, null)
    )
    private var listener: RouteListListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement RouteListListener fails at attach time instead of
        // silently losing route selections.
        this.listener = context as? RouteListListener
        if (this.listener == null) {
            throw ClassCastException(
                "$context must implement RouteListFragmentListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentRouteListBinding.inflate(inflater, container, false)
        // The retry views are bound from the same root, so they are part of this layout rather
        // than a separate inflation.
        this.retryBinding = SharedRetryBinding.bind(this.binding!!.root)

        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing both bindings stops the fragment from holding a destroyed view tree while the
        // instance itself stays alive, for example on the back stack.
        this.binding = null
        this.retryBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The retry action is wired before any view state is observed, so a press always reaches
        // viewModel.retry.
        this.showRetry(this.retryBinding!!, RetryPressedRef(viewModel))

        this.binding!!.recyclerView.setHasFixedSize(true)

        this.binding!!.recyclerView.layoutManager = LinearLayoutManager(
            this.binding!!.recyclerView.context, RecyclerView.VERTICAL, false
        )

        this.binding!!.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this.binding!!.recyclerView.context, DividerItemDecoration.VERTICAL
            )
        )
        // Starting a drag collapses the search field and shows the floating button, and the click
        // listener below reverses that swap.
        this.binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    this@RouteListFragment.binding!!.textInputLayout.hideView()
                    this@RouteListFragment.binding!!.floatingButton.showView()
                }
            }
        })
        this.binding!!.recyclerView.adapter = adapter

        this.binding!!.floatingButton.setOnClickListener {
            this.binding!!.textInputLayout.showView()
            this.binding!!.floatingButton.hideView()
        }

        // Dropdown rows reuse the list row layout, and the mapper tints each row's badge with a
        // colour taken from the map style for the route's agency and type.
        setupAutoComplete(
            requireContext(),
            this.binding!!.autoCompleteText,
            "Selecciona una línea entre las sugeridas",
            R.layout.view_holder_route,
            { view, route ->
                val binding = ViewHolderRouteBinding.bind(view)
                // A "#" is prepended below, so the colour must be a bare hex string such as
                // "1E88E5", and Color.parseColor throws on anything it cannot parse.
                val color = tracker.buildMapStyle(route.agencyAndType).defaultRouteIconColoringLogic(route)

                binding.nameView.text = route.humanId
                binding.textView.text = route.name
                DrawableCompat.setTint(
                    binding.nameView.background,
                    Color.parseColor("#$color")
                )
                view
            },
            RouteLabelFunction.LABEL_FN,
            {
                (activity as AppCompatActivity).hideKeyboard()

                // The cast assumes the host is an AppCompatActivity, and the keyboard is hidden
                // before the selection is passed on.
                viewModel.selectRoute(it)
            },
            RouteComparator()
        )

        // Each state sets the progress indicator, floating button and search field, so the screen
        // is correct whichever state arrives.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                ViewState.Loading -> showLoading()
                ViewState.Error -> showError()
                is ViewState.Success -> showRoutes(it.routes)
            }.exhaustive
        }

        // Selection events go to the listener that was checked in onAttach.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver<NavigationEvent> {
            when (it) {
                is NavigationEvent.RouteSelected -> listener?.onRouteSelected(it.route)
            }.exhaustive
        })
    }

    /**
     * Replaces the autocomplete suggestions only, and leaves the RecyclerView list untouched.
     */
    fun setItems(items: Array<UnivRoute>) {
        this.routesHelper.setItems(items)
    }

    fun clearRetry() {
        this.retryHelper.hideRetry()
    }

    /**
     * This only binds the retry views and their action, while retryHelper.showRetry and hideRetry
     * switch visibility.
     */
    fun showRetry(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) {
        this.retryHelper.bind(binding, onRetryPressedAction)
    }

    fun setupAutoComplete(
        context: Context,
        autoCompleteTextView: AutoCompleteTextView,
        failMessage: String,
        layoutRes: Int,
        viewMapper: (View, UnivRoute) -> View,
        toStringConverter: (UnivRoute) -> String,
        onClickAction: (UnivRoute) -> Unit,
        comparator: Comparator<UnivRoute>?
    ) {
        this.routesHelper.setup(
            context,
            autoCompleteTextView,
            failMessage,
            layoutRes,
            viewMapper,
            toStringConverter,
            onClickAction,
            comparator
        )
    }

    private fun showLoading() {
        this.binding!!.progressIndicator.showView()
        this.binding!!.floatingButton.hideView()
        this.binding!!.textInputLayout.hideView()

        this.hideRetry()
    }

    private fun showError() {
        this.binding!!.progressIndicator.hideView()
        this.binding!!.floatingButton.hideView()
        this.binding!!.textInputLayout.hideView()

        this.retryHelper.showRetry()
    }

    /**
     * The same list goes to the adapter, which diffs it with RouteDiffCallback, and to the
     * suggestions. The search field starts hidden behind the floating button.
     */
    private fun showRoutes(routes: List<UnivRoute>) {
        this.adapter.submitList(routes)
        this.setItems(routes.toTypedArray())

        this.binding!!.progressIndicator.hideView()
        this.binding!!.floatingButton.showView()
        this.binding!!.textInputLayout.hideView()

        this.hideRetry()
    }

    /**
     * Called by create on a fresh instance, which works because argsCodec is a field initialised
     * at construction.
     */
    fun createArgs(configList: List<UnivAgencyAndType>): Bundle {
        return argsCodec.toBundle(configList)
    }

    /**
     * This is the inverse of createArgs and runs inside the view model's parameter lambda.
     */
    fun readConfigs(bundle: Bundle): List<UnivAgencyAndType> {
        return argsCodec.fromBundle(bundle)
    }

    fun hideRetry() {
        this.retryHelper.hideRetry()
    }

    interface RouteListListener {
        fun onRouteSelected(route: UnivRoute)
    }

    companion object {
        /**
         * Use this instead of the bare constructor, so the arguments that readConfigs needs are
         * present.
         */
        fun create(configList: List<UnivAgencyAndType>): RouteListFragment {
            return RouteListFragment().apply {
                arguments = createArgs(configList)
            }
        }
    }
}
