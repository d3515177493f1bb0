/*
 * Casts an untyped object to the platform's OnBackInvokedCallback type.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public abstract class BackCallbacks {

    /**
     * A non-matching object throws ClassCastException; null passes through.
     */
    public static OnBackInvokedCallback toCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
