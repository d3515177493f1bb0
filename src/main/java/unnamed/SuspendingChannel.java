package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Declares a channel with a non-suspending offer, suspending and non-suspending receive, a
 * suspending send and a Flow view.
 */
public interface SuspendingChannel {

    void offerValue(Object value);

    Object receive(Continuation continuation);

    Object tryReceive();

    Object sendSuspend(Object value, Continuation continuation);

    Flow asFlow();

}
