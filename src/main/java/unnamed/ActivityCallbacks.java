/*
 * Gives six ActivityLifecycleCallbacks methods empty default bodies, so an implementer overrides
 * only the lifecycle events it needs; onActivityStarted gets no default here and must still be
 * implemented.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
    @Override
    default void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }
}
