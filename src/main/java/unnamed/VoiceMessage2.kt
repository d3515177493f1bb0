/*
 * Encodes and decodes a binary message with command byte 0xB8 that carries a send time, a sender
 * number, a receiver phone, an optional location fix, a level and raw voice data. parseBody reads
 * the body in a fixed order through ByteReader3, and toByteArray writes the same order after the
 * bytes from toByteArray2, so the two must change together. The body layout is 4 bytes of seconds,
 * 3 of sender and 5 of phone, then a location flag, 14 location bytes only when that flag is 1,
 * the level byte, and voice data up to the end.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

class VoiceMessage2(
    /**
     * 毫秒, 注意最多精确到秒, 也就是3位0
     */
    var timestamp: Long = 0,
    var sender: Long = 0,
    var receiverPhone: String = "",
    var locationData: GpsFix? = null,
    var level: Int = 10,
    var voiceData: ByteArray = byteArrayOf(),
): BaseMessage(cmd = 0xB8.toByte()) {
    override fun parseBody(data: ByteArray): Boolean {
        val xt = ByteReader3.wrap(data)
        // Seconds are what is stored, so sub-second milliseconds are lost on a round trip: 5500 ms
        // is written as 5 and parsed back as 5000.
        this.timestamp = xt.readBytes(4).toLong() * 1000
        this.sender = xt.readBytes(3).toLong()
        // The phone is rebuilt from its numeric value, so leading zeros do not survive.
        // toByteArray also needs a value that toLong accepts.
        this.receiverPhone = xt.readBytes(5).toLong().toString()
        val isLocation = xt.readUByte().toInt() == 1
        if (isLocation) {
            // 15 covers the 14 location bytes plus the level byte read after them.
            if (xt.remaining() < 15) return false
            this.locationData = GpsFix().apply {
                parseBytes(xt.readBytes(14))
            }
        } else {
            this.locationData = null
        }
        this.level = xt.readUByte().toInt()
        this.voiceData = xt.toByteArray()

        return true
    }

    override fun toByteArray(): ByteArray {
        val locationByteArray = locationData?.toByteArray() ?: byteArrayOf()
        val xt = ByteReader3.wrap(ByteArray(17 + locationByteArray.size + voiceData.size))
        xt.writeBytes(toByteArray2())
        xt.writeBytes(VarLengthBytes.toMinimalBytes(this.timestamp / 1000, 4))
        xt.writeBytes(VarLengthBytes.toMinimalBytes(this.sender, 3))
        xt.writeBytes(VarLengthBytes.toMinimalBytes(this.receiverPhone.toLong(), 5))
        xt.writeByte((if (locationByteArray.isEmpty()) 0 else 1).toUByte().toByte())
        xt.writeBytes(locationByteArray)
        // toUByte keeps only the low 8 bits, so a level of 300 is written as 44.
        xt.writeByte(this.level.toUByte().toByte())
        xt.writeBytes(this.voiceData)
        // The buffer is sized to the fields exactly, so no check byte follows them.
        xt.finish()
        return xt.toByteArray()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes, unlike an is-check, means a subclass instance never equals this
        // one. voiceData uses contentEquals because arrays otherwise compare by identity.
        if (other == null || VoiceMessage2::class.java != other::class.java) return false
        other as VoiceMessage2
        return this.timestamp == other.timestamp &&
                this.sender == other.sender &&
                this.receiverPhone == other.receiverPhone &&
                this.locationData == other.locationData &&
                this.level == other.level &&
                this.voiceData.contentEquals(other.voiceData)
    }

    override fun hashCode(): Int {
        var result = this.timestamp.hashCode()
        result = 31 * result + this.sender.hashCode()
        result = 31 * result + this.receiverPhone.hashCode()
        result = 31 * result + (locationData?.hashCode() ?: 0)
        result = 31 * result + this.level
        result = 31 * result + this.voiceData.contentHashCode()
        return result
    }

    override fun toString(): String =
        "EIM 发送手机短信转发语音消息(B8)\n" +
        describe() +
        "[3] 发送时间戳(timestamp)=${timestamp} 毫秒, ${timestampToSystemDateTime(timestamp)};\n" +
        "[4] 发送者账号(sender)=${sender};\n" +
        "[5] 接收者手机号(receiverPhone)=${receiverPhone};\n" +
        "[6] 位置数据(locationData)=${locationData?.toString() ?: "无"};\n" +
        "[7] 压缩等级(level)=${level};\n" +
        "[8] 语音数据(voiceData)=${voiceData.toDisplayString()};\n"
}
