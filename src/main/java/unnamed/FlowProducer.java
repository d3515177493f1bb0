package unnamed;

import kotlin.coroutines.Continuation;

/**
 * produce and consume are suspending; both take a Continuation.
 */
public interface FlowProducer {

    Object produce(SmsRecordEntity record, Continuation continuation);

    Flow getFlow();

    Object consume(SmsRecordEntity record, Continuation continuation);
}
