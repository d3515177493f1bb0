package unnamed

import kotlin.math.ceil

object ByteStrings{

    /**
     * Number of bytes this string takes up
     * when each char from `0x00` to `0xFF` counts as one byte
     * and any other char as two.
     */
    val String.encodedLength get() = fold(0) {
        // For example, "aé€" counts 1 + 1 + 2 = 4.
        acc, c -> acc + if (c in 0x00.toChar()..0xFF.toChar()) 1 else 2
    }
    /**
     * The input values must all be either `0` or `1`;
     * 1 byte represents 8 binary values.
     * If the input is less than 8 long, the front of the string will be padded with `0`s
     *
     * The input can also contain other characters;
     * these will be ignored.
     */
    val String.binaryToBytes: ByteArray get() {
        val valids = filterMatching("[01]+");

        if (valids.isEmpty()) return byteArrayOf();
        // Rounds up to whole bytes. 9 digits need 2 bytes, padded on the left to 16.
        val targetSize = ceil(valids.length / 8.0).toInt();
        val bin = valids.padStart(targetSize * 8, '0');

        // For example, "101" pads to "00000101" and gives [5].
        return ByteArray(targetSize) { i ->
            bin.substring(i * 8, i * 8 + 8).binaryToByte
        }
    }

    /**
     * Turns this set of values into a [ByteArray] assuming hexadecimal representation.
     *
     * Non-hex digits ignored
     */
    @OptIn(ExperimentalStdlibApi::class)
    val String.hexToBytes: ByteArray get() {
        val validHex = filterMatching("[A-Fa-f0-9]+");

        if (validHex.isEmpty()) return byteArrayOf();
        // An odd digit count gets one leading 0. For example, "abc" becomes "0abc", which gives
        // [0x0A, 0xBC].
        return validHex.padStart(ceil(validHex.length / 2.0).toInt() * 2, '0')
            .hexToByteArray()
    }

    fun hexToBytes(hex: String): ByteArray = hex.hexToBytes

    fun binaryToBytes(binary: String): ByteArray = binary.binaryToBytes

    /** The parts of the text that match [pattern], joined; other characters are dropped. */
    private fun String.filterMatching(pattern: String): String =
        pattern.toRegex().findAll(this).joinToString("") { it.value }

    val String.binaryToByte: Byte get() = filterMatching("[01]+")
        .padStart(8, '0').toInt(2).toByte();
}
