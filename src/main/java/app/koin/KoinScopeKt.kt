package app.koin

import android.content.ComponentCallbacks
import container.KoinScope
import context.GlobalKoinContext
import koin.KoinAware
import koin.ScopedKoinAware
import scopes.ScopeHolder

// Picks the component's own scope when it has one, otherwise the root scope of the available Koin instance.
fun ComponentCallbacks.getScope(): KoinScope =
    when (this) {
        is ScopeHolder -> scope
        is ScopedKoinAware -> scope
        is KoinAware -> getKoin().scopeRegistry.rootScope
        else -> GlobalKoinContext.get().scopeRegistry.rootScope
    }
