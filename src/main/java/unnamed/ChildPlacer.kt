@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * The measurer of a hand-inlined ConstraintLayout (the library's Measurer, which the library keeps
 * internal): solves the constraint set for the children, then places them where it solved them.
 */
open class ChildPlacer(density: Density) : Measurer(density) {

    /** Measures [measurables] under [constraintSet]; returns the layout's own size. */
    fun measureChildren(
        constraints: Constraints,
        layoutDirection: LayoutDirection,
        constraintSet: ConstraintSet,
        measurables: List<Measurable>,
        optimizationLevel: Int,
    ): IntSize = performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)

    /** Places the children measured by the last [measureChildren]. */
    fun placeChildren(scope: Placeable.PlacementScope, measurables: List<Measurable>) =
        with(scope) { performLayout(measurables) }
}

/** Hands a layout's [ChildPlacer] to the semantics, as the library's ConstraintLayout does for tooling. */
object SemanticsBinder {
    fun bindChildren(receiver: SemanticsPropertyReceiver, placer: ChildPlacer) {
        receiver.designInfoProvider = placer
    }
}
