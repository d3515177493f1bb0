/*
 * Pairs a PackedSize with a MIME type, exposing its width and height as properties.
 */
package unnamed

data class ImageInfo(val packedSize: PackedSize, val mimeType: String) {
    val width = packedSize.width
    val height = packedSize.height

    fun describe() = "(${width}x$height,'$mimeType')"

    override fun toString() = "ImageInfo(size=${width}x$height, mimeType='$mimeType')"
}
