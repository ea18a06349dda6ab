/*
 * Lifecycle adapter that calls LifeCyclePresenter.onViewDestroy when its owner reaches ON_DESTROY;
 * every other event, and the ON_ANY pass, does nothing.
 */
package com.alrofen.transit.shared.mvp.presenter;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for com.alrofen.transit.shared.mvp.presenter.LifeCyclePresenter.
 */
public class LifeCyclePresenter_LifecycleAdapter implements GeneratedAdapter {
    @VisibleForTesting
    final LifeCyclePresenter presenter;

    LifeCyclePresenter_LifecycleAdapter(LifeCyclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is given, onViewDestroy runs only if approveCall permits it, so it is
            // not invoked twice for the same event; without a logger it always runs.
            if (!hasLogger || logger.approveCall("onViewDestroy", 1)) {
                presenter.onViewDestroy();
            }
        }
    }
}
