/*
 * Error that wraps a value under the name SyntaxError, with an optional cause.
 */
package unnamed

class SyntaxError(value: Any?, cause: Throwable? = null) : ThrowableWrapper(value, "SyntaxError", cause)
