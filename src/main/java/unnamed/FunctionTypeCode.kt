/*
 * Holds one FunctionType and converts it to and from a single byte: toByteArray and fc write out
 * the type's value, while parse decodes a hex string and hands it to matchBytes, which may replace
 * type.
 */
package unnamed

class FunctionTypeCode(var type: FunctionType = FunctionType.TEXT_CHAT) : BinaryMessage {
    override fun toByteArray(): ByteArray {
        return byteArrayOf(type.value.toByte())
    }

    val fc: String
        get() {
            return toByteArray().toHexString()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return (other is FunctionTypeCode) && type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    /**
     * Any exception from hex decoding or matching is printed and reported as false.
     */
    override fun parse(str: String): Boolean {
        return try {
            matchBytes(ByteStrings.hexToBytes(str))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun matchBytes(data: ByteArray): Boolean {
        if (data.isEmpty()) {
            return false
        }
        // Only data[0] is read, as unsigned, so 0xFF compares as 255; when no FunctionType value
        // matches, type stays unchanged and false is returned.
        return FunctionType.all().firstOrNull { type -> type.value.toInt() == ByteUtils3.toUnsignedInt(data[0]) }?.let { type = it; true } ?: false
    }

    override fun toString(): String {
        return "组合功能(C20)\n" + "[1] " + "功能类型(type)=" + EnumDescriber.describe(this.type) + ";"
    }
}
