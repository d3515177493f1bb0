package unnamed

/** Check code appended to a binary frame. */
enum class CipherType { XOR }

typealias EncodeType = CipherType

/**
 * Appends or checks the last byte of a frame: the XOR of every byte before it (the frame header
 * included).
 */
object ByteEncoder {
    fun checksum(data: ByteArray): Byte = data.fold(0) { acc, b -> acc xor b.toInt() }.toByte()

    fun encode(data: ByteArray, type: CipherType): ByteArray = data + checksum(data)

    fun verify(data: ByteArray, type: CipherType): Boolean =
        data.isNotEmpty() && checksum(data.copyOf(data.size - 1)) == data.last()

    fun isValid(data: ByteArray, type: CipherType): Boolean = verify(data, type)
    fun isEncoded(data: ByteArray, type: CipherType): Boolean = verify(data, type)
}
