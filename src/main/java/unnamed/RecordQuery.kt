/*
 * Sends a mailbox query and waits for the first BdmbxQueryResult on Clients.receivedProtocolView,
 * bounded by a timeout. The listener is started before the command is sent, so a reply that
 * arrives right after sending is not missed. A reported send failure cancels the listener and
 * returns its message. A timeout or any caught exception returns a generic failure.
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
 * BDMBX 数据查询
 *
 * 提供带超时的同步查询接口。
 */
abstract class RecordQuery {
    companion object {
        /**
         * 同步查询 BDMBX 数据（带超时）
         *
         * 流程：发送查询指令 → 等待 Flow 回调 → 超时或收到结果
         *
         * @param session 设备会话
         * @param timeoutMs 等待结果的超时时间（毫秒）
         * @return 查询结果，失败或超时返回带失败信息的结果
         */
        suspend fun queryWithTimeout(
            session: WireManager,
            timeoutMs: Long,
        ): BdmbxQueryResult? = coroutineScope {
            // 启动异步等待
            val deferred = async(start = CoroutineStart.UNDISPATCHED) {
                // UNDISPATCHED runs this block up to its first suspension, which subscribes to the
                // flow before queryMailbox is called.
                Clients.receivedProtocolView
                    .filter { it.protocol is BdmbxQueryResult }
                    .map { it.protocol as BdmbxQueryResult }
                    .first()
            }

            // 发送查询指令
            val sendResult = session.queryMailbox(MailboxQueryCommand(), 1000L)
            // A null sendResult does not count as a failure, so the code goes on to wait. An empty
            // failMsg is replaced by "query fail".
            if (sendResult?.success == false) {
                // Cancelling is needed because coroutineScope waits for its child, and a listener
                // left running would otherwise block the return.
                deferred.cancel()
                return@coroutineScope BdmbxQueryResult(
                    success = false,
                    failMsg = sendResult.failMsg.ifEmpty { "query fail" }
                )
            }

            // 等待回调或超时
            runCatching {
                // The timeout exception is caught by runCatching. The cancel in also runs on both
                // paths so that the scope can finish. On success, the deferred is already
                // complete.
                withTimeout(timeoutMs) { deferred.await() }
            }.getOrElse {
                BdmbxQueryResult(
                    success = false,
                    failMsg = "query fail"
                )
            }.also { deferred.cancel() }
        }
    }
}
