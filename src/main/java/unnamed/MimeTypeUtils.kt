/*
 * Maps a file extension or URL to a MIME type string, checking ExtensionMimeTypes before
 * FallbackMimeTypes; blank input gives null.
 */
package unnamed

import java.util.Locale

internal object MimeTypeUtils {
    fun getMimeType(extension: String): String? {
        if (extension.isBlank()) return null
        val lowercaseExtension = extension.lowercase(Locale.ROOT)
        return ExtensionMimeTypes.map()[lowercaseExtension] ?: FallbackMimeTypes.lookup(lowercaseExtension)
    }

    fun getMimeTypeFromUrl(url: String): String? {
        if(url.isBlank()) return null
        // For "a/b.tar.gz?x=1#f" the extension is "gz"; a name without a dot yields "" and
        // therefore null.
        return getMimeType(
            url
                .substringBeforeLast('#')
                .substringBeforeLast('?')
                .substringAfterLast('/')
                .substringAfterLast('.', "")
        )
    }
}
