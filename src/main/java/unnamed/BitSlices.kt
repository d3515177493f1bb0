package unnamed

// Names the received frames (ResponseParsers) call for byte/bit helpers that exist under other
// names.

/** Big-endian unsigned value of the bytes; same as [toInt]. */
fun ByteArray.bytesToInt(): Int = toInt()

/** [count] bits from bit [start], right-aligned as bytes; same as [extractBits]. */
fun ByteArray.copyRange(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Bytes of '0'/'1' text, left-padded to whole bytes; same as [binaryStringToByteArray]. */
fun String.binaryToBytes(): ByteArray = binaryStringToByteArray()
