/*
 * Exposes a coroutine Job as a Guava ListenableFuture backed by a SettableFuture. Every future
 * method delegates to that SettableFuture, and the value arrives through setResult. The job's
 * completion handler turns cancellation or failure into the future's outcome, so callers must call
 * setResult before the job finishes normally.
 */
package app.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

class JobListenableFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) :
    ListenableFuture<R> {
    init {

        // Runs once when the job ends. A job that ends normally must already have set a result, or
        // require throws inside this handler.
        job.invokeOnCompletion { e ->
            when (e) {
                null -> {
                    require(underlying.isDone)
                }
                is CancellationException -> {
                    underlying.cancel(true)
                }
                else -> {
                    // Reports the wrapped cause when one exists, so listeners see the underlying
                    // error rather than its wrapper.
                    underlying.setException(
                        e.cause ?: e
                    )
                }
            }
        }
    }

    override fun addListener(runnable: Runnable, executor: Executor) = underlying.addListener(runnable, executor)

    fun setResult(result: R) {
        underlying.set(result)
    }

    override fun cancel(mayInterrupt: Boolean) = underlying.cancel(mayInterrupt)

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun isCancelled() = underlying.isCancelled

    override fun isDone() = underlying.isDone
}
