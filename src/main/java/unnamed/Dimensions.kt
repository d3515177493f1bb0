/*
 * Models a width and height pair in four sealed variants; Padded and Margin default both to 0, and
 * Flagged adds a boolean.
 */
package unnamed

sealed class Dimensions(
    val width: Int,
    val height: Int
) {

    class Sized(width: Int, height: Int) : Dimensions(width, height)

    class Padded(
        width: Int = 0, height: Int = 0
    ) : Dimensions(width, height)

    class Margin(
        width: Int = 0,
        height: Int = 0
    ) : Dimensions(width, height)

    class Flagged(
        val flag: Boolean,
        width: Int, height: Int
    ) : Dimensions(width, height)
}
