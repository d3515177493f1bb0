/*
 * Builds a catching flow and decides which exceptions from collecting an upstream flow are
 * returned to the caller and which are rethrown. collectCatching wraps the collector in
 * ErrorTrackingCollector so it can compare the caught exception with one raised downstream. It
 * also checks the coroutine's Job so that cancellation keeps propagating.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun catchFlow(upstream: Flow<Any?>, function: suspend (FlowCollector<Any?>, Throwable) -> Unit): Flow<Any?> {
    return CatchFlow(upstream, function)
}

suspend fun collectCatching(upstream: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
    val ref = Ref.ObjectRef<Throwable?>()
    try {
        upstream.collect(ErrorTrackingCollector(collector, ref))
        return null
    } catch (e: Throwable) {
        // A non-null value means the downstream emit failed; e may be that same exception or a
        // different one raised while unwinding.
        val errorFromDownstream = ref.element
        // Errors from the downstream collector or from cancelling this job are not caught
        if (isSameThrowable(e, errorFromDownstream)) {
            throw e
        } else if (isJobCancellation(e, kotlin.coroutines.coroutineContext)) {
            throw e
        } else {
            if (errorFromDownstream == null) {
                // Only a failure with no recorded downstream error is returned for the caller to
                // handle.
                return e
            } else if (e is CancellationException) {
                // The downstream error is thrown in place of the cancellation, which is kept as suppressed
                errorFromDownstream.addSuppressed(e)
                throw errorFromDownstream
            } else {
                e.addSuppressed(errorFromDownstream)
                throw e
            }
        }
    }
}

@OptIn(InternalCoroutinesApi::class)
fun isJobCancellation(e: Throwable, context: CoroutineContext): Boolean {
    val job = context.get<Job>(Job.Key)
    if (job != null && job.isCancelled) {
        return isSameThrowable(e, job.getCancellationException())
    }
    return false
}

fun isSameThrowable(e: Throwable?, other: Throwable?): Boolean {
    // Comparison uses equals, and a null other always gives false.
    return other != null && other == e
}
