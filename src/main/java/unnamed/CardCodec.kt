/*
 * Converts between a 24-character code and a 15-character user id plus a 7-character card number.
 * buildCode pads both fields, appends the end marker, adds the key to each 6-character block digit
 * by digit, then swaps two segments. decodeSegments undoes the swap, subtracts the key per block
 * and splits the result, dropping the 2-character end.
 */
package unnamed

// 逐位将两个6位的16进制数相加
fun addHex(a: String, b: String): String {
    var result = ""
    for (i in 0 until 6) {
        val digitA = a.substring(i, i + 1)
        val digitB = b.substring(i, i + 1)
        val valueA = digitA.toInt(16)
        val valueB = digitB.toInt(16)
        // Digits are added without carry, so a sum above 15 becomes two characters (9+9 gives
        // "12") and the result grows past six.
        val digit = (valueA + valueB).toString(16)
        result += digit.uppercase()
    }
    return result
}

// 逐位将两个6位的16进制数相减
fun subtractHex(a: String, b: String): String {
    var result = ""
    for (i in 0 until 6) {
        val digitA = a.substring(i, i + 1)
        val digitB = b.substring(i, i + 1)
        val valueA = digitA.toInt(16)
        val valueB = digitB.toInt(16)
        // A negative difference keeps its minus sign, e.g. 1-3 gives "-2".
        val digit = (valueA - valueB).toString(16)
        result += digit.uppercase()
    }
    return result
}

fun decodeSegments(data: String, key: String = "123456"): List<String> {
    // An all-zero code maps straight to all-zero fields without subtracting the key.
    if (data == "000000000000000000000000") {
        return arrayListOf("000000000000000", "0000000")

    }
    val fullKey = key.padStart(6, '0')  //密钥
    val s1 = data.substring(0, 4)
    val s2 = data.substring(4, 8)
    val s3 = data.substring(8, 14)
    val s4 = data.substring(14, 18)
    val s5 = data.substring(18, 24)
    // This is the same reorder as in buildCode, and the two 4-character segments trade places, so
    // applying it twice restores the input.
    val t = s1 + s4 + s3 + s2 + s5
    val hex2 = subtractHex(t.substring(0, 6), fullKey)
    val hex3 = subtractHex(t.substring(6, 12), fullKey)
    val hex4 = subtractHex(t.substring(12, 18), fullKey)
    val hex5 = subtractHex(t.substring(18, 24), fullKey)
    val finalHex = hex2 + hex3 + hex4 + hex5
    return arrayListOf(finalHex.substring(0, 15), finalHex.substring(15, 22))
}

fun buildCode(userId: String, cardNumber: String, end: String = "90", key: String = "123456"): String {
    val fullCardNumber = if (cardNumber.length < 7) {
        cardNumber.padStart(7, '0')
    } else {
        cardNumber
    }

    val fullUserId = if (userId.length < 15) {
        userId.padStart(15, '0')
    } else {
        userId
    }
    // A short key is left-padded to six digits, e.g. "12" becomes "000012".
    val fullKey = key.padStart(6, '0')  //密钥
    val allCard = fullUserId + fullCardNumber + end //完整的卡号

    val hex1 = addHex(allCard.substring(0, 6), fullKey)
    val hex2 = addHex(allCard.substring(6, 12), fullKey)
    val hex3 = addHex(allCard.substring(12, 18), fullKey)
    val hex4 = addHex(allCard.substring(18, 24), fullKey)

    //接着分段
    val t = hex1 + hex2 + hex3 + hex4
    val s1 = t.substring(0, 4)
    val s2 = t.substring(4, 8)
    val s3 = t.substring(8, 14)
    val s4 = t.substring(14, 18)
    val s5 = t.substring(18, 24)

    // For example, AAAABBBBCCCCCCDDDDEEEEEE becomes AAAADDDDCCCCCCBBBBEEEEEE.
    val r = s1 + s4 + s3 + s2 + s5

    return r
}
