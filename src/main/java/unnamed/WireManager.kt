/*
 * Keeps a shared list of device sessions keyed by sessionId and sends data to one of them.
 * dispatchTo turns a Message into bytes and passes them to deliver, which writes to the matching
 * session. Each successful send is reported to Clients, first as bytes, then as the message.
 * awaitReply sends a message and waits on Clients' received stream, matched by this manager's name
 * and the session id.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

abstract class WireManager(val name: String) {

    private val scope = CoroutineScope(Dispatchers.Default + Job())

    public val wires: MutableStateFlow<List<DeviceSession>> = MutableStateFlow(emptyList())

    val wireList: List<DeviceSession> get() = wires.value

    /**
     * A session with an id already in the list replaces the old one, which is stopped and removed
     * first.
     */
    fun addWire(wire: DeviceSession) {
        removeWiresById(wire.sessionId)
        wires.update { it + wire }
    }

    /**
     * Stops the session, then drops every entry sharing its sessionId, not just this instance.
     */
    open fun removeWire(wire: DeviceSession) {
        wire.stop()
        wires.update { list -> list.filterNot { it.sessionId == wire.sessionId } }
    }

    open fun removeWiresById(id: String) = wireList.filter { it.sessionId == id }.forEach { removeWire(it) }

    /**
     * Iterates the list value read once, so removals during the loop don't disturb it.
     */
    open fun clear() = wireList.forEach { removeWire(it) }


    suspend infix fun dispatchFirst(message: Message): Boolean {
        // Returns false when no sessions exist.
        return wireList.firstOrNull()?.sessionId?.let { dispatchTo(it, message) } ?: false
    }

    suspend fun dispatchTo(
        id: String,
        message: Message
    ): Boolean {
        return deliver(id, message.toByteArray()).also {
            if (it) Clients.emitSentProtocol(name, id, message)
        }
    }

    suspend fun deliver(
        id: String,
        bytes: ByteArray
    ): Boolean {
        // An unknown id returns false without writing anything.
        val target = wireList.firstOrNull { it.sessionId == id } ?: return false
        return target.writeAndWait(bytes).also {
            if (it) Clients.emitSentBytes(name, target.sessionId, bytes)
        }
    }

    // Sends the message and waits up to the timeout for a matching reply of exactly the given type;
    // the listener is started before sending so an early reply is not missed.
    suspend fun <T : Message> awaitReply(
        type: KClass<T>,
        id: String,
        message: Message,
        timeout: Long,
        predicate: (T) -> Boolean
    ): T? = coroutineScope {

        val flow = Clients.receivedProtocolView
            .filter { it.hub == name && it.wire == id && it.protocol::class == type }
            .map { it.protocol as T? }
            .filter { it != null && predicate(it) }

        val waiter = async(start = CoroutineStart.UNDISPATCHED) { flow.first() }

        val sent = async { dispatchTo(id, message) }

        // A failed send cancels the listener and returns null without waiting.
        if (!sent.await()) {
            waiter.cancel()
            return@coroutineScope null
        }

        // A timeout throws TimeoutCancellationException, which runCatching turns into a null
        // result.
        val result = kotlin.runCatching {
            withTimeout(timeout) { waiter.await() }
        }.getOrNull()

        // Stops the listener if it is still collecting after a timeout.
        waiter.cancel()
        result
    }

}
