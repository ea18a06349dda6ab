/*
 * Forwards lifecycle events to the wrapped receiver: ON_START calls onAppForegrounded and ON_STOP
 * calls onAppBackgrounded, and every other event does nothing. When a logger is supplied, each
 * call first goes through approveCall, so a method is skipped when the logger does not approve it.
 */
package com.alrofen.ads.lib.dependencies;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdmobBannerAdsProviderOld_LifecycleAdapter implements GeneratedAdapter {

    final AdmobBannerAdsProviderOld mReceiver;

    AdmobBannerAdsProviderOld_LifecycleAdapter(AdmobBannerAdsProviderOld receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all dispatches return at once, since the receiver reacts only to the two specific
        // events.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                mReceiver.onAppForegrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                mReceiver.onAppBackgrounded();
            }
            return;
        }
    }
}
