/*
 * Serves a given BufferedSource, length and content-type string through ResponseBody. The source
 * is returned as the same object on every call, and the content type is parsed again on each call;
 * it is null when the string is missing or cannot be parsed.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSource

internal class SourceResponseBody(
    private val contentTypeValue: String?,
    private val length: Long,
    private val source: BufferedSource
) : ResponseBody() {
    override fun contentType(): MediaType? {
        // A null content type gives null without calling MediaType.parse.
        return contentTypeValue?.let { it.toMediaTypeOrNull() }
    }

    override fun contentLength(): Long = length

    override fun source(): BufferedSource = source
}
