/*
 * Thin wrappers over Character and StringBuilder for appending, counting and reading code points.
 */
package unnamed

fun StringBuilder.appendCodePoint(codePoint: Int) {
    this.appendCodePoint(codePoint)
}

fun charCount(codePoint: Int): Int {
    return Character.charCount(codePoint)
}

fun CharSequence.codePointAt(index: Int): Int {
    return Character.codePointAt(this, index)
}
