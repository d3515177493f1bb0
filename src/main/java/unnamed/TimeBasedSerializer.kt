/*
 * Serializes a kotlinx-datetime TimeBased unit as a structure with one required Long element,
 * nanoseconds, at index 0. deserialize reads the element directly when the decoder supports
 * sequential decoding. Otherwise it loops over element indices until the end marker. It then
 * rebuilds the unit, throwing MissingFieldException if the element never appeared.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.datetime.DateTimeUnit

object TimeBasedSerializer : KSerializer<DateTimeUnit.TimeBased> {
    /**
     * Built on first access. PUBLICATION mode lets concurrent first callers each run
     * createDescriptor, but only one result is kept.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) { createDescriptor() }

    private fun createDescriptor(): SerialDescriptor = buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {
        // Element index 0 is the index serialize and deserialize use; the final false marks the
        // element as required.
        element("nanoseconds", Long.serializer().descriptor, emptyList(), false)
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.TimeBased) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeLongElement(descriptor, 0, value.nanoseconds)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DateTimeUnit.TimeBased {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var nanoseconds: Long? = null
        // In sequential mode the format delivers elements in descriptor order without index
        // lookups, so the single element is read directly.
        if (compositeDecoder.decodeSequentially()) {
            nanoseconds = compositeDecoder.decodeLongElement(descriptor, 0)
        } else {
            loop@ while (true) {
                // Any index other than 0 or the end marker raises UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    // -1 marks the end of the structure
                    -1 -> break@loop
                    0 -> nanoseconds = compositeDecoder.decodeLongElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the null check, so a missing field is reported only after
        // endStructure.
        compositeDecoder.endStructure(descriptor)
        return DateTimeUnit.TimeBased(nanoseconds ?: throw MissingFieldException("nanoseconds", descriptor.serialName))
    }
}
