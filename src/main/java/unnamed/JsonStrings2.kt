/*
 * Builds two lookup tables for escaping characters inside JSON strings, both indexed by character
 * code up to the backslash. One holds the escape text to emit, and the other holds a flag byte per
 * character. appendQuoted uses the text table to write a quoted, escaped copy of a string. There
 * are also helpers that read a boolean literal and format one hex digit.
 */
package unnamed

object JsonStrings2 {
    private val ESCAPE_STRINGS: Array<String?>
    private val ESCAPE_FLAGS: ByteArray

    init {
        // Size 93 covers codes 0 through 92. Any character above the backslash lies outside the
        // table and is never escaped.
        ESCAPE_STRINGS = arrayOfNulls('\\'.code + 1)
        for (i in 0 until 0x20) ESCAPE_STRINGS[i] = "\\u${hexDigit(i shr 12)}${hexDigit(i shr 8)}${
            hexDigit(i shr 4)
        }${hexDigit(i)}"
        ESCAPE_STRINGS['"'.code] = "\\" + '"'.toString()
        ESCAPE_STRINGS['\\'.code] = "\\" + '\\'.toString()
        ESCAPE_STRINGS['\t'.code] = "\\" + 't'.toString()
        ESCAPE_STRINGS['\b'.code] = "\\" + 'b'.toString()
        ESCAPE_STRINGS['\n'.code] = "\\" + 'n'.toString()
        ESCAPE_STRINGS['\r'.code] = "\\" + 'r'.toString()
        ESCAPE_STRINGS['\u000C'.code] = "\\" + 'f'.toString()

        ESCAPE_FLAGS = ByteArray('\\'.code + 1)
        for (i in 0 until 0x20) ESCAPE_FLAGS[i] = 1
        ESCAPE_FLAGS['"'.code] = '"'.code.toByte()
        ESCAPE_FLAGS['\\'.code] = '\\'.code.toByte()
        ESCAPE_FLAGS['\t'.code] = 't'.code.toByte()
        ESCAPE_FLAGS['\b'.code] = 'b'.code.toByte()
        ESCAPE_FLAGS['\n'.code] = 'n'.code.toByte()
        ESCAPE_FLAGS['\r'.code] = 'r'.code.toByte()
        ESCAPE_FLAGS['\u000C'.code] = 'f'.code.toByte()
    }

    fun getEscapeFlags(): ByteArray = ESCAPE_FLAGS
    fun getEscapeStrings(): Array<String?> = ESCAPE_STRINGS

    fun appendQuoted(builder: StringBuilder, value: String) {
        builder.append('"')
        var start = 0
        // Unescaped runs are not copied one character at a time. Each escape first flushes the
        // pending run from start, then appends its replacement.
        for (i in value.indices) {
            val c = value[i]
            if (c.code >= ESCAPE_STRINGS.size || ESCAPE_STRINGS[c.code] == null)
                continue
            builder.appendRange(value, start, i).append(ESCAPE_STRINGS[c.code])
            start = i + 1
        }
        // start stays 0 only when nothing was escaped, so the whole value is appended at once. For
        // a"b the output is "a\"b".
        if (start != 0)
            builder.appendRange(value, start, value.length)
        else
            builder.append(value)
        builder.append('"')
    }

    /**
     * Matches ignoring case and returns null for any other text, including an empty string.
     */
    fun parseBoolean(s: String): Boolean? {
        if (s.equals("true", true))
            return true
        if (s.equals("false", true))
            return false
        return null
    }

    fun hexDigit(i: Int): Char {
        // Only the low four bits are used, so callers can pass shifted values without masking.
        val digit = i and 0xf
        return if (digit < 10) (digit + '0'.code).toChar() else (digit - 10 + 'a'.code).toChar()
    }
}
