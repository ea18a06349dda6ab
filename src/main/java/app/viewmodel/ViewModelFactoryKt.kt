package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import factories.ViewModelFactories
import factories.ViewModelRequest
import parameters.DefinitionParameters
import qualifiers.DefinitionQualifier
import savedstate.SavedStateOwner
import scopes.KoinScope
import kotlin.reflect.KClass

/**
 * Builds a factory for [clazz] from the given [scope]. The [owner] is passed on as saved-state owner only when
 * [extras] are given.
 */
fun <T : ViewModel> createViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: DefinitionQualifier?,
    parameters: (() -> DefinitionParameters)?,
    extras: (() -> Bundle)?,
    scope: KoinScope
): ViewModelProvider.Factory {
    // An owner that does not implement SavedStateOwner gets null here even when extras are given,
    // so no saved state reaches the request.
    val savedStateOwner: SavedStateOwner? = if (extras != null && owner is SavedStateOwner) owner else null
    return ViewModelFactories.create(
        scope,
        ViewModelRequest(
            clazz,
            qualifier,
            extras,
            parameters,
            owner,
            savedStateOwner
        )
    )
}
