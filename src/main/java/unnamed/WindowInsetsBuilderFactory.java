/*
 * Creates an empty WindowInsets.Builder for assembling insets from scratch.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilderFactory {
   public static WindowInsets.Builder createBuilder() {
      return new WindowInsets.Builder();
   }
}
