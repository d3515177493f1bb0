/*
 * Cancellation signal for a scoped flow's child that is cheap to create because it captures no
 * stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChildCancelledException extends CancellationException {
   public ChildCancelledException() {
      super("Child of the scoped flow was cancelled");
   }

   @Override
   public Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
