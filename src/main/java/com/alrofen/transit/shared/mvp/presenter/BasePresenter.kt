/*
 * Gives presenters a main-dispatcher coroutine scope and two Rx disposable containers, torn down
 * by lifecycle calls. onStop disposes only the view container, while onDestroy clears both and
 * cancels the Job, cancelling every coroutine launched in this scope.
 */
package com.alrofen.transit.shared.mvp.presenter

import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BasePresenter(private val baseView: BaseView) : CoroutineScope {

    interface BaseView

    private val scope = Job()

    val disposables = CompositeDisposable()

    private val viewDisposables = CompositeDisposable()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    open fun onViewReady() {
    }

    fun onStop() {
        viewDisposables.dispose()
    }

    fun onDestroy() {
        viewDisposables.clear()

        disposables.clear()

        scope.cancel()
    }

}
