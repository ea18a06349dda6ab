/*
 * Keeps a single root scope, built with the registry, and collects the scope qualifiers declared
 * by loaded modules. Registering modules only adds qualifiers to a set, so scopesById ends up
 * holding the root scope alone.
 */
package koin.registry

import app.di3.DiContext
import modules.Module
import platform.PlatformTools
import qualifier.NamedQualifier
import qualifier.Qualifier
import qualifier.QualifierFactory
import scope.KoinScope

class ScopeRegistry(private val _koin: DiContext) {

    private val scopes = hashSetOf<Qualifier>()
    private val scopesById = PlatformTools.createMap<String, KoinScope>()

    private val rootScope = KoinScope(ROOT_QUALIFIER, "_root_", isRoot = true, diContext = _koin)

    init {
        scopes.add(rootScope.scopeQualifier)
        scopesById.put(rootScope.id, rootScope)
    }

    fun registerModules(modules: Set<Module>) {
        modules.forEach { registerModule(it) }
    }

    fun getRootScope() : KoinScope {
        return rootScope
    }

    private fun registerModule(module: Module) {
        // Because scopes is a set, a qualifier repeated across modules is kept once.
        scopes.addAll(module.scopeQualifiers())
    }

    companion object{

        private val ROOT_QUALIFIER = QualifierFactory.create("_root_")

        fun getRootQualifier(): NamedQualifier {
            return ROOT_QUALIFIER
        }
    }
}
