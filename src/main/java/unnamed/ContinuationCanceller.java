/*
 * Job cancellation handler that cancels one CancellableContinuation when its job is cancelled.
 */
package unnamed;

public final class ContinuationCanceller extends JobBoundContinuation {
   public final CancellableContinuation continuation;

   public ContinuationCanceller(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public boolean isCancellable() {
      return true;
   }

   @Override
   public void onCancelled(Throwable cause) {
      CancellableContinuation continuation = this.continuation;
      // The continuation derives the cause from the job this handler is bound to, and then that
      // cause is passed to cancelByParent.
      continuation.cancelByParent(continuation.cancellationCauseFor(this.getJob()));
   }
}
