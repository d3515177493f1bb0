package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.unit.dp

import unnamed.ConstraintScope
import unnamed.StateRegistry

/** Constraint block that anchors start to [StateRegistry.activeFlag] with a larger margin and vertical centering. */
class LargeLeadingConstraints(private val registry: StateRegistry) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        // This matches LeadingIconConstraints except for the 24dp margin, so keep both in step
        // when changing the anchor.
        scope.start.linkTo(registry.activeFlag, margin = 24.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
