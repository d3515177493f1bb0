/*
 * Message with command byte 0xA5 that carries a three-byte user ID and a one-byte flight status.
 * parseBody reads the body in that order. toByteArray writes the toByteArray2 header, then the
 * same two fields, into a seven-byte buffer before finish.
 */
package unnamed

data class FlightStatusReport(
    var userId: Long = 0,
    var status: FlightStatus = FlightStatus.LAUNCH
) : BaseMessage(cmd = 0xA5.toByte()) {

    override fun parseBody(data: ByteArray): Boolean {
        val stream = BinaryStream.wrap(data)
        userId = stream.readBytes(3).toLong()
        val statusByte = stream.readByte()
        // A status byte that matches no entry falls back to LAUNCH instead of failing the parse.
        status = FlightStatus.entries.find { it.value == statusByte } ?: FlightStatus.LAUNCH
        return true
    }

    override fun toByteArray(): ByteArray {
        val stream = BinaryStream.wrap(ByteArray(7))
        stream.writeBytes(toByteArray2())
        stream.writeBytes(userId.toMinimalBytes(3))
        stream.writeByte(status.value)
        stream.finish()
        return stream.toByteArray()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("EIM 上报飞行状态-通航(A5)")
        sb.append(describe())
        sb.appendLine("[3] 用户ID(userId)=$userId;")
        sb.appendLine("[4] 飞行状态(status)=${status.value.toHexString()}, ${status.text};")
        return sb.toString()
    }

}
