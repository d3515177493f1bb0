/*
 * Implements the builder's three padding calls by wrapping a padding directive in a
 * BasicFormatStructure and handing it to the implementer's apply. paddingInsets also wraps that
 * structure in an ElementWrapper with the flag set to true.
 */
package unnamed

interface PaddingApplier : DateFormatBuilder.WithPadding {

    override fun paddingStart(padding: PaddingMode) {
        val structure = BasicFormatStructure(PaddingStart(padding))
        apply(structure)
    }

    override fun paddingEnd(padding: PaddingMode) {
        val structure = BasicFormatStructure(PaddingStyle(padding))
        apply(structure)
    }

    override fun paddingInsets(padding: PaddingMode) {
        val innerStructure = BasicFormatStructure(PaddingInsets(padding))
        val structure = ElementWrapper(innerStructure, true)
        apply(structure)
    }

    fun apply(structure: FormatStructure)
}
