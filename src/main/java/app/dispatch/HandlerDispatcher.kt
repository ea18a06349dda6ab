/*
 * Base dispatcher type whose k0 scheduling call forwards to q0_2's default implementation, passing
 * itself as the receiver.
 */
package app.dispatch

import pg.g_2
import tj.a2_2
import tj.q0_2
import tj.x0_2

sealed class HandlerDispatcher : a2_2(), q0_2 {
    // Delegates to the interface's default implementation
    override fun k0(timeMillis: Long, block: Runnable, context: g_2): x0_2 {
        return q0_2.a_2.a(this, timeMillis, block, context)
    }
}
