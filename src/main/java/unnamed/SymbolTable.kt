/*
 * Substitutes each hex digit with its paired symbol; since every pair maps both ways, both
 * functions are identical and applying one twice restores the uppercase input.
 */
package unnamed

// 定义映射关系
val symbolMap: Map<Char, Char> = mapOf(
    '1' to 'B',
    'B' to '1',
    '2' to 'C',
    'C' to '2',
    '3' to '0',
    '0' to '3',
    '4' to 'E',
    'E' to '4',
    '5' to 'D',
    'D' to '5',
    '6' to '9',
    '9' to '6',
    '7' to 'F',
    'F' to '7',
    '8' to 'A',
    'A' to '8'
)

/**
 * 正向转换
 */
fun String.toSymbols(): String {
    // A character outside the table becomes the text null.
    return this.uppercase().toCharArray().map { char ->
        "${symbolMap[char]}"
    }.joinToString("")
}

/**
 * 反向转换
 */
fun String.toSymbolsCopy(): String {
    return this.uppercase().toCharArray().map { char ->
        "${symbolMap[char]}"
    }.joinToString("")
}
