package app.koin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import koin.KoinAware
import koin.ScopedKoinAware
import scopes.ScopeHolder

// Picks the component's own scope when it has one, otherwise the root scope of the available Koin instance.
fun ComponentCallbacks.getScope(): Scope =
    when (this) {
        is ScopeHolder -> scope
        is ScopedKoinAware -> scope
        is KoinAware -> getKoin().scopeRegistry.rootScope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }
