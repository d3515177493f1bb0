/*
 * Helpers for thumbnail-based decoding. loadDecoder picks a client factory, checks the thumbnail
 * against the content size with validateThumbnail, then builds and prepares a decoder client off
 * the caller's thread and wraps it. The ratio and size-change helpers compare packed sizes per
 * axis, and formatList renders sampling tiles as compact text.
 */
package unnamed

import kotlin.math.abs

/**
 * Per-axis target/size ratios packed into one value; for example, size 200x100 and target 100x100
 * give (0.5, 1.0).
 */
fun scaleRatio(size: Long, targetSize: Long): Long {
    return PackedOffsetFactory.create(
        PackedSize.getWidth(targetSize).toFloat() / PackedSize.getWidth(size),
        PackedSize.getHeight(targetSize).toFloat() / PackedSize.getHeight(size)
    )
}

fun halfSize(size: Long): Long {
    return PackedSize.divide(size, 2)
}

/**
 * Ratio in the opposite direction, size over otherSize; for example, 400x300 against 200x150 gives
 * (2.0, 2.0).
 */
fun sizeRatio(size: Long, otherSize: Long): Long {
    return PackedOffsetFactory.create(
        PackedSize.getWidth(size).toFloat() / PackedSize.getWidth(otherSize),
        PackedSize.getHeight(size).toFloat() / PackedSize.getHeight(otherSize)
    )
}

/**
 * Checks run in a fixed order and the first failure throws a plain Exception: both sizes valid,
 * content strictly smaller, the aspect check with tolerance 2.0f, then subsampling support for the
 * mime type.
 */
fun validateThumbnail(imageInfo: ImageInfo, factory: ClientFactory, contentSize: Long) {
    val imageSize = imageInfo.packedSize
    if (IntOffsetFactory.isInvalid(imageSize)) {
        throw Exception("image size invalid: " + imageInfo.width + "x" + imageInfo.height)
    }
    if (IntOffsetFactory.isInvalid(contentSize)) {
        throw Exception("content size invalid: " + PackedSize.getWidth(contentSize) + "x" + PackedSize.getHeight(contentSize))
    }
    // Equal or larger on either axis rejects it; for example, content 800x400 against image
    // 800x600 fails because the widths match.
    if (PackedSize.getWidth(contentSize) >= PackedSize.getWidth(imageSize) || PackedSize.getHeight(contentSize) >= PackedSize.getHeight(imageSize)) {
        throw Exception("the thumbnail size is greater than or equal to the original image. contentSize=" + IntOffsetFactory.describe(contentSize) + ", imageSize=" + IntOffsetFactory.describe(imageSize))
    }
    if (!MathUtils2.linesNearlyIntersect(imageSize, contentSize, 2.0f)) {
        throw Exception("The aspect ratio of thumbnail and original image is different. contentSize=" + IntOffsetFactory.describe(contentSize) + ", imageSize=" + IntOffsetFactory.describe(imageSize))
    }
    if (factory.isSubsamplingSupported(imageInfo.mimeType) == false) {
        throw Exception("Image type not support subsampling. mimeType=" + imageInfo.mimeType)
    }
}

// A change counts once it reaches the old size when growing, or half of it when shrinking.
fun isSizeChanged(oldSize: Long, newSize: Long): Boolean {
    // An invalid new size never counts as a change, and a valid new size after an invalid old one
    // always does.
    if (IntOffsetFactory.isInvalid(newSize)) {
        return false
    }
    if (IntOffsetFactory.isInvalid(oldSize)) {
        return true
    }
    val abs = abs(PackedSize.getWidth(newSize) - PackedSize.getWidth(oldSize))
    // Width is tested first. With an old width of 100, a new width of 200 or 50 triggers a change,
    // while 160 gives a difference of 60 that is under 100.
    if (abs >= (if (PackedSize.getWidth(newSize) > PackedSize.getWidth(oldSize)) 1.0f else 0.5f) * PackedSize.getWidth(oldSize)) {
        return true
    }
    val abs2 = abs(PackedSize.getHeight(newSize) - PackedSize.getHeight(oldSize))
    return abs2 >= (if (PackedSize.getHeight(newSize) > PackedSize.getHeight(oldSize)) 1.0f else 0.5f) * PackedSize.getHeight(oldSize)
}

// Uses the first factory that supports the image, then creates and prepares its decoder on the default dispatcher.
suspend fun loadDecoder(
    logger: Logger3,
    samplingArea: TileInfo,
    contentSize: Long,
    factoryList: List<ClientFactory>
): Result<ThumbnailDecoder> {
    try {
        var clientFactory: ClientFactory? = null
        // The default factory is appended last, so the caller's factories win; if none supports
        // the area, the !! below throws and the error ends up as a failure result.
        for (factory in factoryList.plus(ImageMetaKt.createDefaultFactory())) {
            if (factory.isSupported(samplingArea)) {
                clientFactory = factory
                break
            }
        }
        val iClientFactory = clientFactory!!
        val expectedThumbnailInfo: ImageInfo? = samplingArea.imageInfo
        // When the image info is already known, a mismatch is rejected before the source is
        // loaded.
        if (expectedThumbnailInfo != null) {
            validateThumbnail(expectedThumbnailInfo, iClientFactory, contentSize)
        }
        val thumbnailDecoderWrapper = Async.executeSuspend(DispatcherProvider.default()) {
            val iImageSource = samplingArea.imageSourceFactory.load()
            val thumbnailDecoderClient = iClientFactory.create(samplingArea, iImageSource)
            try {
                val actualThumbnailInfo = thumbnailDecoderClient.imageInfo
                // The check is repeated only when nothing was known beforehand or the decoder
                // reports different info.
                if (expectedThumbnailInfo == null || expectedThumbnailInfo != actualThumbnailInfo) {
                    validateThumbnail(actualThumbnailInfo, iClientFactory, contentSize)
                }
                thumbnailDecoderClient.prepare()
                return@executeSuspend thumbnailDecoderClient
            } catch (th: Exception) {
                // The client is closed before rethrowing, so a failed validation or prepare does
                // not leave it open.
                MathUtils2.closeAutoQuietly(thumbnailDecoderClient as AutoCloseable)
                throw th
            }
        }
        return Result.success(ThumbnailDecoder(logger, thumbnailDecoderWrapper))
    } catch (e: Throwable) {
        return Result.failure(e)
    }
}

fun List<SamplingTiles>.formatList(): String {
    return joinToString(",", "[", "]") { formatEntry(it) }
}

fun formatEntry(it: SamplingTiles): CharSequence {
    // The tiles list must be non-empty. For example, sampleSize 4 with 6 tiles whose last offset
    // is (2,1) gives "4:6:" followed by the text of (3,2).
    val packedOffset8 = it.tiles.last().packedOffset
    return it.sampleSize.toString() + ":" + it.tiles.size + ":" + IntOffset2.toText(
        IntOffset2.of(
            PackedIntPair.getX(packedOffset8) + 1,
            PackedIntPair.getY(packedOffset8) + 1
        )
    )
}
