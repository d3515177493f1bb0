/*
 * Serializer for kotlin.Nothing. It borrows the descriptor of the library's built-in Nothing
 * serializer, and both directions throw SerializationException, since no value of that type can
 * exist. @PublishedApi lets public inline code reach this internal object.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@PublishedApi
internal object NothingSerializer : KSerializer<Nothing> {

    override val descriptor: SerialDescriptor = kotlinx.serialization.builtins.NothingSerializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("'kotlin.Nothing' does not have instances")
    }

    override fun serialize(encoder: Encoder, value: Nothing) {
        throw SerializationException("'kotlin.Nothing' cannot be serialized")
    }

}
