package unnamed

import kotlin.Pair

internal class PairSerializer(keySerializer: Serializer2<Any?>, valueSerializer: Serializer2<Any?>) :
    unnamed.KeyValueSerializer<Any?, Any?, Pair<Any?, Any?>>(keySerializer, valueSerializer) {

    /**
     * Element order "first" then "second" matches pickFirst and pickSecond, so encoded fields line
     * up with the pair's components.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "kotlin.Pair",
            arrayOf()
        ) {
            element("first", keySerializer.descriptor)
            element("second", valueSerializer.descriptor)
        }

    override fun Pair<Any?, Any?>.pickFirst(): Any? {
        return first
    }

    override fun Pair<Any?, Any?>.pickSecond(): Any? {
        return second
    }

    /**
     * Rebuilds the pair from the decoded first and second values, in that order.
     */
    override fun pairOf(o: Any?, o1: Any?): Pair<Any?, Any?> {
        return o to o1
    }
}
