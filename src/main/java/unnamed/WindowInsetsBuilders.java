/*
 * Creates a WindowInsets.Builder preloaded with the values of existing insets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
   public static WindowInsets.Builder createBuilder(WindowInsets insets) {
      return new WindowInsets.Builder(insets);
   }
}
