package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block that centers vertically and offsets start from the parent by 72dp. */
object IconSizeConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // End stays unlinked, so the horizontal position depends only on this 72dp start margin.
        scope.start.linkTo(scope.parent.start, margin = 72.dp)
    }
}
