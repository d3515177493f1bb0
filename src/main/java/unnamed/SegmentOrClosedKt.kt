package unnamed

/** Holds either a segment or the [CLOSED] marker. */
@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {
    /** Whether the [CLOSED] marker is held instead of a segment. */
    val isClosed: Boolean
        get() = value === CLOSED

    /** The held segment; throws when the [CLOSED] marker is held. */
    @Suppress("UNCHECKED_CAST")
    val segment: S
        get() = if (value === CLOSED) throw IllegalStateException("Does not contain segment") else value as S
}
