/*
 * Reads and writes variable-length integers with 7 value bits per byte, lowest group first. The
 * high bit is set on every byte that has another byte after it, so 300 encodes as 0xAC 0x02.
 */
package unnamed

fun ByteReader.readVariableByteInteger(): Int {
    var multiplier = 1u
    var value = 0
    do {
        val encodedByte = read()
        value += (encodedByte.toInt() and 127) * multiplier.toInt()
        // The multiplier goes 1, 128, 16384, 2097152, so a fifth byte throws.
        if (multiplier > 128u * 128u * 128u) {
            throw Exception("Malformed Variable Byte Integer")
        }
        multiplier *= 128u
    } while ((encodedByte.toInt() and 128) != 0)
    return value
}

fun ByteWriter.encodeVariableByteInteger(value: Int): Int {
    var lens = 0
    // A negative Int is encoded as its unsigned bit pattern, so -1 takes five bytes. The return
    // value is the number of bytes written.
    var x = value.toUInt()
    do {
        var encodedByte = (x % 128u).toInt()
        x /= 128u
        if (x > 0u) {
            encodedByte = encodedByte or 128
        }
        write(encodedByte.toUByte())
        lens++
    } while (x > 0u)
    return lens
}
