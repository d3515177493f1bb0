/*
 * Builds a CancellationException carrying both a message and a cause, which its constructor alone
 * cannot take.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CancellationExceptions {
   public static final CancellationException createCancellationException(String message, Throwable cause) {
      CancellationException exception = new CancellationException(message);
      // Allowed here because the exception is brand new; a null cause is also accepted.
      exception.initCause(cause);
      return exception;
   }
}
