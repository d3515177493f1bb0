/*
 * Exceptional completion record that can be resumed only once, enforced by an atomic flag.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;

public final class SingleResumeContinuation extends CompletedExceptionally {
   // looked up by name through RESUMED_UPDATER
   private volatile int _resumed$volatile;
   public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SingleResumeContinuation.class, "_resumed$volatile");

   public SingleResumeContinuation(Continuation continuation, Throwable result, boolean handled) {
      // A null result becomes a CancellationException that names the continuation, so the stored
      // cause is never null.
      super(result == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : result, handled);
   }

   public static final AtomicIntegerFieldUpdater getRESUMED_UPDATER() {
      return RESUMED_UPDATER;
   }

   public final boolean tryResume() {
      // Compare-and-set from 0 to 1: only the first caller gets true, and every later or
      // concurrent caller gets false.
      return getRESUMED_UPDATER().compareAndSet(this, 0, 1);
   }
}
