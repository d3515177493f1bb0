/*
 * Reuses the collection descriptor logic for arrays and reports the serial name kotlin.Array.
 */
package unnamed

internal class ArrayDescriptor(elementDesc: SerialDescriptor) : CollectionSerializer(elementDesc) {
    override val serialName: String get() = "kotlin.Array"
}
