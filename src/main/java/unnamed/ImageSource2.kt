/*
 * Describes an image source, identified by a key, that can open an okio Source or return null.
 * WrapperFactory adapts an existing source to the suspending ImageSourceFactory interface, reusing
 * its key and returning it unchanged from load.
 */
package unnamed

import okio.Source

interface ImageSource2 {
    val key: String

    fun createImage(): Source?

    companion object

    class WrapperFactory(
        private val imageSource: ImageSource2,
    ) : ImageSourceFactory {
        override val key: String = imageSource.key

        override suspend fun load(): ImageSource2? = imageSource

        override fun equals(other: Any?): Boolean =
            this === other || (other is WrapperFactory && imageSource == other.imageSource)

        override fun hashCode(): Int = imageSource.hashCode()

        override fun toString(): String = "WrapperFactory($imageSource)"
    }

    interface ImageSourceFactory {
        val key: String
        suspend fun load(): ImageSource2?
    }
}
