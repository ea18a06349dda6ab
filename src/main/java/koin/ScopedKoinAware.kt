/*
 * Extends KoinAware with a Koin scope that each implementer must supply.
 */
package koin

import org.koin.core.scope.Scope

interface ScopedKoinAware : KoinAware {
    val scope: Scope
}
