/*
 * Supplies an image from a file in the app's assets: each createImage call opens a new stream for
 * the name and wraps it as an okio Source that the caller holds, while key is a URL string built
 * once from the same name.
 */
package unnamed

import okio.Source
import okio.source

import android.content.Context

class AssetImageSource(
    private val context: Context,
    private val assetFileName: String
) : ImageSource2 {
    private val assetUrl = "file:///android_asset/${assetFileName}"

    override fun createImage(): Source =
        context.assets.open(assetFileName).source()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetImageSource) return false

        if (context != other.context) return false
        if (assetFileName != other.assetFileName) return false

        return true
    }

    override val key: String
        get() = assetUrl

    /**
     * Combines the same two fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var hash = context.hashCode()
        hash = 31 * hash + assetFileName.hashCode()
        return hash
    }

    override fun toString(): String {
        return "AssetImageSource('$assetFileName')"
    }
}
