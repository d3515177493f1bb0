/*
 * Defines two coil Extras keys, both defaulting to false, and reads each back from an ImageRequest
 * as a boolean.
 */
package unnamed;

import coil3.Extras;
import coil3.ExtrasKt;
import coil3.request.ImageRequest;

public abstract class FlagUtils {
    public static final Extras.Key FLAG_B;
    public static final Extras.Key FLAG_A;

    static {
        Boolean initial;
        // Both keys use Boolean.FALSE as their default, so a request that never set either extra
        // reads false for both.
        FLAG_B = new Extras.Key(initial = Boolean.FALSE);
        FLAG_A = new Extras.Key(initial);
    }

    public static final boolean isFlagA(ImageRequest request) {
        return (Boolean) ExtrasKt.getExtra(request, FLAG_A);
    }

    public static final boolean isFlagB(ImageRequest request) {
        return (Boolean) ExtrasKt.getExtra(request, FLAG_B);
    }
}
