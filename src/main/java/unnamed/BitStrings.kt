package unnamed

// Names the 594A4759 frames call for byte/bit helpers that exist under other names.

/** Bytes of hex text (the frame's wire form); same as [fromHex]. */
fun String.toHexBinary(): ByteArray = fromHex()

/** Big-endian unsigned value of the bytes; same as [toInt]. */
fun bytesToInt(bytes: ByteArray): Int = bytes.toInt()

/** [count] bits from bit [start], right-aligned as bytes; same as [extractBits]. */
fun ByteArray.sliceBits(start: Int, count: Int): ByteArray = extractBits(start, count)

/** 8-character binary text of the byte; same as [toBitString]. */
fun Byte.toBinary(): String = toBitString()

/** Exactly [size] big-endian bytes of the value; same as [toBytes]. */
fun Long.toDefaultBytes(size: Int): ByteArray = toBytes(size)

/** Bytes of '0'/'1' text, left-padded to whole bytes; same as [binaryStringToByteArray]. */
fun String.asBinary(): ByteArray = binaryStringToByteArray()
