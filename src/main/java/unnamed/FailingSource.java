/*
 * Chain handler whose fetch always fails with a CancelException carrying the stored message.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FailingSource extends SuspendChainHandler {
   public final String message;

   public FailingSource(String message) {
      this.message = message;
   }

   @Override
   public Object fetch(Runtime context, Continuation continuation) {
      try {
         // The exception is rethrown through sneakyThrow, so it escapes without a throws clause
         // and fetch never returns a value.
         throw new CancelException(this.message);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
