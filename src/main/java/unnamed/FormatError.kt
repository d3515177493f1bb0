/*
 * Abstract base for formatting errors, which passes its message to BaseException.
 */
package unnamed

public abstract class FormatError(message: String) : BaseException(message)
