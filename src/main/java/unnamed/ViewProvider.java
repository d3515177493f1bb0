/*
 * A coil Target that also exposes a View.
 */
package unnamed;

import android.view.View;
import coil3.target.Target;

public interface ViewProvider extends Target {

    View getView();
}
