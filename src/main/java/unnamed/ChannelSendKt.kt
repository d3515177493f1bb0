/*
 * Sends to a coroutine channel from non-suspending code, blocking the calling thread only when an
 * immediate send is not possible.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.runBlocking

/**
 * 发送消息：先尝试立即发送，不成功时阻塞当前线程直到发送完成或失败
 * @param data 消息数据
 */
@OptIn(InternalCoroutinesApi::class)
fun <T> SendChannel<T>.sendSuspending(data: T): ChannelResult<Unit> {
    // onSuccess returns from the whole function. A failed trySend, whether the channel is full or
    // closed, falls through.
    trySend(data).onSuccess { return ChannelResult.success(Unit) }
    return runBlocking {
        // Failures such as a closed channel become ChannelResult.closed with the exception.
        kotlin.runCatching { send(data) }
            .let { if (it.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(it.exceptionOrNull()) }
    }
}
