/*
 * Coroutine helpers: createJob wraps an optional parent in ManagedJobImpl, and runInScope runs a
 * block in a ScopeContinuation built on the caller's continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * @description: 创建任务, 可指定父任务
 */
fun createJob(parent: CoroutineJob? = null): ManagedJob = ManagedJobImpl(parent)

/**
 * @description: 在新的作用域中执行代码块
 */
suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val scope = ScopeContinuation(continuation.context, continuation)
        // Starts the block without dispatch; an immediate result is returned directly, otherwise
        // the caller stays suspended.
        startUndispatchedOrReturn(scope, scope, block)
    }
