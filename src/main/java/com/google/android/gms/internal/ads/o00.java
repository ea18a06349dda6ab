/*
 * Holds the latest touch-up and touch-down MotionEvents seen through b. Both fields start as
 * placeholder events at time 0, so the first real event of each kind with a later time replaces
 * them.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class o00 {
    private final Context c;
    private final ScheduledExecutorService d;
    /**
     * Placeholder ACTION_UP event at time 0; any later up event passed to b replaces it.
     */
    private MotionEvent a = MotionEvent.obtain(0, 0, 1, 0.0f, 0.0f, 0);
    private MotionEvent b = MotionEvent.obtain(0, 0, 0, 0.0f, 0.0f, 0);
    private final q00 f;
    private final dy2 e;

    public o00(Context context, ScheduledExecutorService executor, q00 listener, dy2 clock, byte[] bytes) {
        c = context;
        d = executor;
        f = listener;
        e = clock;
    }

    public final pe3 a() {
        return (xd3) ge3.o(xd3.D(ge3.i((Object) null)), (Long) f10.c.e(), TimeUnit.MILLISECONDS, d);
    }

    // Keeps the most recent up and down events.
    public final void b(MotionEvent motionEvent) {
        // Only strictly newer events replace the stored one, so an out-of-order event, or one with
        // an equal time, is dropped. obtain stores a copy rather than the caller's event.
        if (motionEvent.getAction() == 1 && motionEvent.getEventTime() > a.getEventTime()) {
            a = MotionEvent.obtain(motionEvent);
        } else if (motionEvent.getAction() == 0 && motionEvent.getEventTime() > b.getEventTime()) {
            b = MotionEvent.obtain(motionEvent);
        }
    }
}
