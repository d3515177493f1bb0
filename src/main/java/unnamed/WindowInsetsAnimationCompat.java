/*
 * Casts an untyped object to the platform WindowInsetsAnimationControlListener; any other type
 * throws ClassCastException.
 */
package unnamed;

import android.view.WindowInsetsAnimationControlListener;

public abstract class WindowInsetsAnimationCompat {

    public static WindowInsetsAnimationControlListener toWindowInsetsAnimationControlListener(Object insetsAnimationControlListener) {
        return (WindowInsetsAnimationControlListener) insetsAnimationControlListener;
    }

}
