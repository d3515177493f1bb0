/*
 * Wraps a ContainerObject so it can be passed where a Container is expected.
 */
package unnamed

class ContainerHolder(val containerObject: ContainerObject) : Container
