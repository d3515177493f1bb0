/*
 * Supplies a lazily created Handler bound to the main Looper, and a helper that reads a Drawable's
 * intrinsic size as a packed Compose Size. mainHandler and drawableSize are aliases for
 * getMainHandler and intrinsicSize.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class MainThread {

    public static final Lazy mainHandlerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            MainThread::createMainHandler
    );

    public static Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static long drawableSize(Drawable drawable) {
        return intrinsicSize(drawable);
    }

    public static long intrinsicSize(Drawable drawable) {
        // Example: a 48 by 32 drawable gives Size(48, 32); a drawable reporting -1 for either side
        // gives Size.Unspecified.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            return SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            return Size.Companion.getUnspecified_NH_jbRc();
        }
    }

    public static Handler mainHandler() {
        return getMainHandler();
    }

    public static Handler getMainHandler() {
        return (Handler) mainHandlerLazy.getValue();
    }

}
