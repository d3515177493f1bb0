/*
 * Fetches a Lottie image's bytes by building a slash-separated path from a base directory and the
 * spec's two segments, then reading it with the supplied suspend function. A FetchException turns
 * into a null result. Instances are equal when both the directory and the reader function are
 * equal.
 */
package unnamed

internal class DirectoryFileSource(
    private val directory: String,
    private val readBytes: suspend (String) -> ByteArray,
) : SuspendFetcher {

    override suspend fun fetch(spec: LottieImageSpec): BitmapSource2? {
        return try {
            // Strip surrounding slashes and drop empty segments before joining the path.
            val segment1 = spec.firstSegment.removePrefix("/").removeSuffix("/").takeIf { it.isNotEmpty() }
            val segment2 = spec.secondSegment.removePrefix("/").removeSuffix("/").takeIf { it.isNotEmpty() }

            // Empty parts are dropped before joining. For example, directory "images",
            // firstSegment "/a/" and secondSegment "b.png" give "images/a/b.png", while an empty
            // directory gives "a/b.png".
            val path = listOfNotNull(
                directory.takeIf { it.isNotEmpty() },
                segment1,
                segment2,
            ).joinToString("/")

            BitmapSource2.Bytes(path.let { readBytes(it) }.let { BitmapSource2.requireBytes(it) })
        } catch (e: FetchException) {
            null
        }


    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DirectoryFileSource
        if (directory != other.directory) return false
        // The reader is compared with function equality, so two sources are equal only if their
        // readBytes values are equal objects.
        if (readBytes != other.readBytes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = directory.hashCode()
        result = 31 * result + readBytes.hashCode()
        return result
    }
}
