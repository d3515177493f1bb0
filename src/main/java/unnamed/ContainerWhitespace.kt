/*
 * Immutable four-sided margin value with uniform and symmetric shorthands. Equality compares sides
 * with Float.compareTo, and ZERO is the shared all-zero instance.
 */
package unnamed

/**
 * The margins of the container.
 *
 * @param left The left margin.
 * @param top The top margin.
 * @param right The right margin.
 * @param bottom The bottom margin.
 */
internal class ContainerWhitespace(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {

    constructor(horizontal: Float, vertical: Float) : this(
        left = horizontal,
        top = vertical,
        right = horizontal,
        bottom = vertical,
    )

    constructor(all: Float) : this(
        left = all,
        top = all,
        right = all,
        bottom = all,
    )

    /**
     * compareTo treats NaN as equal to NaN and 0f as unequal to -0f, so the float hash codes stay
     * consistent with this equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerWhitespace) return false
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four side hashes in declaration order, multiplying by 31 at each step.
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()

        return result
    }

    override fun toString(): String {
        return "ContainerWhitespace(" +
                "left=$left, " +
                "top=$top, " +
                "right=$right, " +
                "bottom=$bottom)"
    }

    companion object {

        val ZERO = ContainerWhitespace(0f)

    }

}
