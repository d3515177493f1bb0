package unnamed

/** Byte helpers, called as ByteUtils3.toUnsignedInt(b) and so on. */
object ByteUtils3 {

/**
 * Returns a binary string representation of a byte.
 * The resulting string is padded to 8 characters with leading zeros.
 * Example: (10111000)b
 *
 * @return 8-bit binary string
 */
fun toBinaryString(b: Byte): String {
    val unsignedByte = b.toUByte()
    val binaryString = unsignedByte.toString(2)
    // For example, -72 is 184 unsigned and gives "10111000", while 5 gives "101", padded to
    // "00000101".
    val paddedBinaryString = binaryString.padStart(8, '0')
    return paddedBinaryString
}

/**
 * Returns a hex string representation of the byte.
 *
 * @param uppercase whether the result must be upper (or lower) case ("EF" or "ef")
 * @return 2-digit hex string
 */
fun toHexString(b: Byte, uppercase: Boolean = true): String {
    val unsignedByte = b.toUByte()
    // For example, -17 becomes 239, hex "ef", or "EF" when uppercase, while 10 gives "a", padded
    // to "0a".
    val hexString = unsignedByte.toString(16)
    val paddedHexString = hexString.padStart(2, '0')
    return if (uppercase) paddedHexString.uppercase() else paddedHexString.lowercase()
}

/**
 * Returns an Int representation of this unsigned byte.
 *
 * An unsigned byte is represented by the lowest 8 bits of the Int, always positive.
 */
fun toUnsignedInt(b: Byte): Int {
    // For example, -1 gives 255, not -1.
    return b.toUByte().toInt()
}
}
