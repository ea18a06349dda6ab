/*
 * Runnable that, when run, passes the string "AFMA_updateActiveView" and the JSON object given at
 * construction to l0 on the stored ls0.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class l11 implements Runnable {
    public final ls0 s;
    public final JSONObject t;

    public l11(ls0 webView, JSONObject activeViewData) {
        s = webView;
        t = activeViewData;
    }

    @Override
    public final void run() {
        s.l0("AFMA_updateActiveView", t);
    }
}
