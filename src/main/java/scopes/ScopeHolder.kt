/*
 * Contract for an object that exposes one Koin scope through a property.
 */
package scopes

interface ScopeHolder {
    val scope: org.koin.core.scope.Scope
}
