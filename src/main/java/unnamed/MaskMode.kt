/*
 * Wraps a one-letter code in an inline value class, with named constants for the known modes and a
 * readable toString.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * 蒙版模式.
 */
@Serializable
@JvmInline
internal value class MaskMode(val type: String) {

    // Values

    companion object {
        val NONE: MaskMode = MaskMode("n")
        val ADD: MaskMode = MaskMode("a")
        val SUBTRACT: MaskMode = MaskMode("s")
        val INTERSECT: MaskMode = MaskMode("i")
        val LIGHTEN: MaskMode = MaskMode("l")
        val DARKEN: MaskMode = MaskMode("d")
        val DIFFERENCE: MaskMode = MaskMode("f")
    }

    /**
     * when compares by the wrapped string, so an equal MaskMode("a") built elsewhere still prints
     * Add, and an unknown code such as "x" prints "Unknown (x)".
     */
    override fun toString(): String = when (this) {
        NONE -> "None"
        ADD -> "Add"
        SUBTRACT -> "Subtract"
        INTERSECT -> "Intersect"
        LIGHTEN -> "Lighten"
        DARKEN -> "Darken"
        DIFFERENCE -> "Difference"
        else -> "Unknown ($type)"
    }
}
