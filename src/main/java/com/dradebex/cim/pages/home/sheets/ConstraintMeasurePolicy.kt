/*
 * Measures children by passing the incoming constraints, layout direction, constraint set,
 * measurables and flags to the child placer, then uses the packed size it returns as this layout's
 * size and hands placement to a callback.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import unnamed.ChildPlacer

/** MeasurePolicy that delegates to [ChildPlacer] for layout measurement. */
class ConstraintMeasurePolicy(
    private val dirtyState: MutableState<*>,
    private val childPlacer: ChildPlacer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val flags: Int,
    private val resultState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading this state, and resultState below, inside measure subscribes the pass, so a
        // change to either triggers remeasurement.
        dirtyState.value
        val packedSize = childPlacer.performMeasure(constraints, layoutDirection, constraintSet, measurables, flags)
        resultState.value
        // Width is packed into the high 32 bits, height into the low 32 bits.
        val w = (packedSize shr 32).toInt()
        // Example: packed 0x0000006400000028 gives w=100 and ht=40.
        val ht = (packedSize and 0xFFFFFFFFL).toInt()
        return layout(w, ht, placementBlock = PlacementCallback(childPlacer, measurables))
    }
}
