/*
 * Holds an image entry's id, path, name, width and height; toString wraps the three strings in
 * single quotes.
 */
package unnamed

internal data class LottieImageSpec(
    val id: String,
    val path: String,
    val name: String,
    val width: Int,
    val height: Int
) {
    override fun toString(): String {
        return "LottieImageSpec(id='$id', path='$path', name='$name', width=$width, height=$height)"
    }
}
