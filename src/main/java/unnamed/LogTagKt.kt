/*
 * Returns the given tag unchanged, with no normalization applied.
 */
package unnamed

fun normalizeTag(tag: String): String {
    return tag
}
