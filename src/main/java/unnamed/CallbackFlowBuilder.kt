/*
 * Builds a flow whose block sends into a z26 channel, then checks after the block returns that the
 * channel is closed for send, and throws if it is not. i returns a new instance with the same
 * block and the given context, capacity and overflow setting, so every copy keeps the check.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Flow builder for callback based flows; the block has to end with awaitClose.
 */
class CallbackFlowBuilder<T>(
    private val block: suspend z26<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: wo0 = wo0.SUSPEND,
) : g51<T>(block, context, capacity, onBufferOverflow) {
    override fun i(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: wo0
    ): f51<T> =
        CallbackFlowBuilder(
            block,
            context,
            capacity,
            onBufferOverflow
        )

    override suspend fun h(channel: z26<T>) {
        // super.h runs the user block first, so the closed-for-send check below only sees the
        // channel's state after the block has finished.
        super.h(channel)
        if (!channel.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }
}
