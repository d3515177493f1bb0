package unnamed

class TileImageCache {
    var enabled: Boolean = true
    var cache: ElementRegistry? = null
    // Cache public functions

    fun get(key: String): TileImage? {
        // The mutable property is read once so the null check and the call see the same instance.
        val cache = this.cache
        // The cache is used only when enabled is true. When enabled is false or no cache is set,
        // the result is null.
        return if (enabled && cache != null) {
            cache.get(key)
        } else {
            null
        }
    }

    fun put(key: String, tileImage: TileImage, imageUrl: String, imageInfo: ImageInfo): TileImage? {
        val cache = this.cache
        // Same rule as get: when nothing is stored, null is returned.
        return if (enabled && cache != null) {
            cache.register(key, tileImage, imageUrl, imageInfo)
        } else {
            null
        }
    }

}
