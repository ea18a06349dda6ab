package app.routes.list

import android.content.ComponentCallbacks
import app.transit.data.RouteMapSource

class SharedViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: dl.a_2?,
    private val parameters: (() -> cl.a_2)?
) : () -> RouteMapSource {
    /**
     * Resolves a RouteMapSource from callbacks on each invocation, using the given qualifier and
     * parameters.
     */
    override fun invoke(): RouteMapSource {
        return mk.a_2.a(callbacks).c(
            RouteMapSource::class,
            qualifier,
            parameters
        )
    }
}
