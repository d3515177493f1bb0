/*
 * Describes an enum-kind serial type in which each element gets its own object descriptor, built
 * lazily on first access. equals accepts any descriptor whose kind is ENUM and whose serial name
 * and cachedSerialNames match. hashCode folds the serial name with elementNames, treating null
 * names as 0.
 */
package unnamed

class TupleSerialDescriptor(
    name: String,
    elementsCount: Int
) : PluginGeneratedSerialDescriptor(name, elementsCount = elementsCount) {
    override val kind: SerialKind = SerialKind.ENUM

    // one object descriptor per element, named "<serialName>.<elementName>"
    val elements: Array<SerialDescriptor> by lazy {
        Array(elementsCount) { buildSerialDescriptor(name + "." + getElementName(it), StructureKind.OBJECT) }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (
                other != null
                        && other is SerialDescriptor
                        && other.kind === SerialKind.ENUM
                        && this.serialName == other.serialName
                        && this.cachedSerialNames() == other.cachedSerialNames()
                        )

    /**
     * The index is only checked by the array access, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor = elements[index]

    override fun hashCode(): Int = serialName
        .hashCode()
        .times(31)
        .plus(
            elementNames
                .fold(1) { acc, str -> 31 * acc + (str?.hashCode() ?: 0) }
        )

    override fun toString(): String = elementNames
        .joinToString(", ", serialName + "(", ")")
}
