package unnamed

/**
 * An interface for building formats out of format commands.
 *
 * Methods within this interface should be used for building the format to be used.
 */
internal interface FormatBuilder :
    DateFormatBuilder {
    /**
     * Builds the format to be used.
     */
    fun build(): FormatSelection = FormatSelection(commands.build().formats)

    /**
     * Adds a literal [value] to the format.
     */
    override fun addLiteral(value: String) {
        commands.addFormat(LiteralFormat(value))
    }

    /**
     * Adds an optional section built by [format], paired with the [onZero] text.
     */
    fun withZeroFormat(
        onZero: String,
        format: FormatBuilder.() -> Unit
    ) {
        // A fresh sub-builder keeps the section's commands out of this builder's own collector.
        val builder = newSubBuilder()
            .apply { format() }
            .commands
            .build()

        commands.addFormat(OptionalField(onZero, builder))
    }

    /**
     * Uses [mainFormat] as the main format, but uses the [otherFormats] as the alternate formats for parsing text.
     */
    fun withAlternateFormats(
        vararg otherFormats: FormatBuilder.() -> Unit,
        mainFormat: FormatBuilder.() -> Unit
    ) {
        // Alternates are built in the order given.
        val otherStructures = otherFormats.map {
            newSubBuilder()
                .apply { it() }
                .commands
                .build()
        }

        // Because mainFormat follows the vararg, callers must pass it by name or as a trailing
        // lambda.
        val mainStructure = newSubBuilder()
            .apply { mainFormat() }
            .commands
            .build()

        // The main structure goes first; the alternates follow.
        commands.addFormat(AlternativesParsing(mainStructure, otherStructures))
    }

    /**
     * The format command collector implementation for a particular [FormatBuilder] implementation.
     */
    val commands: FormatCollector

    /**
     * Returns a new [FormatBuilder] used for building nested formats.
     */
    fun newSubBuilder(): FormatBuilder
}
