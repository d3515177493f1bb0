/*
 * Adds no members to FormatError and only passes the message through.
 */
package unnamed

public class ValidationException(message: String) : FormatError(message)
