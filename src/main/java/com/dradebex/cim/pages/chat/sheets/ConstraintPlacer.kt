/*
 * Placement lambda that passes its placement scope and the stored measured children to the
 * placer's g.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.ui.layout.Placeable
import unnamed.ChildPlacer

class ConstraintPlacer(
    private val placer: ChildPlacer,
    private val items: List<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        placer.g(scope, items)
    }
}
