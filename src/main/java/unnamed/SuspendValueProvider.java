/*
 * ExpressionObserver that also fetches a value for an animation player state.
 */
package unnamed;

public interface SuspendValueProvider extends ExpressionObserver {
   Object fetch(AnimationPlayerState state);
}
