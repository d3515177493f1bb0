/*
 * Wraps a SerialDescriptor's elements as Iterables. Because each iterator() call builds a fresh
 * iterator, the result can be looped over more than once.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

fun SerialDescriptor.reversedItems(): Iterable<SerialDescriptor> {
    return object : Iterable<SerialDescriptor> {
        /**
         * this@reversedItems is the receiving descriptor, not the anonymous Iterable.
         */
        override fun iterator(): Iterator<SerialDescriptor> = ReversedItemIterator(this@reversedItems)
    }
}

fun SerialDescriptor.reversedStrings(): Iterable<String> {
    return object : Iterable<String> {
        override fun iterator(): Iterator<String> = ReversedStringIterator(this@reversedStrings)
    }
}
