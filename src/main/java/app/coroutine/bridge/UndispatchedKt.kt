/*
 * Runs a suspend block directly in the caller's frame, without interception or dispatch.
 * startCoroutineUndispatched reports the outcome to a completion continuation: a thrown error as
 * failure, a returned value as success, and nothing when the block suspends. The two x_2
 * extensions instead return the outcome to the caller. They map a thrown exception to
 * CompletedExceptionally, and return COROUTINE_SUSPENDED when the block suspends or when o0 yields
 * x1_2.b.
 */
package app.coroutine.bridge

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.c0_2
import kotlinx.coroutines.internal.x_2
import rg.h_2
import tj.m2
import tj.x1_2
import tj.x_2 as CompletedExceptionally

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
	receiver: R, completion: Continuation<T>
): Unit {
	val safeCompletion = h_2.a(completion)
	val result = try {
		// run the block inside the completion's thread context and restore it afterwards
		val context = completion.context
		val oldValue = c0_2.c(context, null)
		try {
			startCoroutineUninterceptedOrReturn(receiver, safeCompletion)
		} finally {
			c0_2.a(context, oldValue)
		}
	} catch (e: Throwable) {
		// Returning here keeps the success branch below from resuming the same completion a second
		// time.
		safeCompletion.resumeWith(Result.failure(e))
		return
	}
	// COROUTINE_SUSPENDED means the block will resume safeCompletion itself later, so nothing is
	// reported now.
	if (result != COROUTINE_SUSPENDED) {
		@Suppress("UNCHECKED_CAST")
		safeCompletion.resumeWith(Result.success(result as T))
	}
}


fun <T, R> x_2<T>.startUndispatchedResult(
	receiver: R, block: suspend R.() -> T
): Any? {
	val result = try {
		// The receiver x_2 is passed as the block's completion, so a suspended block resumes it
		// later.
		block.startCoroutineUninterceptedOrReturn(receiver, this)
	} catch (e: Throwable) {
		CompletedExceptionally(e)
	}
	return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
	else {
		val state = o0(result)
		// x1_2.b from o0 is handled the same as a suspension.
		if (state === x1_2.b) COROUTINE_SUSPENDED
		else if (state is CompletedExceptionally) throw state.a
		else x1_2.h(state)
	}
}


fun <T, R> x_2<T>.startUndispatchedResultChecked(
	receiver: R, block: suspend R.() -> T
): Any? {
	val result = try {
		block.startCoroutineUninterceptedOrReturn(receiver, this)
	} catch (e: Throwable) {
		CompletedExceptionally(e)
	}
	return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
	else {
		val state = o0(result)
		if (state === x1_2.b) COROUTINE_SUSPENDED
		else if (state is CompletedExceptionally) {
			val exception = state.a
			// Unlike startUndispatchedResult, an m2 whose s is this receiver is not rethrown from
			// state. The raw result is returned instead, or its own exception is thrown if result
			// itself is CompletedExceptionally.
			if (exception is m2 && exception.s === this) {
				if (result is CompletedExceptionally) throw result.a
				result
			} else {
				throw exception
			}
		} else {
			x1_2.h(state)
		}
	}
}
