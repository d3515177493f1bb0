/*
 * Captures the state a floating action button menu needs at placement time and replays it as a
 * one-argument function. When invoked with a Placeable.PlacementScope, it forwards that scope to
 * FloatingActionButtonMenuKt.g and returns the result. Along with the scope it passes the captured
 * placeable, the expanded, progress and visible states, the coroutine scope and both animation
 * specs.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class FabMenuPlacer implements Function1 {
   public final CoroutineScope scope;
   public final MutableState visibleState;
   public final FiniteAnimationSpec expandAnimationSpec;
   public final MutableState progressState;
   public final MutableState expandedState;
   public final Placeable placeable;
   public final FiniteAnimationSpec collapseAnimationSpec;

   public FabMenuPlacer(Placeable placeable, MutableState expandedState, CoroutineScope scope, FiniteAnimationSpec expandAnimationSpec, MutableState progressState, FiniteAnimationSpec collapseAnimationSpec, MutableState visibleState) {
      this.placeable = placeable;
      this.expandedState = expandedState;
      this.scope = scope;
      this.expandAnimationSpec = expandAnimationSpec;
      this.progressState = progressState;
      this.collapseAnimationSpec = collapseAnimationSpec;
      this.visibleState = visibleState;
   }

   @Override
   public final Object invoke(Object placementScope) {
      return FloatingActionButtonMenuKt.g(this.placeable, this.expandedState, this.scope, this.expandAnimationSpec, this.progressState, this.collapseAnimationSpec, this.visibleState, (Placeable.PlacementScope) placementScope);
   }
}
