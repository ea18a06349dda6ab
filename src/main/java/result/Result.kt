package result

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

sealed class Result<out V, out E>

data class Success<out V>(val value: V) : Result<V, Nothing>()

data class Failure<out E>(val error: E) : Result<Nothing, E>()

fun <V> Result<V, *>.valueOrNull(): V? = (this as? Success)?.value

fun <V> Success<V>.successValue(): V = value

class BindingException : Exception()

/**
 * Unwraps results; the first failure is kept in [result] and a [BindingException] is thrown.
 */
class ResultCombiner<E>(
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext
) : CoroutineScope {
    lateinit var result: Failure<E>

    fun <V> unwrap(r: Result<V, E>): V = when (r) {
        is Success -> r.value
        is Failure -> {
            result = r
            throw BindingException()
        }
    }

    fun <V> get(r: Result<V, E>): V = unwrap(r)

    fun <V> Result<V, E>.bind(): V = unwrap(this)

    fun failure(): Failure<E> = result
}

/**
 * Runs [block] in its own scope; the first failed bind() cancels it and becomes the result.
 */
suspend fun <V, E> binding(block: suspend ResultCombiner<E>.() -> V): Result<V, E> {
    lateinit var combiner: ResultCombiner<E>
    return try {
        coroutineScope {
            combiner = ResultCombiner(coroutineContext)
            Success(combiner.block())
        }
    } catch (e: BindingException) {
        combiner.failure()
    }
}
