/*
 * Describes a primitive array as a list whose serial name is the element's serial name followed by
 * Array.
 */
package unnamed

public class PrimitiveArrayType(primitive: SerialDescriptor) : ListLikeDescriptor(primitive) {
    private val arrayName = primitive.serialName + "Array"

    override val serialName: String
        get() = arrayName
}
