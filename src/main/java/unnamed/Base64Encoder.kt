/*
 * Encodes bytes as Base64 text using a 64-symbol table that the caller passes in, either the
 * standard or the URL-safe alphabet. A loop turns each full 3-byte group into four symbols. The
 * one or two leftover bytes are then encoded and padded with '='. StringCodec.toUtf8String turns
 * the filled byte array into the result.
 */
package unnamed

object Base64Encoder {
    private val codec = ByteString2.Companion

    val STANDARD_ALPHABET: ByteArray = codec.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray()
    val URL_SAFE_ALPHABET: ByteArray = codec.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").toByteArray()

    fun encode(data: ByteArray, map: ByteArray = STANDARD_ALPHABET): String {
        // Rounds the input up to whole 3-byte groups of four output bytes each, so 5 bytes give
        // (5+2)/3*4 = 8.
        val result = ByteArray((data.size + 2) / 3 * 4)
        // Index where the complete groups stop: for 5 bytes it is 3, which leaves 2 bytes for the
        // tail.
        val end = data.size - data.size % 3

        var outIndex = 0
        var inIndex = 0

        while (inIndex < end) {
            val b0 = data[inIndex + 0].toInt()
            val b1 = data[inIndex + 1].toInt()
            val b2 = data[inIndex + 2].toInt()
            // Kotlin's infix and/shl/shr share one precedence and run left to right, so this is
            // (b0 and 0xFF) shr 2. The mask undoes sign extension, so byte -1 becomes 255, whose
            // top six bits index 63.
            result[outIndex + 0] = map[b0 and 0xFF shr 2]
            result[outIndex + 1] = map[(b0 and 0x03 shl 4) or (b1 and 0xFF shr 4)]
            result[outIndex + 2] = map[(b1 and 0x0F shl 2) or (b2 and 0xFF shr 6)]
            result[outIndex + 3] = map[b2 and 0x3F]
            outIndex += 4
            inIndex += 3
        }

        // Encode the trailing one or two bytes and pad with '='.
        when (data.size - end) {
            2 -> {
                val b0 = data[inIndex + 0].toInt()
                val b1 = data[inIndex + 1].toInt()
                result[outIndex + 0] = map[b0 and 0xFF shr 2]
                result[outIndex + 1] = map[(b0 and 0x03 shl 4) or (b1 and 0xFF shr 4)]
                // The missing third byte counts as zero, so only b1's low four bits fill this
                // symbol.
                result[outIndex + 2] = map[b1 and 0x0F shl 2]
                result[outIndex + 3] = '='.code.toByte()
            }

            1 -> {
                val b0 = data[inIndex + 0].toInt()
                result[outIndex + 0] = map[b0 and 0xFF shr 2]
                result[outIndex + 1] = map[b0 and 0x03 shl 4]
                result[outIndex + 2] = '='.code.toByte()
                result[outIndex + 3] = '='.code.toByte()
            }
        }

        return StringCodec.toUtf8String(result)
    }
}
