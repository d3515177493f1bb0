/*
 * Converts DateValueFactory values to and from an AbstractSerialParser intermediate for the
 * Serializer base. Its builder collects format structures into a FormatCollector. Factory.build
 * runs a caller's block on a fresh builder, then wraps the builder's built result in a new
 * FormatAdapter.
 */
package unnamed

class FormatAdapter(override val actualFormat: FormatSelection) :
    Serializer<DateValueFactory, AbstractSerialParser>() {
    override fun newIntermediate(): AbstractSerialParser = ParserRules.emptyParser()

    override fun toIntermediate(value: DateValueFactory): AbstractSerialParser {
        // A new intermediate is created and filled from the value on every call, so no parser
        // instance is shared between conversions.
        val pw = AbstractSerialParser()
        pw.populateFrom(value)
        return pw
    }

    override fun fromIntermediate(intermediate: AbstractSerialParser): DateValueFactory =
        intermediate.toValue()

    class Builder(private val actualBuilder: FormatCollector) : FormatBuilder, CommandSource {
        override val commands: FormatCollector get() = actualBuilder

        /**
         * Returns new builder instance of actual type.
         */
        override fun newSubBuilder(): Builder = Builder(FormatCollector())

        override fun addStructure(structure: FormatSpec) {
            commands.addFormat(structure)
        }
    }

    companion object Factory {
        fun build(block: FormatBuilder.() -> Unit): DateFormatPattern {
            val builder: FormatBuilder = Builder(FormatCollector())
            block(builder)
            return FormatAdapter(builder.build())
        }
    }
}
