/*
 * Looks up a RouteMapSource in the Koin scope of the given component on each call, passing along
 * the optional qualifier and parameters. The fragment uses it as a lazy initializer, so there the
 * lookup runs once.
 */
package app.routes.list

import android.content.ComponentCallbacks
import app.transit.data.RouteMapSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RouteMapSource {
    override fun invoke(): RouteMapSource {
        return callbacks.getKoinScope().get(
            RouteMapSource::class,
            qualifier,
            parameters
        )
    }
}
