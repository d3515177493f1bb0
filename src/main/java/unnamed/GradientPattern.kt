package unnamed

/**
 * ZBYS系统语音首包消息(E0), the frame PatternRegistrar registers as `E0` + 6 bytes + data: the
 * first of a voice message whose further packets are [VoicePacket] (E1). It is read as the
 * picture first packet [FirstPacket] (F0) without that one's structure-packet count: 0xE0,
 * 4-byte timestamp (s), 1-byte packet total, 1-byte custom-data length, custom data, voice data.
 */
class GradientPattern(
    var timestampSecond: Int = 0,
    var total: Int = 1,
    var customData: ByteArray = byteArrayOf(),
    var voiceData: ByteArray = byteArrayOf()
) : Message {
    override fun toByteArray(): ByteArray =
        byteArrayOf(0xE0.toByte()) + timestampSecond.toBytes(4) + total.toBytes(1) +
                customData.size.toBytes(1) + customData + voiceData

    override fun parse(str: String): Boolean = runCatching {
        val reader = ByteReader.wrap(str.fromHex())
        if (reader.readByte() != 0xE0.toByte() || reader.remaining() < 6) return false
        timestampSecond = reader.readBytes(4).toIntValue()
        total = reader.readByte().toUnsignedInt()
        val customLength = reader.readByte().toUnsignedInt()
        if (reader.remaining() < customLength) return false
        customData = reader.readBytes(customLength)
        voiceData = reader.readRemaining()
        true
    }.getOrDefault(false)
}
