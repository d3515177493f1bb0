package unnamed

fun BufferSource.indexOfByte(b: Byte, fromIndex: Long, toIndex: Long): Long {
    var vx: Segment?
    var y: Long


    val min = minOf(toIndex, size())

    checkOffsetAndCount(size(), fromIndex, min - fromIndex)
    if (fromIndex == min) return -1L

    // Pick the first segment to scan. This is the first segment with offset <= fromIndex.
    if (head() == null) return -1L

    // Walk from whichever end is nearer to fromIndex.
    if (size() - fromIndex < fromIndex) {
        // search in reverse
        vx = tail()
        y = size()
        while (vx != null && y > fromIndex) {
            y -= vx.limit() - vx.pos()
            if (y <= fromIndex)
                break
            vx = vx.prev()
        }
    } else {
        // search forwards
        vx = head()
        y = 0L
        while (vx != null && y + (vx.limit() - vx.pos()) <= fromIndex) {
            y += vx.limit() - vx.pos()
            vx = vx.next()
        }
    }

    if (y == -1L) return -1L

    // Scan through the segments, searching for b
    while (min > y) {
        // Offset inside the current segment. For example, fromIndex 10 with the segment at y 8
        // gives 2. Later segments start at 0.
        val start = maxOf((fromIndex - y).toInt(), 0)
        val end = minOf(vx!!.length(), (min - y).toInt())

        val index = vx.indexOf(b, start, end)
        // Convert the segment-relative hit to a buffer-wide index.
        if (index != -1) return y + index

        y += vx.length()
        vx = vx.next()
        if (vx == null || y >= min)
            return -1L
    }
    throw IllegalStateException("Check failed.")
}
