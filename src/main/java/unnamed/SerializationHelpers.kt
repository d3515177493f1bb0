package unnamed

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Throws [MissingFieldException] listing the elements of [descriptor] whose bits are set in [mask]
 * but not in [seen].
 */
fun throwMissingFields(seen: Int, mask: Int, descriptor: SerialDescriptor): Nothing {
    val missingFields = ArrayList<String>()
    // These are the bits required by mask but absent from seen. For example, seen=0b101 and
    // mask=0b111 give 0b010, which reports element 1.
    var probeMask = seen.inv() and mask
    for (i in 0 until Int.SIZE_BITS) {
        if (probeMask and 0b1 != 0)
            missingFields += descriptor.getElementName(i)
        probeMask = probeMask ushr 1
    }
    throw MissingFieldException(missingFields, descriptor.serialName)
}
