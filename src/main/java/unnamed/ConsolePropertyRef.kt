/*
 * Exposes a bound reference to a task parent's console property.
 */
package unnamed

internal val TaskParent.ConsolePropertyRef get() = this::console
