/*
 * Bundles a Flow with its concurrency count, buffer overflow policy and coroutine context as final
 * fields. The constructor takes them in the order flow, concurrency, overflow, context, which
 * differs from the field declaration order.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class ChannelFlowConfig {
    public final int concurrency;
    public final Flow flow;
    public final CoroutineContext context;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlowConfig(Flow flow, int concurrency, BufferOverflow onBufferOverflow, CoroutineContext context) {
        this.flow = flow;
        this.concurrency = concurrency;
        this.onBufferOverflow = onBufferOverflow;
        this.context = context;
    }
}
