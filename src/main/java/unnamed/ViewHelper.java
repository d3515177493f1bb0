/*
 * Builds coil view size resolvers for a View backed by RealViewSizeResolver, with an optional
 * padding subtraction flag.
 */
package unnamed;

import android.view.View;

import coil3.size.RealViewSizeResolver;
import coil3.size.ViewSizeResolver;

public abstract class ViewHelper {

    public static final ViewSizeResolver create(View view, boolean subtractPadding) {
        return new RealViewSizeResolver(view, subtractPadding);
    }

    // Bit 2 of mask selects the default value (true) for subtractPadding.
    public static ViewSizeResolver createDefault(View view, boolean subtractPadding, int mask, Object marker) {
        // Example: mask 2 or 3 forces true, while mask 0 keeps subtractPadding; marker is unused.
        return create(view, (mask & 2) != 0 ? true : subtractPadding);
    }

}
