/*
 * Wraps a Size2 source in a ReadOnlyStateWrapper and returns it as a TransitionResult.
 */
package unnamed;

public abstract class StateFlowAdapters {
   public static final TransitionResult asReadOnlyState(Size2 source) {
       return new ReadOnlyStateWrapper(source);
   }
}
