/*
 * Parses, joins and normalizes paths held as UTF-8 byte strings, accepting both '/' and '\' as
 * separators. toPath and resolve both pass a Buffer through normalize. normalize splits off any
 * root (leading separators, a double backslash or a drive letter), drops "." and empty segments,
 * folds ".." against earlier segments and rejoins the rest with one separator. The other helpers
 * inspect a built FileHandle for its last separator, its separator kind, a trailing ".." or its
 * root length.
 */
package unnamed

private val SLASH = ByteString.encodeUtf8("/")

private val BACKSLASH = ByteString.encodeUtf8("\\")

private val SLASH_BACKSLASH = ByteString.encodeUtf8("/\\")

private val DOT = ByteString.encodeUtf8(".")

private val DOT_DOT = ByteString.encodeUtf8("..")

/**
 * Only "/" and "\" are accepted; this turns FileHandle.SEPARATOR into the matching shared
 * constant.
 */
private fun String.toSeparator(): ByteString {
    return when (this) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $this")
    }
}

/**
 * A child that is absolute or has a root replaces the base outright; otherwise the two byte
 * strings are joined and normalized, so base "a/b" with child "c" gives "a/b/c".
 */
internal fun FileHandle.resolve(child: FileHandle, shouldNormalize: Boolean): FileHandle {
    if (child.isAbsolute || child.root != null) {
        return child
    }

    // The base's separator wins over the child's, and FileHandle.SEPARATOR is used only when
    // neither contains one, so a backslash-style base keeps joining with backslashes.
    val separator = findSeparator(this) ?: findSeparator(child) ?: FileHandle.SEPARATOR.toSeparator()
    val buffer = Buffer().apply {
        write(this@resolve.bytes)
        // No separator is written after an empty base, so the child's bytes are not given a
        // spurious leading separator.
        if (size > 0) {
            write(separator)
        }
        write(child.bytes)
    }
    return buffer.normalize(shouldNormalize)
}

internal fun String.toPath(normalize: Boolean): FileHandle =
    Buffer().writeUtf8(this).normalize(normalize)

/**
 * Prefers the last '/' even when a '\' comes after it; backslashes are searched only when the path
 * has no slash at all.
 */
internal fun indexOfSeparator(path: FileHandle): Int {
    var index = path.bytes.lastIndexOf(SLASH)
    if (index != -1) {
        return index
    }
    index = path.bytes.lastIndexOf(BACKSLASH)
    if (index != -1) {
        return index
    }
    return -1
}

/**
 * Any '/' makes the path slash-style; backslash is reported only when there is no slash, and null
 * when there is neither.
 */
internal fun findSeparator(path: FileHandle): ByteString? {
    if (path.bytes.indexOf(SLASH) != -1) {
        return SLASH
    }
    if (path.bytes.indexOf(BACKSLASH) != -1) {
        return BACKSLASH
    }
    return null
}

/**
 * True for ".." alone or for a path ending in "/.." or "\..", but not for a name such as "a.."
 * that merely ends in two dots.
 */
internal fun isDotDotTerminated(path: FileHandle): Boolean {
    if (path.bytes.endsWith(DOT_DOT)) {
        if (path.bytes.size == 2) return true
        if (path.bytes.rangeEquals(path.bytes.size - 3, SLASH, 0, 1)) return true
        if (path.bytes.rangeEquals(path.bytes.size - 3, BACKSLASH, 0, 1)) return true
    }
    return false
}

/**
 * Returns the root length, or -1 for an empty or relative path. A leading '/' or single '\' gives
 * 1 and "C:\" gives 3. For "\\srv\x" the result is 5, the index of the backslash after the first
 * name, or the full length when no backslash follows.
 */
internal fun volumeLengthOf(path: FileHandle): Int {
    val bs = path.bytes
    if (bs.size == 0) {
        return -1
    }
    if (bs.getByte(index = 0) == '/'.code.toByte()) {
        return 1
    }
    if (bs.getByte(index = 0) == '\\'.code.toByte()) {
        if (bs.size > 2 && bs.getByte(index = 1) == '\\'.code.toByte()) {
            val k = bs.indexOf(BACKSLASH, 2)
            if (k == -1) {
                return bs.size
            }
            return k
        }
        return 1
    }
    // The ranges 'a'..<'{' and 'A'..<'[' are exactly the ASCII letters, so only a letter followed
    // by ":\" counts as a drive root.
    if (bs.size > 2 && bs.getByte(index = 1) == ':'.code.toByte() && bs.getByte(index = 2) == '\\'.code.toByte()) {
        val c = bs.getByte(index = 0).toInt().toChar()
        if (c in 'a'..<'{' || c in 'A'..<'[') {
            return 3
        }
    }
    return -1
}

