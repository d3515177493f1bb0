package unnamed

/**
 * Exception whose message is built from a list of errors.
 *
 * @param errors List of errors to describe in the message
 */
public class ValidationException2(
    errors: List<PositionError>
) : Exception(errorsToString(errors))
