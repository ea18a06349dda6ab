/*
 * Ties a main-dispatcher coroutine scope to an Android lifecycle: once registered as an observer,
 * the ON_DESTROY event cancels the Job, stopping every coroutine launched in this scope.
 */
package com.alrofen.transit.shared.mvp.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class LifeCyclePresenter : LifecycleObserver, CoroutineScope {

    private val scope = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroy() {
        scope.cancel()
    }
}
