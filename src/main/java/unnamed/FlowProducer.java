/*
 * Declares suspending produce and consume operations on BDSmsRecordEntity records, and exposes a
 * Flow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FlowProducer {

    Object produce(BDSmsRecordEntity record, Continuation continuation);

    Flow getFlow();

    Object consume(BDSmsRecordEntity record, Continuation continuation);
}
