/*
 * Positions an element 16dp after the registry's activeFlag anchor, tied to parent top and bottom.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.unit.dp

import unnamed.ConstraintScope
import unnamed.StateRegistry

/** Constraint block that anchors start to [StateRegistry.activeFlag] with vertical centering. */
class LeadingIconConstraints(private val registry: StateRegistry) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        // The anchor is read from the registry each time invoke runs.
        scope.start.linkTo(registry.activeFlag, margin = 16.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
