package unnamed

/**
 * Computes the superclass's [toFormatStructure] and [toFormatTree] results once at construction and
 * returns the cached values afterwards.
 */
class FormatSelection(formats: List<FormatSpec>) : ConcatenatedFormatStructure(formats) {
    /**
     * Explicit super calls skip the overrides below, which would return these unset fields.
     */
    val primaryType = super.toFormatStructure()
    val secondaryType = super.toFormatTree()
    override fun toFormatStructure(): FormatConfig = primaryType
    override fun toFormatTree(): OperationSequence = secondaryType
}
