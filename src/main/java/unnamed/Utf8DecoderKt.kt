/*
 * Decodes a byte range as UTF-8 into a String by hand, replacing each malformed, truncated,
 * overlong, surrogate or out-of-range sequence with U+FFFD. A lead byte selects a branch by its
 * high bits; a bad continuation byte consumes only the bytes before it, so decoding resumes at the
 * offending byte.
 */
package unnamed

internal inline fun ByteArray.decodeUtf8(beginIndex: Int = 0, endIndex: Int = this.size): String {
    // An equal begin and end give an empty string; anything outside the array throws before any
    // work.
    if (beginIndex < 0 || endIndex > this.size || beginIndex > endIndex) {
        throw IndexOutOfBoundsException(
            "size=${size} beginIndex=$beginIndex endIndex=$endIndex"
        )
    }
    // Each byte yields at most one char (four bytes yield two), so the byte count is always enough
    // room.
    val chars = CharArray(endIndex - beginIndex)
    var i = beginIndex
    var j = 0

    while (i < endIndex) {
        val byte0 = this[i].toInt()
        when {
            // Non-negative bytes are ASCII; the inner loop copies a run of them without going back
            // through the when.
            byte0 >= 0 -> {
                chars[j++] = byte0.toChar()
                i++
                while (i < endIndex && this[i] >= 0) {
                    chars[j++] = this[i].toInt().toChar()
                    i++
                }
            }
            // Signed lead bytes 0xC0 to 0xDF shift to -2 here, marking a two-byte sequence.
            byte0 shr 5 == -2 -> {
                if (endIndex <= i + 1) {
                    chars[j++] = '\ufffd'
                    i += 1
                } else {
                    val byte1 = this[i + 1].toInt()

                    when {
                        byte1 and 0xc0 == 0x80 -> {
                            // The xor cancels the sign extension and the marker bits, e.g. C3 A9:
                            // 0xFFFFF0C0 xor 0xFFFFFFA9 = 0xF69, xor 0xF80 = 0xE9.
                            val codePoint = byte0 shl 6 xor byte1 xor 0x0f80
                            // Overlong forms such as C0 80 decode below 0x80 and are replaced.
                            if (codePoint < 0x80) {
                                chars[j++] = '\ufffd'
                            } else {
                                chars[j++] = codePoint.toChar()
                            }
                            i += 2
                        }

                        else -> {
                            chars[j++] = '\ufffd'
                            i += 1
                        }
                    }
                }
            }

            // Lead bytes 0xE0 to 0xEF start three-byte sequences.
            byte0 shr 4 == -2 -> {
                // A truncated sequence gives one replacement, also consuming a valid second byte
                // if present.
                if (endIndex <= i + 2) {
                    chars[j++] = '\ufffd'
                    if (endIndex <= i + 1 || this[i + 1].toInt() and 0xc0 != 0x80) {
                        i += 1
                    } else {
                        i += 2
                    }
                } else {
                    val byte1 = this[i + 1].toInt()
                    val byte2 = this[i + 2].toInt()

                    when {
                        byte1 and 0xc0 != 0x80 -> {
                            chars[j++] = '\ufffd'
                            i += 1
                        }

                        byte2 and 0xc0 != 0x80 -> {
                            chars[j++] = '\ufffd'
                            i += 2
                        }

                        else -> {
                            // E.g. E2 82 AC: the shifted, sign-extended terms xor to 0xFFFE3F2C,
                            // and the constant clears the leftovers to give 0x20AC.
                            val codePoint =
                                byte0 shl 12 xor (byte1 shl 6) xor byte2 xor 0xfffe1f80.toInt()
                            when {
                                codePoint < 0x800 -> {
                                    chars[j++] = '\ufffd'
                                }

                                // Encoded surrogate halves are not valid UTF-8 scalars.
                                codePoint >= 0xd800 && codePoint < 0xe000 -> {
                                    chars[j++] = '\ufffd'
                                }

                                else -> {
                                    chars[j++] = codePoint.toChar()
                                }
                            }
                            i += 3
                        }
                    }
                }
            }

            // Lead bytes 0xF0 to 0xF7 start four-byte sequences.
            byte0 shr 3 == -2 -> {
                if (endIndex <= i + 3) {
                    chars[j++] = '\ufffd'
                    if (endIndex <= i + 1 || this[i + 1].toInt() and 0xc0 != 0x80) {
                        i += 1
                    } else if (endIndex <= i + 2 || this[i + 2].toInt() and 0xc0 != 0x80) {
                        i += 2
                    } else {
                        i += 3
                    }
                } else {
                    val byte1 = this[i + 1].toInt()
                    val byte2 = this[i + 2].toInt()
                    val byte3 = this[i + 3].toInt()

                    when {
                        byte1 and 0xc0 != 0x80 -> {
                            chars[j++] = '\ufffd'
                            i += 1
                        }

                        byte2 and 0xc0 != 0x80 -> {
                            chars[j++] = '\ufffd'
                            i += 2
                        }

                        byte3 and 0xc0 != 0x80 -> {
                            chars[j++] = '\ufffd'
                            i += 3
                        }

                        else -> {
                            // E.g. F0 9F 98 80 gives 0x39E980 before the final xor and 0x1F600
                            // after it.
                            val codePoint =
                                byte0 shl 18 xor (byte1 shl 12) xor (byte2 shl 6) xor byte3 xor 0x381f80
                            when {
                                // Leads 0xF5 to 0xF7 can exceed the Unicode maximum and land here.
                                codePoint > 0x10ffff -> {
                                    chars[j++] = '\ufffd'
                                }

                                codePoint in 0xd800..0xdfff -> {
                                    chars[j++] = '\ufffd'
                                }

                                codePoint < 0x10000 -> {
                                    chars[j++] = '\ufffd'
                                }

                                else -> {
                                    when (codePoint) {
                                        0xfffd -> {
                                            chars[j++] = '\ufffd'
                                        }

                                        else -> {
                                            // Splits the supplementary code point into a UTF-16
                                            // pair, e.g. 0x1F600 gives 0x7D + 0xD7C0 = 0xD83D and
                                            // 0x200 + 0xDC00 = 0xDE00.
                                            chars[j++] =
                                                ((codePoint ushr 10) + 0xd7c0).toChar() // Surrogate lead.
                                            chars[j++] =
                                                ((codePoint and 0x3ff) + 0xdc00).toChar() // Surrogate trail.
                                        }
                                    }
                                }
                            }
                            i += 4
                        }
                    }
                }
            }

            else -> {
                // Stray continuation bytes 0x80 to 0xBF and leads 0xF8 to 0xFF fall here and
                // consume one byte each.
                chars[j++] = '\ufffd'
                i += 1
            }
        }
    }

    // Only the first j chars were written, so the rest of the array is dropped.
    return chars.concatToString(endIndex = j)
}
