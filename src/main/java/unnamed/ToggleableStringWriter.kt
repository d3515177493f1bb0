/*
 * Writes each string value either quoted through the base writer or raw, depending on quoted.
 */
package unnamed

class ToggleableStringWriter(
    writer: JsonWriter,
    private val quoted: Boolean
) : BaseJsonWriter(writer) {
    override fun writeString(value: String) {
        if (quoted) return super.writeString(value)
        super.writeRaw(value)
    }
}
