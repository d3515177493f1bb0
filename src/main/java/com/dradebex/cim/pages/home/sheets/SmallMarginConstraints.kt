package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block that links start and bottom to the parent with a small margin. */
object SmallMarginConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The same 10dp inset applies to start and bottom, while top and end stay unlinked.
        val inset = 10.dp
        scope.start.linkTo(scope.parent.start, margin = inset)
        scope.bottom.linkTo(scope.parent.bottom, margin = inset)
    }
}
