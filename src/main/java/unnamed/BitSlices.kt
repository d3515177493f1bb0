package unnamed

// Names the received frames (ResponseParsers) call for byte/bit helpers that exist under other
// names.

/** [count] bits from bit [start], right-aligned as bytes; same as [extractBits]. */
fun sliceBits(bytes: ByteArray, start: Int, count: Int): ByteArray = bytes.extractBits(start, count)

/** Bits of the bytes as '0'/'1' text; same as [toBinaryString]. */
fun bytesToBinary(bytes: ByteArray): String = bytes.toBinaryString()

/** The byte of 8 binary digits: "01000001" gives 0x41; same as [binaryStringToByteArray]. */
fun String.binaryToByte(): Byte = binaryStringToByteArray().last()

/** [size] big-endian two's-complement bytes: -2 with 2 gives FF FE; same as [toBytes]. */
fun Int.toSignedBytes(size: Int): ByteArray = toBytes(size)

/** Big-endian two's-complement value of 1 to 4 bytes: FF FE gives -2. */
fun ByteArray.toSignedInt(): Int = toInt() shl (32 - 8 * size) shr (32 - 8 * size)
