package unnamed

import kotlin.experimental.or

// Packs each character into its low 6 bits
fun String.textToBits(): ByteArray {

    if (trim().isEmpty()) return ByteArray(0)
    // '-' becomes '!' until decoding; padding to 8 characters yields at least 6 bytes.
    return replace('-', '!')
            .padEnd(8, ' ').map {
                it.toInt().toString(2).padStart(8, '0').substring(2)
            }.reduce(String::plus).binaryToBytes()
}

// Restores characters from consecutive 6-bit groups
fun ByteArray.bitsToText(): String {

    val binary = bytesToBinary(this)

    val builder = StringBuilder()

    var i = 0

    while (i + 6 <= binary.length) {

        // A leading 1 restores 0x20–0x3F, a leading 0 restores 0x40–0x5F; other characters don't
        // round-trip.
        var char: Char = binary.substring(i, i + 6).let { cut ->
            ((if (cut.startsWith('1')) "00" else "01") + cut).binaryToByte().toInt().toChar()
        }

        if (char == '!') char = '-'


        builder.append(char)
        i += 6
    }

    return builder.toString().trim()
}


// Sign-magnitude form: the sign is kept in the top bit of the first byte
fun intToBytes(intValue: Int, byteSize: Int): ByteArray {

    val negative = intValue < 0

    val bytes = IntBytes.encode(if (negative) -intValue else intValue, byteSize)

    // The magnitude must leave this bit clear, or it reads back negative.
    if (negative) bytes[0] = (bytes[0] or 0x80.toByte())

    return bytes
}

fun ByteArray.bytesToInt(): Int {

    if (size > 4) throw  IllegalArgumentException("ByteArray size > 4, not support convert to Int")

    val negative = this[0] < 0

    val intValue = sliceBits(this, 1, size * 8 - 1).bitsToInt()

    return if (negative) -intValue else intValue
}
