package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public fun <T> interceptFlow(flow: Flow<T>, context: CoroutineContext): Flow<T> =
    flow.intercept(context)

/**
 * Starts [block] with [newValue] in [newContext] without dispatching, keeping the
 * thread context of [newContext] installed only while the block starts.
 */
public suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext, newValue: V, oldValue: Any? = threadContextState(newContext),
    block: suspend (V) -> T
): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val previousState = updateThreadContext(newContext, oldValue)
        // The finally block restores the previous thread context even when the block throws or
        // suspends on its first start.
        try {
            val coroutine = UndispatchedCoroutine(uCont, newContext)
            // Returns either the block's result or COROUTINE_SUSPENDED, and
            // suspendCoroutineUninterceptedOrReturn passes that straight through.
            block.startCoroutineUninterceptedOrReturn(newValue, coroutine)
        } finally {
            restoreThreadContext(newContext, previousState)
        }
    }

/**
 * Returns this unchanged when it is already a [FusibleFlow] or [DirectFlow],
 * otherwise wraps it together with [context].
 */
public fun <T> Flow<T>.intercept(context: CoroutineContext): Flow<T> =
    when (this) {
        is FusibleFlow, is DirectFlow -> this
        else -> ChannelFlowOperatorImpl(this, context)
    }
