/*
 * Turns width, padding and margin style callbacks into format commands, each wrapped in a
 * BasicFormatStructure and handed to the single abstract submit method.
 */
package unnamed

public interface ModifierSink : StyleBuilder.StyleListener {
    public fun submit(command: FormatSpec)

    override fun setWidth(width: Int) {
        submit(BasicFormatStructure(CacheSpec(width)))
    }

    override fun setPadding(padding: PaddingMode) {
        submit(BasicFormatStructure(PaddingModifier(padding)))
    }

    override fun setMargin(padding: PaddingMode) {
        submit(BasicFormatStructure(PaddedFormat(padding)))
    }
}
