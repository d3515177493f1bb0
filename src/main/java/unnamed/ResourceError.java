/*
 * An Error subclass with a message and a cause; catch blocks for Exception do not catch it.
 */
package unnamed;

public final class ResourceError extends Error {
    public ResourceError(String message, Throwable cause) {
        super(message, cause);
    }
}
