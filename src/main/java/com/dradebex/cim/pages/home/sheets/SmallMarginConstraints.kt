package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.unit.dp

import unnamed.ConstraintScope

/** Constraint block that links start and bottom to the parent with a small margin. */
object SmallMarginConstraints : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        // The same 10dp inset applies to start and bottom, while top and end stay unlinked.
        val inset = 10.dp
        scope.start.linkTo(scope.parent.start, margin = inset)
        scope.bottom.linkTo(scope.parent.bottom, margin = inset)
    }
}
