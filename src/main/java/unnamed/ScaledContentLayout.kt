/*
 * Derives drawing geometry for placing a source of size srcSize into dstSize, each value computed
 * once on first access through lazy. The chain runs from scaledSize to the scale factor
 * alignedOffset, then through scaledSrcSize and offset to rect, dstRect and pivot, and drawSize
 * finally bundles scale, pivot, alpha and filterSize.
 */
package unnamed

class ScaledContentLayout(val srcSize: IntSize, val dstSize: IntSize, val contentScale: ContentScale, val alignment: Alignment, val alpha: Int, val clip: Boolean) {

    val scaledSize by lazy {
        multiplyAlpha(dstSize, alpha)
    }

    val alignedOffset by lazy {
        // Holds the scale factor from contentScale; scaledSrcSize and scaledOffset both multiply
        // by it.
        contentScale.computeScaleFactor(scaledSize.size, srcSize.size)
    }

    val scaledSrcSize by lazy {
        scaledSize.size * alignedOffset
    }

    val scaledOffset by lazy {
        computeOffset(srcSize, dstSize, alpha) * alignedOffset
    }

    val offset by lazy {
        val aligned = alignment.align(scaledSrcSize.toIntSize(), srcSize, clip)
        Offset(aligned.x.toFloat(), aligned.y.toFloat())
    }

    val pivot by lazy {
        scaledOffset + offset
    }

    val filterSize by lazy {
        scaleTocanvasScale(srcSize, dstSize)
    }

    val rect by lazy {
        with(offset) {
            Rect2(x, y, x + scaledSrcSize.width, y + scaledSrcSize.height)
        }
    }

    val dstRect by lazy {
        rect.toDstRec(srcSize.size)
    }

    val drawSize by lazy {
        CompottieTransform(
            scaleDest = alignedOffset,
            outFocus = pivot,
            alphaDest = alpha.toFloat(),
            pivot = DefaultCompottieTransform.scaleOrigin,
            filter = filterSize
        )
    }
}
