/*
 * Chooses a concrete serializer per JSON object: one with a "shapes" key decodes as Shape.Group,
 * anything else as Shape.Single.
 */
package unnamed

class ShapeSerializer: JsonContentPolymorphicSerializer<Shape>(Shape::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Shape> {
        val jsonObject = element.jsonObject
        return when {
            "shapes" in jsonObject -> Shape.Group.serializer()
            else -> Shape.Single.serializer()
        }
    }
}
