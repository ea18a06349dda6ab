/*
 * Builds a Koin view-model factory for RouteListViewModel from a scope, an optional qualifier and
 * parameters that are computed only when needed.
 */
package app.routes.list

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import route.viewmodel.RouteListViewModel

class ViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * The parameters lambda is passed on without being called, so the fragment decodes its
     * arguments only when Koin creates the view model. Each call returns a new factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is built for RouteListViewModel.
        return KoinViewModelFactory(
            RouteListViewModel::class,
            scope,
            qualifier,
            parameters
        )
    }
}
