package unnamed

/**
 * A 《应急规约》frame the registrar names whose body layout is not known: the body is kept as raw
 * hex. [bodySizes] are the body lengths in bytes that its registered pattern allows.
 */
abstract class RawHexPacket(type: Int, code: Int, private val bodySizes: IntRange, var hexString: String) :
    BasePacket(type = type, code = code) {

    override fun buildBody(): ByteArray = ByteStrings.hexToBytes(hexString)

    override fun parseBody(byteArray: ByteArray): Boolean {
        if (byteArray.size !in bodySizes) return false
        hexString = ByteUtils4.toHexString(byteArray)
        return true
    }

    override fun toString(): String = describe() + "[7] 数据(hex)=${hexString};\n"

    override fun equals(other: Any?): Boolean =
        other != null && other::class == this::class && other is RawHexPacket && hexString == other.hexString

    override fun hashCode(): Int = hexString.hashCode()
}
