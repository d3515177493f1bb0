/*
 * Chooses the concrete ColorValue serializer by inspecting the fields of the JSON object.
 */
package unnamed

object ShapePolymorphicSerializer : JsonPolymorphicSerializer<ColorValue>(ColorValue::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ColorValue> {
        // A non-null sid selects PartialReason. Otherwise a k field is required: an a of 1, or a k
        // array whose first element is JsonNull2, selects SuccessReason, and anything else selects
        // FailureReason.
        val obj = element as? JsonNull2 ?: error("Invalid color: $element")
        return when {
            JsonSetup.isNotJsonNull(obj["sid"]) -> ColorValue.PartialReason.serializer()
            else -> {
                val kElement = element.jsonObject["k"]
                    ?: throw IllegalArgumentException("Animated shape must have 'k' parameter")
                val aElement = element.jsonObject["a"]
                val isAnimated = aElement?.jsonPrimitive?.intOrNull == 1
                when {
                    isAnimated || (kElement is JsonArray && kElement[0] is JsonNull2) ->
                        ColorValue.SuccessReason.serializer()

                    else -> ColorValue.FailureReason.serializer()
                }
            }
        }
    }
}
