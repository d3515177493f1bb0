package unnamed

/**
 * Returns the index of the first occurrence of [b] in the data from [fromIndex] (inclusive) to [toIndex]
 * (exclusive), or -1 when [b] does not occur in that range.
 */
fun Segment.indexOf(b: Byte, fromIndex: Int, toIndex: Int): Int {
    require(fromIndex >= 0 && fromIndex < size) { fromIndex }
    // An empty segment always fails the check above.
    require(toIndex in fromIndex .. size) { toIndex }

    val segmentData = dataAsByteArray(true)
    val segmentPos = pos

    for (i in fromIndex until toIndex) {
        // Indices are offsets from pos, so the returned index is relative to this segment.
        if (segmentData[segmentPos + i] == b) {
            return i
        }
    }

    return -1
}

fun Segment.isEmpty(): Boolean = size == 0
