/*
 * Chooses a tree decoder that matches the kind of JSON element and then runs the given
 * deserializer on it. A second entry point decodes an object using a named discriminator key.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The when needs no else because JsonElement is sealed over object, array and primitive, and
 * JsonNull is itself a JsonPrimitive.
 */
internal fun decodeFromJsonElement(json: AbstractTextFormat, element: JsonElement, deserializer: DeserializationStrategy<*>): Any? = when (element) {
    is JsonObject -> JsonTreeDecoder(json, element)
    is JsonArray -> JsonArrayDecoder(json, element)
    is JsonPrimitive -> JsonPrimitiveDecoder(json, element)
}.decodeSerializableValue(deserializer)

public fun <T> AbstractTextFormat.decodeDiscriminatedJson(discriminator: String, element: JsonObject, deserializer: DeserializationStrategy<T>): T {
    return JsonTreeDecoder(this, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)
}
