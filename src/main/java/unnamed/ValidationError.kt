/*
 * An `IllegalArgumentException` for validation failures, built from a message, a cause, or both.
 */
package unnamed

public class ValidationError : IllegalArgumentException {

    public constructor(message: String) : super(message)

    public constructor(cause: Throwable) : super(cause)

    public constructor(message: String, cause: Throwable) : super(message, cause)
}
