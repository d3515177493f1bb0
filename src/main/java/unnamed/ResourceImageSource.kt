/*
 * Wraps an Android raw resource as an image source. createImage opens the resource and adapts the
 * stream to an okio Source. Equality and hashing use the Resources object and the resource id
 * together, so two instances for the same resource compare equal.
 */
package unnamed

import okio.Source
import okio.source

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes

class ResourceImageSource(
    private val resources: Resources,
    @RawRes
    private val resourceId: Int
) : ImageSource2 {

    /**
     * The key embeds only the id, so one id gives the same key under different Resources objects.
     */
    override val key: String = "android.resources:///$resourceId"

    constructor(
        context: Context,
        resourceId: Int
    ) : this(context.resources, resourceId)

    override fun createImage(): Source {
        val stream = resources.openRawResource(resourceId)

        return stream.source()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceImageSource) return false
        if (resources != other.resources) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resources.hashCode()
        result =  31 * result + resourceId
        return result
    }

    override fun toString(): String = "ResourceImageSource($resourceId)"
}
