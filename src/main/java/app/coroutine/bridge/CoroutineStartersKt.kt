/*
 * Starts coroutines through their interceptor in cancellable mode. If starting throws, both
 * starters hand the error to the completion continuation and then rethrow it.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine.bridge

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes the continuation with the failure before rethrowing, so the completion sees the error
 * and the caller gets it too.
 */
private fun Continuation<*>.resumeWithException(e: Throwable): Unit {
	resumeWith(Result.failure(e))
	throw e
}


fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>): Unit = try {
	intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
	completion.resumeWithException(e)
}


fun <R, T> (suspend R.() -> T).startCoroutineWithCancellation(
	receiver: R, completion: Continuation<T>,
	onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit {
	try {
		createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
	} catch (e: Throwable) {
		completion.resumeWithException(e)
	}
}
