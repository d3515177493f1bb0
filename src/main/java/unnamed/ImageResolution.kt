package unnamed

/**
 * The size a picture is scaled down to before compression: its long side fits [width], its short
 * side fits [height].
 */
enum class ImageResolution(val width: Int, val height: Int) {
    S_720P(1280, 720)
}
