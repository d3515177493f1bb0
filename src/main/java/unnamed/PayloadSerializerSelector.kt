/*
 * Chooses which Priority subtype deserializer applies to a JSON object by looking at its keys
 * before any decoding happens.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

typealias PayloadSerializer = DeserializationStrategy<out Priority>

object PayloadSerializerSelector : JsonContentPolymorphicSerializer<Priority>(Priority::class) {

    override fun selectDeserializer(element: JsonElement): PayloadSerializer {
        // Input that is not an object fails with IllegalStateException.
        check(element is JsonObject) { "Invalid vector: $element" }
        return element.run {
            // Branches are tried from top to bottom and the first match wins, so an object that
            // passes the "sid" test is MediumPriority even if "s" is true.
            when {
                this["sid"].isPresent() -> Priority.MediumPriority.serializer()
                // Only "s" content read as true selects CriticalPriority; false, other values or a
                // missing key fall through. A non-primitive "s" makes jsonPrimitive throw.
                this["s"]?.jsonPrimitive?.booleanOrNull == true -> Priority.CriticalPriority.serializer()
                this["a"]?.jsonPrimitive?.intOrNull == 1 -> Priority.LowPriority.serializer()
                // "k" must be an array whose first item is an object; an empty array or a first
                // item that is not an object falls through to HighPriority.
                this["k"].let { it is JsonArray && it.firstOrNull() is JsonObject } -> Priority.LowPriority.serializer()
                else -> Priority.HighPriority.serializer()
            }
        }
    }
}
