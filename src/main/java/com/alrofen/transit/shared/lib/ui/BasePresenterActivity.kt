/*
 * Forwards activity lifecycle events to an optional presenter: pause stops it, destroy ends it,
 * and every resume after the first reports the view as ready.
 */
package com.alrofen.transit.shared.lib.ui

import androidx.appcompat.app.AppCompatActivity
import com.alrofen.transit.shared.mvp.presenter.BasePresenter

abstract class BasePresenterActivity : AppCompatActivity() {

    private var firstResume = true

    override fun onDestroy() {
        super.onDestroy()
        getPresenter()?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        getPresenter()?.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Only the first resume goes to onFirstResume, and that resume never calls onViewReady.
        if(firstResume) {
            firstResume = false
            onFirstResume()
        }
        else {
            getPresenter()?.onViewReady()
        }
    }

    abstract fun onFirstResume()
    abstract fun getPresenter(): BasePresenter?
}
