/*
 * Scope coroutine for a scoped flow that absorbs ChildCancelledException from its children.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ScopedFlowCoroutine extends ScopeCoroutine {
   public ScopedFlowCoroutine(CoroutineContext context, Continuation uCont) {
      super(context, uCont);
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      // Returning true marks that cancellation as handled and leaves this scope running; any other
      // cause cancels the scope through cancelImpl.
      return cause instanceof ChildCancelledException ? true : this.cancelImpl(cause);
   }
}
