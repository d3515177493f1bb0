/*
 * Declares one suspending fetch for LottieImageSpec data that returns an untyped result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendFetcher {

    Object fetch(LottieImageSpec data, Continuation continuation);

}
