/*
 * Suspends until a Job finishes, then turns cancellation into a thrown exception. It throws the
 * cancellation's cause if there is one, or the cancellation exception itself. A job that completed
 * normally returns without throwing.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

suspend fun Job.awaitPromise() {
    // 等待 Promise 完成后检查是否被拒绝或取消
    this.join()
    throwIfRejected()
}

@OptIn(InternalCoroutinesApi::class)
fun Job.throwIfRejected() {
    if (isCancelled) {
        val reason = try {
            this.getCancellationException()
        } catch (e: Throwable) {
            // 获取原因失败时，包装为 CancellationException 抛出
            throw CancellationException("Promise was rejected or cancelled").apply {
                initCause(e)
            }
        }
        // 有 cause 时抛出 cause，否则抛出原因本身
        throw reason.cause ?: reason
    }
}
