package unnamed

/**
 * 发送消息：先尝试立即发送，不成功时阻塞当前线程直到发送完成或失败
 * @param data 消息数据
 */
fun <T> MessageChannel<T>.sendSuspending(data: T): ChannelOutcome<Unit> {
    trySend(data).onSuccess { return ChannelOutcome.success(Unit) }
    // Blocks the calling thread. A send failure is returned as closed with its cause.
    return runBlocking {
        kotlin.runCatching { send(data) }
            .let { if (it.isSuccess) ChannelOutcome.success(Unit) else ChannelOutcome.closed(it.exceptionOrNull()) }
    }
}
