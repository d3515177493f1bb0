/*
 * Backs tile lookups with the image loader's memory cache: register stores a tile's bitmap under
 * its key, and get wraps a cached bitmap back into a BitmapTile.
 */
package unnamed

/** Keeps tile bitmaps in the image loader's memory cache. */
class BitmapTileCache(
    val imageLoader: DecodeContext,
): ElementRegistry {
    override fun register(key: String, tileImage: TileImage, imageUrl: String, imageInfo: ImageInfo): TileImage? {
        // Precondition: the tile must be a BitmapTile, or this cast throws.
        val bitmap = (tileImage as BitmapTile).bitmap()
        imageLoader.memoryCache()?.set(ImageMemoryCache.Key(key), ImageMemoryCache.Value(BitmapWrapper.toImage(bitmap)))
        return null
    }

    override fun get(key: String): TileImage? {
        // A missing memory cache also yields a miss.
        val cachedValue = imageLoader.memoryCache()?.get(ImageMemoryCache.Key(key))
        if (cachedValue != null) {
            return BitmapTile((cachedValue.image() as BitmapBackedImage).bitmap())
        } else {
            return null
        }
    }
}
