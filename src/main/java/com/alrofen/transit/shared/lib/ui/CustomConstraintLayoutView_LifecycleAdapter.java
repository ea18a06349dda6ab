/*
 * Lifecycle adapter that forwards events from a LifecycleOwner to a CustomConstraintLayoutView.
 * ON_RESUME, ON_PAUSE and ON_DESTROY call onActivityResume, onActivityPause and onActivityDestroy;
 * every other event is ignored.
 */
package com.alrofen.transit.shared.lib.ui;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for com.alrofen.transit.shared.lib.ui.CustomConstraintLayoutView.
 */
public class CustomConstraintLayoutView_LifecycleAdapter implements GeneratedAdapter {
    @VisibleForTesting
    final CustomConstraintLayoutView view;

    CustomConstraintLayoutView_LifecycleAdapter(CustomConstraintLayoutView view) {
        this.view = view;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for the ON_ANY pass are skipped, since no view method is mapped to every
        // event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger, each mapped method runs directly. With one, the method runs only if
            // approveCall allows it, which keeps the same method from being invoked twice for one
            // event.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                view.onActivityDestroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                view.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                view.onActivityPause();
            }
        }
    }
}
