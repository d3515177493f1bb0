/*
 * Pairs a main format with alternative formats. Parsing uses only the main format's parser, while
 * allFormats collects every format's config.
 */
package unnamed

public class AlternativesParsing(
    val mainFormat: FormatSpec,
    val formats: List<FormatSpec>
) : FormatItem
{
    override val mainParser get() = mainFormat.parser
    override val allFormats: OperationSequence
        get() {
            // The main config goes first, then the alternatives in their given order. The list is
            // passed as the second argument, with an empty first list.
            val alternativeFormats: MutableList<FormatConfig> = mutableListOf(mainFormat.config)
            for (format in formats) alternativeFormats.add(format.config)
            return OperationSequence(listOf(), alternativeFormats)
        }
    override fun equals(other: Any?): Boolean = other is AlternativesParsing &&
        mainFormat == other.mainFormat && formats == other.formats
    override fun hashCode(): Int = mainFormat.hashCode() * 31 + formats.hashCode()
    override fun toString(): String = "AlternativesParsing($formats)"
}
