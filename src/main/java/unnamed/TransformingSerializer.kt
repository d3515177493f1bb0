/*
 * Wraps another serializer so that JSON trees can be rewritten around it. Decoding reads a
 * JsonElement, rewrites it with transformElement, then decodes it with tSerializer. Encoding
 * builds the element with tSerializer and passes it through prepare, which returns it unchanged by
 * default.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

abstract class TransformingSerializer<T>(val tSerializer: KSerializer<T>) : KSerializer<T> {
    open fun prepare(element: JsonElement): JsonElement {
        return element
    }

    abstract fun transformElement(element: JsonElement): JsonElement


    final override fun deserialize(decoder: Decoder): T {
        // Because of this cast, the serializer works only with JSON formats, and any other decoder
        // or encoder throws ClassCastException.
        val input = decoder as JsonDecoder
        val element = input.decodeJsonElement()
        return input.json.decodeFromJsonElement(tSerializer, transformElement(element))
    }

    override val descriptor: SerialDescriptor
        get() = tSerializer.descriptor

    final override fun serialize(encoder: Encoder, value: T) {
        val output = encoder as JsonEncoder
        output.encodeJsonElement(prepare(output.json.encodeToJsonElement(tSerializer, value)))
    }
}
