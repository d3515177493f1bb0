/*
 * Hex and Base64 encoding, a SHA-1 digest, a random lowercase string and a UTF-16 validity check.
 * sha1 and base64Encode each copy the input into a ByteWriter2, append padding, read it back with
 * toByteArray and walk it in fixed-size blocks. sha1 then turns its five state words into hex and
 * parses that back into 20 bytes.
 */
@file:OptIn(ExperimentalUnsignedTypes::class)

package unnamed

import kotlin.random.Random

/**
 * Parses each two-character chunk in base 16, so "0aff" gives 0x0A and 0xFF (-1 as a Byte); a
 * non-hex chunk throws NumberFormatException.
 */
fun String.hexToBytes(): ByteArray {
    return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}

/**
 * The upper bound 123 is exclusive, so each of the 30 characters is 'a' through 'z'.
 */
fun randomLowercaseString(): String = buildString(30) {
    for (i in 0 until 30) {
        append(Random.nextInt(97, 123).toChar())
    }
}

private fun rotateLeft(value: Int, n: Int): Int = (value shl n) or (value ushr (32 - n))

fun ByteArray.sha1(): ByteArray {
    var h0 = 0x67452301
    var h1 = -0x10325477
    var h2 = -0x67452302
    var h3 = 0x10325476
    var h4 = -0x3C2D1E10
    val bitLength = (size * 8).toULong()
    val st = ByteWriter2()

    st.writeBytes(copyOf().asUByteArray())
    st.writeByte(0x80.toByte())
    // Pads until the length plus the 8-byte bit count is a multiple of 64: a 3-byte input gets
    // 0x80 at index 3, zeros up to 56 bytes, then the length, making one 64-byte block.
    while ((st.size + 8) % 64 != 0) st.writeByte(0x00)
    st.writeLong(bitLength)

    val msg = st.toByteArray()
    for (chunkStart in msg.indices step 64) {
        val w = IntArray(80)
        for (i in 0 until 16) {
            w[i] =
                ((msg[chunkStart + i * 4].toInt() and 0xFF) shl 24) or
                        ((msg[chunkStart + i * 4 + 1].toInt() and 0xFF) shl 16) or
                        ((msg[chunkStart + i * 4 + 2].toInt() and 0xFF) shl 8) or
                        (msg[chunkStart + i * 4 + 3].toInt() and 0xFF)
        }
        // Expands the 16 block words to 80, each the XOR of four earlier words rotated left by
        // one.
        for (i in 16 until 80) {
            w[i] = rotateLeft(w[i - 3] xor w[i - 8] xor w[i - 14] xor w[i - 16], 1)
        }

        var a = h0
        var b = h1
        var c = h2
        var d = h3
        var e = h4

        for (i in 0 until 80) {
            val f: Int
            val k: Int
            when {
                i in 0..19 -> {
                    f = (b and c) or (b.inv() and d)
                    k = 0x5A827999
                }

                i in 20..39 -> {
                    f = b xor c xor d
                    k = 0x6ED9EBA1
                }

                i in 40..59 -> {
                    f = (b and c) or (b and d) or (c and d)
                    k = -0x70E44324
                }

                i in 60..79 -> {
                    f = b xor c xor d
                    k = -0x359D3E2A
                }

                else -> {
                    f = 0
                    k = 0
                }
            }

            // Int addition wraps around, which gives the sum modulo 2^32 that SHA-1 uses.
            val temp = rotateLeft(a, 5) + f + e + k + w[i]
            e = d
            d = c
            c = rotateLeft(b, 30)
            b = a
            a = temp
        }

        h0 += a
        h1 += b
        h2 += c
        h3 += d
        h4 += e
    }

    // Each word becomes 8 hex digits, most significant first, so parsing them back yields the
    // 20-byte digest.
    return uintArrayOf(h0.toUInt(), h1.toUInt(), h2.toUInt(), h3.toUInt(), h4.toUInt()).toHexString().hexToBytes()
}

fun ByteArray.base64Encode(): String {
    val base64Chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
    var addPadding = ""
    val pad = size % 3
    val st = ByteWriter2()
    st.writeBytes(copyOf().asUByteArray())

    // Zero bytes fill the last group to three; one leftover byte needs two '=' and two leftover
    // bytes need one.
    if (pad > 0) {
        for (i in pad until 3) {
            addPadding += "="
            st.writeByte(0)
        }
    }
    val padded = st.toByteArray()
    var buffer = ""

    for (i in padded.indices step 3) {
        // i / 3 * 4 counts the output characters so far, so a CRLF goes before every 76
        // characters, first at i = 57.
        if (i > 0 && ((i / 3 * 4) % 76 == 0)) buffer += "\r\n"
        val byteTriplet =
            ((padded[i].toInt() and 0xFF) shl 16) +
            ((padded[i + 1].toInt() and 0xFF) shl 8) +
            (padded[i + 2].toInt() and 0xFF)

        buffer += base64Chars[(byteTriplet shr 18) and 0x3F]
        buffer += base64Chars[(byteTriplet shr 12) and 0x3F]
        buffer += base64Chars[(byteTriplet shr 6) and 0x3F]
        buffer += base64Chars[byteTriplet and 0x3F]
    }

    // Swaps the characters encoded from the zero padding for the same number of '='.
    return buffer.dropLast(addPadding.length) + addPadding
}

fun UIntArray.toHexString() = joinToString("") { it.toHex() }
fun UByteArray.toHexString() = joinToString("") { it.toHex() }
fun UByte.toHex(): CharSequence = toString(16).padStart(2, '0')
fun UInt.toHex(): CharSequence = toString(16).padStart(8, '0')

/**
 * Returns false on a NUL char, on U+FFFD, or on a surrogate outside a high-then-low pair; a valid
 * pair is stepped over as one unit, and an empty string returns true.
 */
fun String.isWellFormed(): Boolean {
    var i = 0
    while (i < this.length) {
        val code = this[i].code

        when {
            code == 0 -> return false
            code == 0xFFFD -> return false
            code in 0xD800..0xDFFF -> {
                if (code <= 0xDBFF && i + 1 < this.length && this[i + 1].code in 0xDC00..0xDFFF) {
                    i++
                } else {
                    return false
                }
            }

            else -> {

            }
        }

        i++
    }
    return true
}
