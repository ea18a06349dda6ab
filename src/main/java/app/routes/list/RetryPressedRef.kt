/*
 * Adapts a RouteListViewModel into a plain callback, so retry views can trigger it without knowing
 * the view model type.
 */
package app.routes.list

import route.viewmodel.RouteListViewModel

/**
 * Forwards retry presses to [RouteListViewModel.retry].
 */
class RetryPressedRef(private val viewModel: RouteListViewModel) : () -> Unit {
    override fun invoke() {
        invokeRetry()
    }

    /**
     * This can also be called directly, and invoke delegates here, so both paths make the same
     * single retry call.
     */
    fun invokeRetry() {
        viewModel.retry()
    }
}
