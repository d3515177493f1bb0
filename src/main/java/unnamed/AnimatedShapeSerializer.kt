/*
 * Picks the AnimatedShape subtype to decode by looking at the raw JSON object before any field is
 * read. When isNotJsonNull holds for "sid", PendingStatus is used. Otherwise an object with a "k"
 * key becomes ClosedStatus if "a" is the integer 0 or "k" is JSON null, and ActiveStatus in any
 * other case. An object with neither key throws.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AnimatedShapeSerializer : JsonContentPolymorphicSerializer<AnimatedShape>(AnimatedShape::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AnimatedShape> {
        return when {
            element.jsonObject["sid"].isNotJsonNull() -> {
                AnimatedShape.PendingStatus.serializer()
            }
            // A "k" key holding JSON null still counts as present here, which is how the JsonNull
            // test below is reached. For example, {"k":5,"a":1} gives ActiveStatus.
            element.jsonObject["k"] != null -> {
                if (element.jsonObject["a"]?.jsonPrimitive?.intOrNull == 0 || element.jsonObject["k"] is JsonNull) {
                    AnimatedShape.ClosedStatus.serializer()
                } else {
                    AnimatedShape.ActiveStatus.serializer()
                }
            }
            else -> throw IllegalArgumentException("Animated shape must have 'k' parameter")
        }
    }
}
