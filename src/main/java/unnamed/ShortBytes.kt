/*
 * Reads the first two bytes as a little-endian Short: [0x34, 0x12] gives 0x1234.
 */
package unnamed

fun ByteArray.fromBytes(): Short {
    val byte0 = this[0].toUByte().toUInt()
    val byte1 = this[1].toUByte().toUInt()

    return (byte0 or (byte1 shl 8)).toShort() // Little-endian
}
