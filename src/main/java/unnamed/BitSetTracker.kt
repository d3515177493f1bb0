package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A set bit means the element was read or already offered to readIfAbsent. Bits above
 * elementsCount are preset, so only real indices are ever offered.
 */
private class BitSetTracker(
    private val descriptor: SerialDescriptor,
    private val readIfAbsent: (descriptor: SerialDescriptor, index: Int) -> Boolean
) {
    /**
     * When descriptor has 64 or less elements, we use simple bits to mark read elements
     */
    private var bits: Long = when (val count = descriptor.elementsCount) {
        in 0..63 -> EMPTY_BITS.inv() shl count
        else -> 0L
    }

    /**
     * When descriptor's elements count is above 64, the elements past the first 64 are stored in a separate array
     */
    private val extraBits: LongArray =
        when (val count = descriptor.elementsCount) {
            in 0..63 -> EMPTY_EXTRA_BITS
            else -> createExtraBits(count)
        }

    fun setBit(index: Int) {
        if (index < 64) bits = bits or (1L shl index) else {
            setExtraBit(index)
        }
    }

    fun setExtraBit(index: Int) {
        // Word 0 holds indices 64..127. For example, index 130 goes to word 130/64-1=1, bit
        // 130&63=2.
        val offset = index.ushr(6) - 1
        extraBits[offset] = extraBits[offset] or (1L shl (index and 63))
    }

    fun nextMissingInExtra(): Int {
        val size = extraBits.size
        var offset = 0
        while (offset < size) {
            val cached = extraBits[offset]
            if (cached != EMPTY_INVERTED_BITS) {
                // cache all bits to local var
                var buffer = cached
                val baseIndex = 64 * (offset + 1)
                while (buffer != EMPTY_INVERTED_BITS) {
                    // find missing index
                    val missingSegmentIndex = buffer.inv().countTrailingZeroBits()
                    // mark this field as used
                    buffer = buffer or (1L shl missingSegmentIndex)
                    val decodeIndex = baseIndex + missingSegmentIndex
                    if (readIfAbsent(descriptor, decodeIndex)) {
                        // update cache in the cached field
                        extraBits[offset] = buffer
                        return decodeIndex
                    }
                }
                // update cache in the cached field
                extraBits[offset] = buffer
            }
            offset++
        }
        return -1
    }

    fun nextMissing(): Int {
        val count: Int = descriptor.elementsCount
        while (bits != EMPTY_INVERTED_BITS) {
            // The lowest clear bit is marked even when readIfAbsent rejects it, so each index is
            // offered at most once.
            val missingIndex = bits.inv().countTrailingZeroBits()
            bits = bits or (1L shl missingIndex)
            if (readIfAbsent(descriptor, missingIndex)) {
                return missingIndex
            }
        }
        // Extra words exist only past 64 elements. -1 means every element has been handled.
        return if (count > 64) nextMissingInExtra() else -1
    }

    /**
     * For example, count 130 gives 129>>>6=2 words covering indices 64..191. bitsLeft=2 presets
     * bits 2..63 of the last word. Count 128 gives one word with nothing preset.
     */
    fun createExtraBits(count: Int): LongArray = LongArray((count - 1) ushr 6).also { array ->
        val bitsLeft = count and 63
        if (bitsLeft != 0) {
            array[array.lastIndex] = EMPTY_INVERTED_BITS shl bitsLeft
        }
    }

    companion object {
        private const val EMPTY_BITS = 0L
        private const val EMPTY_INVERTED_BITS = EMPTY_BITS.inv()
        private val EMPTY_EXTRA_BITS = LongArray(0)
    }
}
