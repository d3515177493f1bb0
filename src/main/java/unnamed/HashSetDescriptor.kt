/*
 * Collection descriptor that reports kotlin.collections.HashSet as its name.
 */
package unnamed

class HashSetDescriptor(elementDesc: SerialDescriptor) :
   CollectionSerializer(elementDesc) {
   override val serialName: String get() = "kotlin.collections.HashSet"
}
