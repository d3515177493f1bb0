/*
 * Packs eight relay on/off flags into a 2-byte value and unpacks them again. toByteArray writes
 * the flags as a bit string, reverses it so rail12V1 becomes the rightmost character, and pads it
 * to 16 characters. decode reverses the binary string of the input to read the same positions
 * back. The two methods must keep the same bit order.
 */
package unnamed

/**
 * 供电继电器状态数据
 *
 * @param rail12V1 12V_1供电继电器状态(0:关, 1:开)
 * @param rail12V2 12V_2供电继电器状态(0:关, 1:开)
 * @param rail12V3 12V_3供电继电器状态(0:关, 1:开)
 * @param rail12V4 12V_4供电继电器状态(0:关, 1:开)
 * @param rail5V1 5V_1供电继电器状态(0:关, 1:开)
 * @param rail5V2 5V_2供电继电器状态(0:关, 1:开)
 * @param rail5V3 5V_3供电继电器状态(0:关, 1:开)
 * @param rail5V4 5V_4供电继电器状态(0:关, 1:开)
 */
data class PowerRelayState(
    var rail12V1: Boolean = false,
    var rail12V2: Boolean = false,
    var rail12V3: Boolean = false,
    var rail12V4: Boolean = false,
    var rail5V1: Boolean = false,
    var rail5V2: Boolean = false,
    var rail5V3: Boolean = false,
    var rail5V4: Boolean = false
): Message {
    override fun toHexString(): String {
        return toByteArray().toHex()
    }

    override fun parse(str: String): Boolean {
        // Unlike the packet classes, no runCatching wraps this, so conversion exceptions reach the
        // caller.
        return decode(str.hexToBytes())
    }

    override fun toByteArray(): ByteArray {
        var str = ""
        str += if(rail12V1) "1" else "0"
        str += if(rail12V2) "1" else "0"
        str += if(rail12V3) "1" else "0"
        str += if(rail12V4) "1" else "0"
        str += if(rail5V1) "1" else "0"
        str += if(rail5V2) "1" else "0"
        str += if(rail5V3) "1" else "0"
        str += if(rail5V4) "1" else "0"
        // Example: only rail12V1 on gives "10000000", reversed "00000001", padded
        // "0000000000000001".
        return str.reversed().padStart(16, '0').binaryToBytes()
    }

    fun decode(data: ByteArray): Boolean {
        val length = data.size
        if(length < 2) return false
        // Only the eight rightmost binary characters are read, and any bits to their left are
        // ignored.
        val dataStr = data.toBinaryString().reversed()
        rail12V1 = dataStr[0] == '1'
        rail12V2 = dataStr[1] == '1'
        rail12V3 = dataStr[2] == '1'
        rail12V4 = dataStr[3] == '1'
        rail5V1 = dataStr[4] == '1'
        rail5V2 = dataStr[5] == '1'
        rail5V3 = dataStr[6] == '1'
        rail5V4 = dataStr[7] == '1'
        return true
    }

    override fun toString(): String {
        val str1 = "12V_1供电${stateLabel(rail12V1)}，"
        val str2 = "12V_2供电${stateLabel(rail12V2)}，"
        val str3 = "12V_3供电${stateLabel(rail12V3)}，"
        val str4 = "12V_4供电${stateLabel(rail12V4)}，"
        val str5 = "5V_1供电${stateLabel(rail5V1)}，"
        val str6 = "5V_2供电${stateLabel(rail5V2)}，"
        val str7 = "5V_3供电${stateLabel(rail5V3)}，"
        val str8 = "5V_4供电${stateLabel(rail5V4)}"
        return "$str1$str2$str3$str4$str5$str6$str7$str8"
    }
    companion object {
        /**
         * Maps true to the on label and false to the off label.
         */
        private fun stateLabel(state: Boolean): String {
            return if(state) "开" else "关"
        }
    }
}
