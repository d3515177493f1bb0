/*
 * Chooses the Outcome subtype from the JSON object's content and rejects any input that is not an
 * object.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal object GradientSerializer : JsonContentPolymorphicSerializer<Outcome>(Outcome::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out Outcome> {
        return when {
            element !is JsonObject -> error("Invalid gradient: $element")

            // sid is tested before a, so an object that has both sid and an a of 1 decodes as
            // PartialOutcome; any other a value falls through to FailureOutcome.
            element["sid"].isNotJsonNull() ->
                Outcome.PartialOutcome.serializer()

            element["a"]?.jsonPrimitive?.int == 1 ->
                Outcome.SuccessOutcome.serializer()

            else ->
                Outcome.FailureOutcome.serializer()
        }
    }
}