/**
 * A drive is recognized only under backslash separators, with an ASCII letter followed by ':'; the
 * third byte is not checked here.
 */
private fun isWindowsDrive(buffer: Buffer, separator: ByteString): Boolean {
    if (separator != BACKSLASH) {
        return false
    }
    if (buffer.size < 2) {
        return false
    }
    if (buffer[1] != ':'.code.toByte()) {
        return false
    }
    val c = buffer[0].toInt().toChar()
    return (c in 'a'..<'{' || c in 'A'..<'[')
}

/**
 * Consumes this buffer entirely; the outer loop repeats only while reading leading separators and
 * returns after its first full pass. For example, "a/./b/../c" gives "a/c", "/../x" gives "/x",
 * and empty input gives ".".
 */
internal fun Buffer.normalize(shouldNormalize: Boolean): FileHandle {
    val source = this
    val result = Buffer()
    var i = 0
    var separator: ByteString? = null
    while (true) {
        // Every leading separator is counted in i, and the first one seen fixes the separator used
        // for the whole output.
        if ((source.rangeEquals(0L, SLASH) || source.rangeEquals(0L, BACKSLASH))) {
            val b = source.readByte()
            if (separator == null) separator = b.separatorOf()
            i++
            continue
        }
        // Two or more leading backslashes are collapsed to exactly two; any other leading run,
        // such as "///a", collapses to one separator.
        val absolute = (i >= 2) && (separator == BACKSLASH)
        if (absolute) {
            separator!!
            result.write(separator)
            result.write(separator)
        } else if (i > 0) {
            separator!!
            result.write(separator)
        } else {
            // With no leading separator, the first separator anywhere in the path decides the
            // style, falling back to FileHandle.SEPARATOR.
            val l = source.indexOfElement(SLASH_BACKSLASH)
            if (separator == null) {
                separator = if (l == -1L) FileHandle.SEPARATOR.toSeparator() else source[l].separatorOf()
            }
            // A drive prefix is moved into the result unchanged: three bytes such as "C:\" when
            // the first separator sits at index 2, otherwise just "C:", so "C:foo\bar" keeps "C:"
            // directly before "foo".
            if (isWindowsDrive(source, separator)) {
                if (l == 2L) {
                    result.write(source, 3L)
                } else {
                    result.write(source, 2L)
                }
            }
        }
        // Records whether a root or drive prefix was written, which decides whether a leading ".."
        // is discarded or kept.
        val lastComponentIsDirectory = result.size > 0
        val list = mutableListOf<ByteString>()
        while (!source.exhausted()) {
            val l = source.indexOfElement(SLASH_BACKSLASH)
            val part = if (l == -1L) {
                source.readByteString()
            } else {
                val bs = source.readByteString(l)
                source.readByte()
                bs
            }
            // A ".." directly after a root is dropped. It is kept when not normalizing, or on a
            // relative path whose list is empty or already ends in "..". Otherwise it removes the
            // previous segment, except for the first segment after a double-backslash root. So
            // "a/../../b" gives "../b".
            if (part == DOT_DOT) {
                when {
                    lastComponentIsDirectory && list.isEmpty() -> {}
                    !shouldNormalize || (!lastComponentIsDirectory && (list.isEmpty() || list.last() == DOT_DOT)) -> list.add(part)
                    else -> if (!(absolute && list.size == 1)) list.removeLastOrNull()
                }
            } else if (part == DOT || part == ByteString.EMPTY) {
                // "." and empty segments are dropped.
            } else {
                list.add(part)
            }
        }
        for (index in list.indices) {
            if (index > 0) {
                result.write(separator!!)
            }
            result.write(list[index])
        }
        // A path that folds down to nothing, such as "a/..", becomes ".".
        if (result.size == 0L) {
            result.write(DOT)
        }
        return FileHandle(result.readByteString())
    }
}

/**
 * Maps a separator byte to its shared constant; any other byte throws IllegalArgumentException.
 */
private fun Byte.separatorOf(): ByteString {
    return when (this) {
        '/'.code.toByte() -> SLASH
        '\\'.code.toByte() -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $this")
    }
}
