package unnamed;

import android.view.View;

/**
 * A Target that also exposes the View it is bound to.
 */
public interface ViewProvider extends Target {

    View getView();
}
