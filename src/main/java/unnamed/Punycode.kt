package unnamed

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

internal object Punycode
{
    /** Computes the new bias after a delta has been encoded or decoded. */
    fun adapt(delta: Int, numPoints: Int, firstTime: Boolean): Int
    {
        // Punycode parameters: the first delta is damped by 700 and later ones are halved. For
        // example, delta 7000, one point, first time gives 10, then 20, so the bias is 36 * 20 /
        // 58 = 12.
        var difference = if (firstTime) delta / 700 else delta / 2
        difference += difference / numPoints

        // Scale the difference down until it is no larger than the threshold, counting the steps in k.
        var k = 0
        // 455 is (36 - 1) * 26 / 2, the largest difference that needs no further scaling.
        while (difference > 455)
        {
            difference /= 35
            k += 36
        }

        return (k + 36 * difference / (difference + 38))
    }

    /** Returns a new list of code points as parsed from `start` until `end`. */
    fun toCodePoints(string: String, start: Int, end: Int): MutableList<Int>
    {
        val result = mutableListOf<Int>()
        var i = start
        while (i < end)
        {
            val char1 = string[i].code
            val char2 = when (i + 1 < end)
            {
                true -> string[i + 1]
                // At the end of the range this is U+0000, so a trailing high surrogate is treated
                // as unpaired.
                false -> 0.toChar()
            }

            val isSurrogate = string[i].isSurrogate()
            val isPairLow = string[i].isLowSurrogate()
            val isPairHigh = char2.isLowSurrogate()

            if (!isSurrogate)
            {
                result.add(char1)
            }
            else if (isPairLow || !isPairHigh)
            {
                // An unpaired surrogate is replaced with '?'.
                result.add('?'.code)
            }
            else
            {
                /** @see Character.toCodePoint */
                val codePoint: Int =
                    0x10000 + ((char1 and 0x3ff shl 10) or (char2.code and 0x3ff))

                result.add(codePoint)
                // Also consumes the low surrogate of the pair.
                i++
            }
            i++
        }
        return result
    }

    /**
     * Returns a string containing the Unicode equivalent of the ASCII Punycode `string`
     * (like "xn--4xa").
     *
     * @return the string if it was decoded successfully, or null if it should be rejected.
     */
    fun toUnicode(string: String): String?
    {
        val length = string.length
        val result = Buffer()

        // Read one label per iteration.
        var labelStart = 0
        while (true)
        {
            // Labels are handled independently and the dots are kept, so a trailing dot leaves an
            // empty last label that is copied as is.
            var nextDot = string.indexOf('.', startIndex = labelStart)
            if (nextDot == -1) nextDot = length

            // One rejected label rejects the whole string.
            if (!decodeLabel(string, labelStart, nextDot, result)) return null

            when (nextDot < length) {
                true -> {
                    result.writeByte('.'.code)
                    labelStart = nextDot + 1
                }
                false -> break
            }
        }
        return result.readUtf8()
    }

    private fun decodeLabel(string: String, pos: Int, limit: Int, out: Buffer): Boolean
    {
        // Labels that don't start with "xn--" are copied as is.
        val isAce = string.regionMatches(
            thisOffset = pos,
            other = Punycode.ACE_PREFIX,
            otherOffset = 0,
            length = Punycode.ACE_PREFIX.length,
            ignoreCase = true
        )
        if (!isAce)
        {
            out.writeUtf8(string, pos, limit)
            return true
        }

        // Exclude xn-- prefix from output.
        var i = pos + Punycode.ACE_PREFIX.length
        val output = mutableListOf<Int>()

        // We'll write the code points after all input has been consumed.
        // Everything up to the last '-' is literal.
        val lastDelimiter = string.lastIndexOf('-', startIndex = limit)
        if (lastDelimiter >= i)
        {
            while (i < lastDelimiter)
            {
                val c: Char = string[i++]

                // Reject anything but ASCII letters, digits and '-'.
                val isAscii = (c in 'a'..'z') || (c in 'A'..'Z') || (c in '0'..'9') || c == '-'
                if (!isAscii)
                {
                    return false
                }
                output.add(c.code)
            }
            // When the delimiter sits right after the prefix, the literal part is empty.
            i++ // Skip '-'.
        }

        // This variable tracks the insertion index in the output array.
        var insert = 0
        // Same start state as the encoder: next code point 128, bias 72.
        var n = 128
        var bias = 72

        // Read each digit of the variable-width integer.
        while (i < limit)
        {
            var oldi = insert
            var w = 1
            var digit: Int
            for (k in 36 until Int.MAX_VALUE step 36)
            {
                // Read a digit. 0..35 correspond to 'a'-'z' and '0'..'9'.
                if (i == limit) return false
                val codePoint: Int = string[i++].code
                digit = when (codePoint)
                {
                    in 'a'.code..'z'.code -> codePoint - 'a'.code
                    in 'A'.code..'Z'.code -> codePoint - 'A'.code
                    in '0'.code..'9'.code -> codePoint - '0'.code + 26
                    else -> return false // Reject anything but ASCII letters and digits.
                }
                // Checked before adding so insert never wraps.
                if (digit * w > Int.MAX_VALUE - insert)
                {
                    return false // Integer overflow.
                }
                insert += digit * w

                val t = when
                {
                    k <= bias -> 1
                    // The threshold stays within 1..26 for every digit position.
                    k >= bias + 26 -> 26
                    else -> k - bias
                }
                // A digit below the threshold ends this integer.
                if (digit < t) break
                if (w > Int.MAX_VALUE / (36 - t))
                {
                    return false // Integer overflow.
                }
                w *= 36 - t
            }
            bias = adapt(
                delta = insert - oldi,
                numPoints = output.size + 1,
                firstTime = oldi == 0
            )
            // The quotient advances n and the remainder is the insert position. With two points
            // already decoded and insert 7, n grows by 2 and the position is 1.
            if (insert / (output.size + 1) > Int.MAX_VALUE - n)
            {
                return false // Integer overflow.
            }
            n += insert / (output.size + 1)
            insert %= (output.size + 1)
            if (n > 0x10ffff) return false // Reject code points above U+10FFFF.

            // Post-increment so the next delta counts from just after this point.
            output.add(insert++, n)
        }

        for (cp in output) out.writeUtf8CodePoint(cp)
        return true
    }

