/*
 * Creates the main-thread dispatcher from an async Handler on the main looper, using whichever
 * Handler API exists for the running Android version.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

// Null when the main-thread handler cannot be created
@JvmField
val Main: HandlerDispatcher? = try {
    // Any throw from createHandler, such as a failed reflective lookup on API 28+, is caught here
    // and leaves Main null.
    HandlerContext(createHandler(Looper.getMainLooper(), async = true))
} catch (e: Throwable) {
    null
}

fun createHandler(looper: Looper, async: Boolean): Handler {
    // Non-async requests skip reflection and use the public constructor.
    if (!async) return Handler(looper)
    return when {
        Build.VERSION.SDK_INT >= 28 -> {
            // Handler.createAsync() is looked up by reflection on API 28+
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            createAsyncMethod.invoke(null, looper) as Handler
        }
        else -> {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The null callback and true argument ask for an asynchronous Handler with no
                // callback.
                constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    }
}
