/*
 * Wraps a ContainerObject and an index as a CompoundJsonObject.
 */
package unnamed

class IndexedContainer(index: Int, containerObject: ContainerObject) : CompoundJsonObject(containerObject, index)
