/*
 * Forwards both arguments to ContainerBase, with the container object first.
 */
package unnamed

internal class ContainerBinding(
    clickedTabIndex: Int,
    containerObject: ContainerObject
) : ContainerBase(containerObject, clickedTabIndex)
