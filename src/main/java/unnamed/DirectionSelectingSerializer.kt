/*
 * Picks the concrete Direction subtype during JSON decoding by inspecting the object's content. It
 * then hands the element to the outbound or inbound serializer.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class DirectionSelectingSerializer : JsonContentPolymorphicSerializer<Direction>(Direction::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Direction> {
        val k = element.jsonObject["k"]
        val a = element.jsonObject["a"]?.jsonPrimitive
        // Outbound is chosen when "a" is the integer 1, or when "k" is an array whose first
        // element is n84. Every other case, including when both keys are missing, decodes as
        // inbound.
        return if (a?.intOrNull == 1 || k is JsonArray && k[0] is n84) {
            Direction.OutboundDirection.serializer()
        } else {
            Direction.InboundDirection.serializer()
        }
    }
}
