/*
 * Serializes a month-based date-time unit as a structure with a single Int element, "months", and
 * rebuilds the unit on decode. serialize writes element 0 through the shared descriptor.
 * deserialize reads the element either sequentially or by element index, and records whether the
 * field appeared. It constructs the unit only after that check.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.datetime.DateTimeUnit

internal object MonthBasedSerializer : KSerializer<DateTimeUnit.MonthBased> {
    override fun serialize(encoder: Encoder, value: DateTimeUnit.MonthBased) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.months)
        }
    }

    /**
     * Built lazily on first use; PUBLICATION mode lets concurrent threads race to build it, but
     * all of them see one published value.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {
            element("months", Int.serializer().descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DateTimeUnit.MonthBased {
        var seen = false
        var months = 0
        decoder.decodeStructure(descriptor) {
            // Decoders that promise elements in declaration order are read directly, with no index
            // lookups.
            if (decodeSequentially()) {
                months = decodeIntElement(descriptor, 0)
                seen = true
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            months = decodeIntElement(descriptor, 0)
                            seen = true
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Input without "months", for example an empty object, throws here instead of giving a
        // zero-month unit.
        if (!seen) throw MissingFieldException("months", descriptor.serialName)
        return DateTimeUnit.MonthBased(months)
    }
}
