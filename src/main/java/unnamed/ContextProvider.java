/*
 * Lets a holder expose and replace an Android Context through a getter and a setter.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
    void setContext(Context context);
}
