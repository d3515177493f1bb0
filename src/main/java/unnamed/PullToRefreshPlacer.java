/*
 * Captures a pull-to-refresh indicator's placeable, state, visibility flag, vertical offset,
 * threshold and shape, and replays them as a one-argument function. invoke casts its argument to
 * Placeable.PlacementScope, so any other type throws ClassCastException. It forwards every
 * captured value with that scope to PullToRefreshDefaults.l and returns the result.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacer implements Function1 {

   public final boolean showIndicator;
   public final Placeable placeable;
   public final float thresholdPx;
   public final PullToRefreshState state;
   public final float offsetY;
   public final Shape shape;

   public PullToRefreshPlacer(Placeable placeable, PullToRefreshState state, boolean showIndicator, float offsetY, float thresholdPx, Shape shape) {
      this.placeable = placeable;
      this.state = state;
      this.showIndicator = showIndicator;
      this.offsetY = offsetY;
      this.thresholdPx = thresholdPx;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object scope) {
      return PullToRefreshDefaults.l(this.placeable, this.state, this.showIndicator, this.offsetY, this.thresholdPx, this.shape, (Placeable.PlacementScope) scope);
   }
}
