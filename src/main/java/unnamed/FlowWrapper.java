/*
 * StateFlow view that forwards collection and value reads to a wrapped flow and keeps a job
 * reference alongside it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FlowWrapper implements StateFlow, Flow, FusibleFlow {
   public final StateFlow flow;
   public final CoroutineJob scope;

   public FlowWrapper(StateFlow flow, CoroutineJob scope) {
      this.flow = flow;
      this.scope = scope;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      return this.flow.collect(collector, continuation);
   }

   @Override
   public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // Fusion is handed to StateFactory with this wrapper instead of the inner flow, so any fused
      // flow is built from the wrapper.
      return StateFactory.fuseStateFlow(this, context, capacity, onBufferOverflow);
   }

   @Override
   public Object getValue() {
      // Reads the inner flow's current value on every call; nothing is cached here.
      return this.flow.getValue();
   }
}
