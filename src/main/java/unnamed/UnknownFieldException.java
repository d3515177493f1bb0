package unnamed;

/**
 * An exception for an unknown field index.
 */
public final class UnknownFieldException extends kotlinx.serialization.SerializationException {

    public UnknownFieldException(String message) {
        super(message);
    }

    public UnknownFieldException(int index) {
        // Example: index 3 gives the message "An unknown field for index 3".
        this("An unknown field for index " + index);
    }

}
