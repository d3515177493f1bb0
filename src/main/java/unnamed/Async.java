/*
 * Static facade over coroutine builders. Each method forwards its arguments unchanged to
 * AsyncCommon, or to AsyncBlocking for the blocking runners, and returns that helper's result. It
 * holds no state, so callers get exactly the helpers' behavior.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class Async {
   public static final Deferred launch(CoroutineScope scope, CoroutineContext context, StartMode start, Function2 block) {
      return AsyncCommon.launch(scope, context, start, block);
   }

   /**
    * The mask and marker are passed on without being read here; their meaning lies with
    * AsyncCommon, as it does for asyncWithDefaults and runBlockingInWithDefaults.
    */
   public static Deferred launchWithDefaults(CoroutineScope scope, CoroutineContext context, StartMode start, Function2 block, int mask, Object marker) {
      return AsyncCommon.launchWithDefaults(scope, context, start, block, mask, marker);
   }

   public static final CoroutineJob async(CoroutineScope scope, CoroutineContext context, StartMode start, Function2 block) {
      return AsyncCommon.async(scope, context, start, block);
   }

   public static CoroutineJob asyncWithDefaults(CoroutineScope scope, CoroutineContext context, StartMode start, Function2 block, int mask, Object marker) {
      return AsyncCommon.asyncWithDefaults(scope, context, start, block, mask, marker);
   }

   public static final Object runBlockingIn(CoroutineContext context, Function2 block) {
      return AsyncBlocking.runBlockingIn(context, block);
   }

   public static Object runBlockingInWithDefaults(CoroutineContext context, Function2 block, int mask, Object marker) {
      return AsyncBlocking.runBlockingInWithDefaults(context, block, mask, marker);
   }

   /**
    * Takes the caller's Continuation as its last argument, the calling form of a suspend function,
    * and returns whatever AsyncCommon.executeSuspend returns.
    */
   public static final Object executeSuspend(CoroutineContext context, Function2 block, Continuation continuation) {
      return AsyncCommon.executeSuspend(context, block, continuation);
   }
}
