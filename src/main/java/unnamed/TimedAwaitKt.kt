/*
 * Sends a work-mode command and waits for the matching Reply protocol. Listening starts before
 * sending, then the reply is awaited within a mode-dependent timeout, and the listener is always
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout

/**
 * @description: 带超时的等待结果
 */
suspend fun awaitWithTimeout(wire: WireManager, mode: WaitMode): Boolean? = coroutineScope {
    // CHECK waits 3 seconds; every other mode waits 60 seconds.
    val maxWaitTime = when (mode) {
        WaitMode.CHECK -> 3 * 1000L
        else -> 60 * 1000L
    }
    // UNDISPATCHED subscribes before the request is sent, so a quick reply is not missed.
    val reply = async(start = CoroutineStart.UNDISPATCHED) {
        Clients.receivedProtocolView
            .filter { it.protocol is Reply }
            .map { it.protocol as Reply }
            .first()
    }

    // 发送工作模式指令, 并等待应答
    val response = wire.requestDau(WorkModeCommand(mode), 1000L)
    // Only an explicit failure returns false; a null response still falls through to waiting.
    if (response != null && !response.success) {
        reply.cancel()
        return@coroutineScope false
    }

    // 等待指定的时间内收到工作模式协议应答
    val result =
        try {
            withTimeout(maxWaitTime) {
                reply.await()
            }
        } catch (_: Throwable) {
            null
        } finally {
            reply.cancel()
        }
    // Returns the reply's success, or null on timeout or any error.
    return@coroutineScope if (result != null) result.success else null
}
