/*
 * Wraps one string code in an inline value class that has three predefined codes. A hand-written
 * serializer reads and writes the class as a bare string, not as an object with a field.
 */
package unnamed

import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class DashType(val type : String) {
    companion object {
        val TypeD = DashType("d")
        val TypeG = DashType("g")
        val TypeO = DashType("o")

        fun serializer(): Serializer<DashType> = DashTypeSerializer
    }

    object DashTypeSerializer : GeneratedSerializer<DashType> {
        override val descriptor: SerialDescriptor =
            InlineSerialDescriptor(
                "io.github.alexzhirkevich.compottie.internal.helpers.DashType",
                this
            ).apply {
                // Declares the single wrapped property as a required element. The descriptor then
                // matches the one-field shape of the value class.
                addElement("type", false)
            }

        fun decodeType(decoder: Decoder): DashType {
            // Decoding opens the inline descriptor and reads one string, so the input must hold a
            // plain string where the value sits.
            return DashType(decoder.decodeInline(descriptor).decodeString())
        }

        fun encodeType(encoder: Encoder, value : String) {
            // If encodeInline yields null, the safe call writes nothing.
            encoder.encodeInline(descriptor)?.encodeString(value)
        }

        override fun childSerializers(): Array<out Serializer<*>> = arrayOf(
            StringSerializer,
        )

        override fun deserialize(decoder: Decoder): DashType {
            return decodeType(decoder)
        }

        override fun serialize(encoder: Encoder, value: DashType) {
            encodeType(encoder, value.type)
        }
    }
}
