/*
 * Packs a disaster message into a bit stream and reads it back: an 8-bit type, a 20-bit safety
 * radius, then GBK text from bit 28. parseBody and buildBody use the same offsets, and buildBody
 * pads the result to whole bytes.
 */
package unnamed

import kotlin.math.ceil

/**
 * <p>Description: A Disaster Message.</p>
 *
 * @param disasterType 灾害类型, [DisasterType.OTHER] when the received type is unknown
 * @param radius  安全半径
 * @param content 转移信息
 */
data class DisasterMessage(
    var disasterType: DisasterType = DisasterType.T1,
    var radius: Int = 1,
    var content: String = ""
) : BasePacket(type = 3, code = 4) {

    override fun parseBody(data: ByteArray): Boolean {
        // The fixed fields end at bit 28, so at least 4 bytes are needed.
        if (data.size < 4) return false
        val type = data.extractBits(0, 8).bitsToInt()

        // An unknown type value still parses, mapped to OTHER.
        this.disasterType =
            DisasterType.all().find { it.value == type } ?: DisasterType.OTHER
        this.radius = data.extractBits(8, 20).bitsToInt()
        // Only whole bytes after bit 28 are text: 10 bytes give 80-28=52 bits, cut to 48, so 6
        // bytes and the 4 trailing bits are dropped.
        this.content = data.extractBits(28, ((data.size * 8) - 28) / 8 * 8).gbkToString()
        return true
    }

    override fun buildBody(): ByteArray {
        val disasterTypeBits = disasterType.value.toByte().byteToBits()
        // Three bytes give 24 bits, and dropping the first 4 leaves the 20-bit radius field that
        // parseBody reads.
        val radiusBits = radius.intToBytes(3).toBinaryString().substring(4)
        val contentBits = content.stringToGbk().toBinaryString()
        // With n text bytes the stream is 28+8n bits, padded with four zeros to 32+8n.
        val bits = (disasterTypeBits + radiusBits + contentBits).let {
            it.padEnd((ceil(it.length / 8.0).toInt() * 8), '0')
        }
        return bits.binaryToBytes()
    }

    override fun toString(): String {
        return describe() + buildString {
            append("[7] 灾害类型(disasterType)=${EnumDescriber.describe(disasterType)};").appendLine()
            append("[8] 安全半径(radius)=$radius 米;").appendLine()
            append("[9] 转移信息(content)=$content;").appendLine()
        }
    }
}
