/*
 * Feeds a CodePointReader from a ByteSource, ending input once the source is exhausted.
 */
package unnamed

class BufferedSourceAdapter(private val source: ByteSource) : CodePointReader() {
    override val isEndOfInput get() = source.exhausted()
    override fun nextCodePoint() = ByteUtils2.readUtf8CodePoint(source)
}
