/*
 * Copies an ImageInfo with packedSize replaced by the scaler's transform.
 */
package unnamed

internal fun ImageScaler.applyTransform(imageInfo: ImageInfo): ImageInfo {
    return imageInfo.copy(
        packedSize = transform(imageInfo.packedSize)
    )
}
