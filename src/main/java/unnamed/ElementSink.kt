package unnamed

/**
 * A [DateFormatBuilder.FormatDslListener] that adds an element to this sink when applied (as a wrapper).
 */
internal interface ElementSink : DateFormatBuilder.FormatDslListener {
  /** Adds the [element] to this sink. */
  fun addElement(element: StyleCommand)

  override fun addFormat(format: Formatter) {
    // Formatters other than FormatWrapper are silently dropped.
    if (format !is FormatWrapper) return
    addElement(format.element)
  }

  /**
   * Every padding and size call reaches the sink as a CommandWrapper element.
   */
  override fun addPadding(padding: Padding) = addElement(CommandWrapper(PaddingSpec(padding)))
  override fun addInnerPadding(padding: Padding) = addElement(CommandWrapper(PaddingRule(padding)))

  override fun addDimensions(width: Int, height: Int) = addElement(CommandWrapper(PaddedGridSize(width, height)))
  override fun addOuterPadding(padding: Padding) = addElement(CommandWrapper(OuterPadding(padding)))
}
