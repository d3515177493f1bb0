/*
 * Returns the application-level Context that the given Context reports through
 * getApplicationContext.
 */
package unnamed;

import android.content.Context;

public abstract class ContextUtils {

    public static final Context applicationContext(Context ctx) {
        Context applicationContext = ctx.getApplicationContext();
        return applicationContext;
    }
}
