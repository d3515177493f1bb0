package unnamed

/**
 * Creates a span with x and y specified as int
 */
internal fun spanOf(x: Int, y: Int) = Span(Extent.of(x.toExtentValue()), Extent.of(y.toExtentValue()))

/**
 * Whether this span equals [Span.Empty]
 */
internal fun Span.isEmpty() = this == Span.Empty
