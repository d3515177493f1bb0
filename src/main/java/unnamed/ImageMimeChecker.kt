/*
 * A predicate over a MIME type and a jp0 source, with shared instances that reject all, accept
 * all, or accept only JPEG, WebP, HEIC and HEIF.
 */
package unnamed

fun interface ImageMimeChecker {

    fun matches(mimeType: String?, source: jp0): Boolean

    companion object {

        @JvmField
        val REJECT_ALL = ImageMimeChecker { _, _ -> false }

        @JvmField
        val IMAGE_MIME = ImageMimeChecker { mimeType, _ ->
            mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif"
        }

        @JvmField
        val ACCEPT_ALL = ImageMimeChecker { _, _ -> true }
    }
}
