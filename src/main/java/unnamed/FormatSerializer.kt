/*
 * Serializes Offset values through a mutable UtcOffset intermediate, following a format structure
 * assembled by the nested Builder.
 */
package unnamed

class FormatSerializer(private val actualFormat: FormatSelection) : Serializer<Offset, UtcOffset>() {
    override val toFormatStructure: FormatSelection get() = actualFormat
    override val defaultValue get() = emptyUtcOffset()
    /**
     * Each call fills a fresh UtcOffset, so intermediates are never shared between calls.
     */
    override fun toIntermediate(value: Offset) = UtcOffset().apply { setFromOffset(value) }
    override fun fromIntermediate(intermediate: UtcOffset) = intermediate.toOffset()

    class Builder(private val actualBuilder: FormatCollector) : FormatBuilder, PaddingApplier {
        override fun addStructure(structure: FormatStructure) {
            commands.addFormat(structure)
        }

        override fun newSubBuilder() = Builder(FormatCollector())
        override val commands: FormatCollector get() = actualBuilder
    }

    companion object {
        /**
         * Applies block to a Builder over a fresh collector, then builds the structure.
         */
        fun build(block: FormatBuilder.() -> Unit) = FormatSerializer(Builder(FormatCollector()).also(block).build())
    }
}
