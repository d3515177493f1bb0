package unnamed

internal class SourceResponseBody(
    private val contentTypeValue: String?,
    private val length: Long,
    private val source: BufferedSource
) : ResponseBody() {
    override fun contentType(): MediaType2? {
        // A null content type gives null without calling MediaType2.parse.
        return contentTypeValue?.let { MediaType2.parse(it) }
    }

    override fun contentLength(): Long = length

    override fun source(): BufferedSource = source
}
