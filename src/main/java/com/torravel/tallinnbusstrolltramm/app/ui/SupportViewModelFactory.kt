/*
 * Supplies the factory that ViewModelLazy uses to build a ContactViewModel. When invoked, it
 * passes the view-model class, the optional qualifier, the Koin scope and the argument lambda to a
 * KoinViewModelFactory. The private helper below does only that construction.
 */
package com.torravel.tallinnbusstrolltramm.app.ui

import account.ContactViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.args.Args
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Provides the factory that creates the [ContactViewModel] of the current Activity.
 */
class SupportViewModelFactory(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier? = null,
  private val parameters: () -> Args,
  private val scope: Scope
) : Function0<ViewModelProvider.Factory> {

  /**
   * A new factory is built on each invocation. The parameters lambda is not called here, so the
   * arguments are computed only when Koin creates the model.
   */
  override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
    owner = owner,
    clazz = ContactViewModel::class,
    qualifier = qualifier,
    parameters = parameters,
    state = null,
    scope = scope
  )
}

/** Koin 3.5 has no getViewModelFactory: the factory is built directly. */
private fun getViewModelFactory(
  owner: ViewModelStoreOwner,
  clazz: KClass<out ViewModel>,
  qualifier: Qualifier?,
  parameters: () -> Args,
  state: Any?,
  scope: Scope
): ViewModelProvider.Factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)
