package unnamed

/**
 * Splits on "*" and compares the hex of the encoded first part (without its first character)
 * with the second part, ignoring case.
 */
inline fun String.matchesWildcard():Boolean{
    val wildCardMatch = split("*")
    // Exactly one "*" is required; none or several returns false.
    if (wildCardMatch.size!=2) return false
    val first = wildCardMatch[0].substring(1).encodeGbk().encode().toHexString()
    // Hex digits are compared ignoring case.
    return first.contentEquals(wildCardMatch[1],true)
}
