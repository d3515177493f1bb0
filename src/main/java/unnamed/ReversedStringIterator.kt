/*
 * Returns a descriptor's element names from index 0 upward, using the same countdown as
 * ReversedItemIterator.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ReversedStringIterator(private val descriptor: SerialDescriptor) : Iterator<String> {
    // index 为剩余元素个数，按下标从 0 开始依次返回
    private var index = descriptor.elementsCount
    override fun next(): String {
        // With 2 elements, index goes 2, 1 and reads names 0, 1.
        return descriptor.getElementName(descriptor.elementsCount - index--)
    }

    override fun hasNext() = index > 0
}
