/*
 * Stand-in for the MQTT broker mqtt.host.example:32324, which cannot be reached. The app connects
 * to this machine instead (unnamed/ServerHosts.kt, system property `cim.mqtt` = host:port).
 * It speaks the part of MQTT 3.1.1 the app uses: CONNECT (user and password checked when given
 * here) -> CONNACK, PUBLISH QoS 0/1 (stored in [messages], QoS 1 answered with PUBACK),
 * PINGREQ -> PINGRESP, DISCONNECT. Subscriptions and delivery to other clients are not kept.
 */
package stubs.net

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class MqttBrokerStandIn(
    private val userName: String? = null,
    private val password: String? = null,
    port: Int = 0
) {
    class Message(val clientId: String, val topic: String, val qos: Int, val payload: ByteArray)

    private val socket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<Socket>()
    val messages = CopyOnWriteArrayList<Message>()

    /** host:port for the app's `cim.mqtt` setting. */
    val address: String get() = "127.0.0.1:${socket.localPort}"

    fun start() = apply {
        thread(isDaemon = true, name = "mqtt-stand-in") {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                clients += client
                thread(isDaemon = true) { runCatching { serve(client) }; client.close(); clients -= client }
            }
        }
    }

    fun stop() {
        socket.close()
        clients.forEach { it.close() }
    }

    private fun serve(client: Socket) {
        val input = DataInputStream(client.getInputStream())
        val output = client.getOutputStream()
        var clientId = ""
        while (true) {
            val header = input.read()
            if (header < 0) return
            val body = ByteArray(remainingLength(input)).also { input.readFully(it) }
            val packet = DataInputStream(body.inputStream())
            when (header shr 4) {
                1 -> { // CONNECT
                    val protocol = packet.readUTF()
                    val level = packet.readUnsignedByte()
                    val flags = packet.readUnsignedByte()
                    packet.readUnsignedShort() // keep alive
                    clientId = packet.readUTF()
                    if (flags and 0x04 != 0) { packet.readUTF(); packet.skipBytes(packet.readUnsignedShort()) }
                    val user = if (flags and 0x80 != 0) packet.readUTF() else null
                    val pass = if (flags and 0x40 != 0) ByteArray(packet.readUnsignedShort()).also { packet.readFully(it) }.decodeToString() else null
                    val code = when {
                        protocol != "MQTT" || level != 4 -> 1
                        userName != null && (user != userName || pass != password) -> 4
                        else -> 0
                    }
                    write(output, 0x20, byteArrayOf(0, code.toByte()))
                    if (code != 0) return
                }
                3 -> { // PUBLISH
                    val qos = (header shr 1) and 3
                    val topic = packet.readUTF()
                    val id = if (qos > 0) packet.readUnsignedShort() else 0
                    messages += Message(clientId, topic, qos, packet.readBytes())
                    if (qos == 1) write(output, 0x40, byteArrayOf((id shr 8).toByte(), id.toByte()))
                }
                12 -> write(output, 0xD0, byteArrayOf()) // PINGREQ
                14 -> return // DISCONNECT
            }
        }
    }

    private fun remainingLength(input: DataInputStream): Int {
        var value = 0
        var shift = 0
        do {
            val b = input.readUnsignedByte()
            value = value or ((b and 0x7F) shl shift)
            shift += 7
        } while (b and 0x80 != 0)
        return value
    }

    private fun write(output: OutputStream, header: Int, body: ByteArray) {
        synchronized(output) {
            output.write(header)
            output.write(body.size) // the answers here are all shorter than 128 bytes
            output.write(body)
            output.flush()
        }
    }
}
