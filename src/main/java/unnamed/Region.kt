package unnamed

/**
 * 区域范围 of the task frames: a circle (tag 0010, 101 bits), a quadrilateral (0100, 312 bits) or
 * a triangle (1000, 235 bits), the 4-bit tag first.
 */
interface Region {
    /** The region as '0'/'1' text, tag first. */
    fun encodeBits(): String

    /** Reads the region from its bits, right-aligned in [data]; false when the tag differs. */
    fun parse(data: ByteArray): Boolean

    /** Lines `[tag.n] ...` describing the fields. */
    fun formatWithTag(tag: String): String
}
