/*
 * Returns the given message unchanged.
 */
package unnamed

fun requireText(message: String) = message