    /**
     * Returns a string containing the ASCII Punycode equivalent of the Unicode `string`.
     *
     * @return the string if it was encoded successfully, or null if it should be rejected.
     */
    fun toAscii(string: String): String?
    {
        val length = string.length
        val result = Buffer()

        // Read one label per iteration.
        var labelStart = 0

        while (true)
        {
            var nextDot = string.indexOf('.', startIndex = labelStart)
            if (nextDot == -1) nextDot = length
            if (!encodeLabel(string, labelStart, nextDot, result))
            {
                // This label failed to encode.
                return null
            }
            when (nextDot < length) {
                true -> {
                    result.writeByte('.'.code)
                    labelStart = nextDot + 1
                }
                false -> break
            }
        }
        return result.readUtf8()
    }


    private fun encodeLabel(string: String, pos: Int, limit: Int, out: Buffer): Boolean
    {
        // If the label is already ascii, we're done.
        if (!containsNonAscii(string, pos, limit))
        {
            out.writeUtf8(string, pos, limit)
            return true
        }

        // Each label starts with "xn--".
        out.write(Punycode.ACE_PREFIX_BYTES)

        // Copy all basic code points verbatim to output.
        var outLength = 0
        // Unpaired surrogates arrive here as '?', so they are written as basic code points.
        val codePoints: MutableList<Int> = Punycode.toCodePoints(string, start = pos, end = limit)
        for (j in codePoints)
        {
            val c = j
            if (c < 0x80)
            {
                out.writeByte(c)
                outLength++
            }
        }
        // Add a delimiter if we wrote any basic code points above.
        if (outLength > 0) out.writeByte('-'.code)

        // Write a variable-length integer for each code point.
        var n = 128
        var delta = 0
        var bias = 72
        var b = outLength
        // b counts the code points already encoded; the label is done when it covers all of them.
        while (b < codePoints.size)
        {
            // Let m be the smallest code point that is >= n.
            var m = Int.MAX_VALUE
            for (j in codePoints)
            {
                val c = j
                if (c in n until m)
                {
                    m = c
                }
            }

            // Increase delta enough to advance the decoder's <n,i> state to <m,0>.
            if (delta > Int.MAX_VALUE - (m - n) * (b + 1))
            {
                return false // Integer overflow.
            }
            // Each step of n passes b + 1 insertion positions.
            delta += (m - n) * (b + 1)
            n = m
            for (j in codePoints)
            {
                val c = j
                if (c < n)
                {
                    if (delta == Int.MAX_VALUE)
                    {
                        return false // Integer overflow.
                    }
                    delta++
                }
                if (c == n)
                {
                    // Represent delta as a generalized variable-length integer.
                    var q = delta
                    var k = 36
                    while (true)
                    {
                        val t = when
                        {
                            k <= bias -> 1
                            k >= bias + 26 -> 26
                            else -> k - bias
                        }
                        if (q < t) break
                        // Writes the low digit in the range t..35 and carries the rest into q.
                        val digit = t + (q - t) % (36 - t)
                        out.writeByte(Punycode.digitToChar(digit))
                        q = (q - t) / (36 - t)
                        k += 36
                    }
                    out.writeByte(Punycode.digitToChar(q))
                    // First time is the first non-basic code point of the label.
                    bias = Punycode.adapt(delta, b + 1, b == outLength)
                    delta = 0
                    b++
                }
            }
            // Moves past the current n so the next pass looks for a larger code point.
            delta++
            n++
        }
        return true
    }

    /** Return the character for `digit`. */
    fun digitToChar(digit: Int): Int = when {
        // 0..25 map to 'a'..'z' and 26..35 to '0'..'9'. Output is lowercase, while decoding
        // accepts either case.
        digit < 26 -> digit - 0 + 'a'.code
        digit < 36 -> digit - 26 + '0'.code
        else -> error("unexpected digit: $digit")
    }


    /**
     * Returns true if the range of the string from pos to limit contains any characters with a number
     * of 128 or above.
     */
    private fun containsNonAscii(string: String, pos: Int, limit: Int): Boolean
    {
        for (i in pos until limit)
        {
            if (string[i] >= '\u0080') return true
        }
        return false
    }

    private val ACE_PREFIX = "xn--"
    // Encoded once so every label writes the same bytes.
    private val ACE_PREFIX_BYTES = ACE_PREFIX.encodeUtf8()
}
