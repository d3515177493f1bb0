/*
 * Acts as a process-wide hub for traffic on named hubs and wires, logging raw bytes and parsed
 * protocol messages, sent and received, and publishing them as shared flows. Received bytes pass
 * through an unbounded channel that one coroutine in the object's scope drains. That coroutine
 * republishes the bytes, then tries every protocol that RegexHandlerRegistry matches against two
 * text renderings. Sent bytes and protocols are only logged and published, through the emitSent
 * methods. Each record is stamped with the current time when it is built.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object Clients {
    val scope = CoroutineScope(DispatcherProvider.background() + JobFactory.newJob())
    /**
     * These flows have no replay; with 1024 extra slots, emit suspends only when a slow subscriber
     * lets that buffer fill, and values emitted with no subscribers are dropped.
     */
    private val sendBytesFlow = MutableSharedFlow<ChannelRawData>(extraBufferCapacity = 1024)
    private val receivedBytesFlow = MutableSharedFlow<ChannelRawData>(extraBufferCapacity = 1024)
    private val sentProtocolFlow = MutableSharedFlow<ChannelProtocolData>(extraBufferCapacity = 1024)
    private val receivedProtocolFlow = MutableSharedFlow<ChannelProtocolData>(extraBufferCapacity = 1024)
    /**
     * Unlimited capacity keeps queueReceivedBytes from suspending on send, and the init coroutine
     * handles the items one at a time in arrival order.
     */
    private val receivedQueue = Channel<ChannelRawData>(Channel.UNLIMITED)
    /**
     * The read-only views let outside code collect but not emit.
     */
    val sendBytesView: SharedFlow<ChannelRawData> = sendBytesFlow.asSharedFlow()
    val receivedBytesView: SharedFlow<ChannelRawData> = receivedBytesFlow.asSharedFlow()
    val sentProtocolView: SharedFlow<ChannelProtocolData> = sentProtocolFlow.asSharedFlow()
    val receivedProtocolView: SharedFlow<ChannelProtocolData> = receivedProtocolFlow.asSharedFlow()

    init {
        // Each received packet is read both as GBK text and as hex, and every matching protocol tries to parse it.
        scope.launch {
            // The loop runs until the channel closes or the scope is cancelled, and a packet's raw
            // bytes are published before any protocol parsed from it.
            for (item in receivedQueue) {
                receivedBytesFlow.emit(item)
                // One packet can therefore yield protocols from both its text form and its hex
                // form.
                val texts = listOf(item.data.decodeGbk(), item.data.toHex())
                for (text in texts) {
                    val handlers = RegexHandlerRegistry.matchHandlers(text)
                    for ((protocol, messages) in handlers) {
                        for (message in messages) {
                            // The registry supplies a factory that is called once for each matched
                            // message string, and messages whose parse returns false are skipped
                            // without notice.
                            val proto = protocol()
                            if (proto.parse(message)) {
                                emitReceivedProtocol(item.hub, item.wire, message, proto)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each log line shows the byte count followed by both the GBK text and the hex rendering of
     * the same bytes.
     */
    fun formatReceivedBytesLog(wire: String, data: ByteArray): String {
        return "$wire 接收完成 共${data.size}字节 ${data.decodeGbk()} ${data.toHex()}"
    }

    fun formatReceivedProtocolLog(wire: String, protocol: Message): String {
        return "$wire 接收协议：\n$protocol"
    }

    fun formatSentBytesLog(wire: String, data: ByteArray): String {
        return "$wire 发送完成 共${data.size}字节 ${data.decodeGbk()} ${data.toHex()}"
    }

    fun formatSentProtocolLog(wire: String, protocol: Message): String {
        return "$wire 发送协议：\n$protocol"
    }

    /**
     * This logs at once and returns without waiting for parsing or subscribers, which run later on
     * the scope's coroutine.
     */
    suspend fun queueReceivedBytes(hub: String, wire: String, data: ByteArray) {
        AppLogger.instance().log { formatReceivedBytesLog(wire, data) }
        receivedQueue.send(ChannelRawData(nowTimestamp(), hub, wire, data))
    }

    /**
     * It is called from the receive loop for each successful parse and keeps the matched text as
     * the message.
     */
    suspend fun emitReceivedProtocol(hub: String, wire: String, message: String, protocol: Message) {
        AppLogger.instance().log { formatReceivedProtocolLog(wire, protocol) }
        receivedProtocolFlow.emit(ChannelProtocolData(nowTimestamp(), hub, wire, message, protocol))
    }
    suspend fun emitSentBytes(hub: String, wire: String, data: ByteArray) {
        AppLogger.instance().log { formatSentBytesLog(wire, data) }
        sendBytesFlow.emit(ChannelRawData(nowTimestamp(), hub, wire, data))
    }
    suspend fun emitSentProtocol(hub: String, wire: String, protocol: Message) {
        AppLogger.instance().log { formatSentProtocolLog(wire, protocol) }
        // On the sending side, the stored message text comes from protocol.serialize() instead.
        sentProtocolFlow.emit(ChannelProtocolData(nowTimestamp(), hub, wire, protocol.serialize(), protocol))
    }
}
