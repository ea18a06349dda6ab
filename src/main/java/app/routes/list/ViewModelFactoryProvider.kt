package app.routes.list

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import route.viewmodel.RouteListViewModel

class ViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: dl.a_2?,
    private val parameters: (() -> cl.a_2)?,
    private val scope: fl.a_2
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced only when the factory is requested, not at construction; the
        // factory is built for RouteListViewModel.
        return sk.a_2.a(
            owner(),
            RouteListViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
