/*
 * Wraps a BitSetTracker over a descriptor: advance marks an index, and nextIndex asks the tracker
 * for the next missing one, using readIfAbsent as its callback.
 */
package unnamed

private class FieldReader(descriptor: SerialDescriptor) {
    private val reader = BitSetTracker(descriptor, ::readIfAbsent)
    var lastRead: Boolean = false
        private set

    val nextIndex: Int
        get() = reader.nextMissing()

    fun advance(index: Int) {
        reader.mark(index)
    }

    private fun readIfAbsent(
        descriptor: SerialDescriptor,
        index: Int
    ): Boolean =
        (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).b()).also { lastRead = it }
}
