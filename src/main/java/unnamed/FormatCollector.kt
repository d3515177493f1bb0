/*
 * Accumulates format items in insertion order and builds a ConcatenatedFormatStructure from them.
 */
package unnamed

class FormatCollector {
    private val formats: MutableList<FormatItem> = ArrayList<FormatItem>()

    fun addFormat(format: FormatSpec) {
        when (format) {
            is FormatItem -> {
                formats.add(format)
            }

            is ConcatenatedFormatStructure -> {
                val formatItem: List<FormatItem> = format.formats
                for (item in formatItem) {
                    this.formats.add(item)
                }
            }
        }
    }

    fun build(): ConcatenatedFormatStructure {
        return ConcatenatedFormatStructure(this.formats)
    }
}
