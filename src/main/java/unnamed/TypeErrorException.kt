/*
 * Wraps data and an optional cause as a ThrowableWrapper labelled TypeError.
 */
package unnamed

class TypeErrorException(data: Any?, cause: Throwable? = null) : ThrowableWrapper(data, "TypeError", cause)
