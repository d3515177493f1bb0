/*
 * Counts the bytes that UTF-8 encoding of a char range of the string would take, without encoding
 * it. Each UTF-16 unit is classed by its code value: one, two or three bytes, and four for a valid
 * surrogate pair.
 */
package unnamed

fun String.utf8Size(beginIndex: Int = 0, endIndex: Int = length): Long {
    // Bad bounds throw IllegalArgumentException with the offending values in the message.
    require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
    require(endIndex >= beginIndex) { "endIndex < beginIndex: $endIndex < $beginIndex" }
    require(endIndex <= length) {
        "endIndex > string.length: $endIndex > $length"
    }

    var count = 0L

    var i = beginIndex
    while (i < endIndex) {
        val c = this[i].code

        if (c < 0x80) {
            // 0x00000000—0x0000007f 0包括在内:
            // 1个字节, 7位: 0xxxxxxx
            count++
            i++
        } else if (c < 0x800) {
            // 0x00000080—0x000007ff 包括 0:
            // 2个字节, 11位: 110xxxxx 10xxxxxx
            count += 2L

            i++
        } else {
            // This range, 0xD800 to 0xDFFF, covers both high and low surrogates.
            if (c in 55296..57343) {
                // 代理项：成对时占 4 个字节，未配对时按 1 个字节计算。

                val decimal = if (i + 1 < endIndex) {
                    this[i + 1].code
                } else {
                    // Zero is not a low surrogate, so a high surrogate at the last index of the
                    // range counts as one byte, even when its partner lies just past endIndex.
                    0 // 没有下一个字符

                }
                when {
                    (c > 56319 || decimal < 56320 || decimal > 57343) -> {
                        // 代理不是前导-尾随对.
                        count++
                        i++
                    }

                    else -> {
                        // 4个字节, 21位: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                        count += 4L
                        // The pair consumes two chars; for example, one emoji made of two UTF-16
                        // units counts as 4 bytes.
                        i += 2
                    }
                }
            } else {
                //  0x00000800—0x0000ffff 包括 0:
                // 3个字节, 16位: 1110xxxx 10xxxxxx 10xxxxxx
                count += 3L
                i++
            }
        }
    }

    // Example: "aé中" gives 1 + 2 + 3 = 6.
    return count
}
