/*
 * Holds a key and three Function3 transforms (enter, shared and exit) as final fields, and returns
 * them through the KeyedTransition getters. The constructor order is key, enter, shared, exit, so
 * swapping the middle arguments swaps which transform each getter returns.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class TransitionSpec implements KeyedTransition {
    public final Function3 enterTransform;
    public final Object key;
    public final Function3 exitTransform;
    public final Function3 sharedTransform;

    public TransitionSpec(Object key, Function3 enterTransform, Function3 sharedTransform, Function3 exitTransform) {
        this.key = key;
        this.enterTransform = enterTransform;
        this.sharedTransform = sharedTransform;
        this.exitTransform = exitTransform;
    }

    @Override
    public Function3 getEnterTransform() {
        return this.enterTransform;
    }

    @Override
    public Function3 getExitTransform() {
        return this.exitTransform;
    }

    @Override
    public Function3 getSharedTransform() {
        return this.sharedTransform;
    }

    @Override
    public Object getKey() {
        return this.key;
    }
}
