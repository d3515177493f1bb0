/*
 * Wraps a TileImageSource, converting its image to a bitmap once at construction while visibility
 * calls pass straight through. Equality and hash depend only on the wrapped source.
 */
package unnamed

class ComposeTileImage(
    val tileImage: TileImageSource,
) : TileImage {
    val bitmap = ImageBitmapConverter.convert(tileImage.image)

    override fun isVisible() = tileImage.isVisible()

    override fun setVisible(value: Boolean) {
        tileImage.setVisible(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ComposeTileImage

        return tileImage == other.tileImage
    }

    override fun hashCode() = tileImage.hashCode()

    override fun toString() = "ComposeTileImage(" + "tileImage=$tileImage)"
}
