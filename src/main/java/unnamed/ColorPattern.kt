package unnamed

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * 报文数据 of the outbound frame (MsgType8013EmailData), the frame PatternRegistrar registers as
 * `[0-3]` + 11 hex digits + an optional 20: 6 bytes, then an optional 10-byte extraData.
 * The pattern gives only the first hex digit (replyState, 0-3) and the optional block; the other
 * widths are a choice, hex-digit aligned in the order MsgType8013Packet prints them: code 1 byte,
 * hasMore 1 digit (0 or 1), replyId 4 bytes. extraData is a 4-byte time (s) and a 3-byte longitude
 * and latitude, signed, 180/2^23 degrees a unit, as the 3-byte coordinates of PositionReport2.
 */
class ColorPattern(
    var replyState: ReplyState = ReplyState.S0,
    var code: Int = 0,
    var hasMore: Boolean = false,
    var replyId: Long = 0,
    var extraData: ExtraData? = null
) : Message {

    /** 回复状态: the first hex digit; the code names none of its four values. */
    enum class ReplyState(override val value: Int, override val text: String) : ValueText {
        S0(0, "状态0"),
        S1(1, "状态1"),
        S2(2, "状态2"),
        S3(3, "状态3");
    }

    data class ExtraData(
        var timestampSecond: Int = 0,
        var longitude: Double = 0.0,
        var latitude: Double = 0.0
    )

    companion object {
        val PATTERN = Regex("^[0-3][0-9A-Fa-f]{11}([0-9A-Fa-f]{20})?$")

        /** 2^23 units span 180 degrees. */
        private val DEGREES_PER_UNIT: Double = 180.0 / 2.0.pow(23)
    }

    override fun parse(str: String): Boolean {
        // Content that is not this frame (MsgType8013Packet tries any content) gives false.
        if (!PATTERN.matches(str)) return false
        val stateValue = str.substring(0, 1).toInt(16)
        replyState = ReplyState.entries.first { it.value == stateValue }
        code = str.substring(1, 3).toInt(16)
        // Any digit other than 0 reads as true.
        hasMore = str.substring(3, 4) != "0"
        replyId = str.substring(4, 12).toLong(16)
        extraData = if (str.length > 12) {
            val reader = ByteReader.wrap(str.substring(12).hexToBytes())
            ExtraData(
                timestampSecond = reader.read(4).toInt(),
                // shl 8 then shr 8 carries the sign of the 24-bit value.
                longitude = (reader.read(3).toInt() shl 8 shr 8) * DEGREES_PER_UNIT,
                latitude = (reader.read(3).toInt() shl 8 shr 8) * DEGREES_PER_UNIT
            )
        } else {
            null
        }
        return true
    }

    override fun toByteArray(): ByteArray {
        val head = replyState.value.toString(16) + code.toBytes(1).toHex() +
                (if (hasMore) "1" else "0") + replyId.toBytes(4).toHex()
        val extra = extraData?.let {
            it.timestampSecond.toBytes(4) +
                    (it.longitude / DEGREES_PER_UNIT).roundToInt().toBytes(3) +
                    (it.latitude / DEGREES_PER_UNIT).roundToInt().toBytes(3)
        } ?: byteArrayOf()
        return head.hexToBytes() + extra
    }
}
