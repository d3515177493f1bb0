/*
 * A FormatError subtype that carries only a message string.
 */
package unnamed

class MessageException(message: String) : FormatError(message)
