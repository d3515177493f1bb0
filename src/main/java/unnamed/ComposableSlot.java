/*
 * Declares a composable call that takes a Composer and change flags and returns a DeviceConfig.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableSlot {
   DeviceConfig invoke(Composer composer, int changed);
}
