package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.unit.dp

import unnamed.ChainStyle
import unnamed.ConstraintScope

/** Constraint block that links end, top and bottom to the parent with a 16dp margin and horizontal chain packing. */
object PaddedConstraints : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        val inset = 16.dp
        // Start is left unlinked, so the horizontal position comes only from the end link and its
        // 16dp inset.
        scope.end.linkTo(scope.parent.end, margin = inset)
        scope.top.linkTo(scope.parent.top, margin = inset)
        scope.bottom.linkTo(scope.parent.bottom, margin = inset)
        scope.horizontalChain(ChainStyle.Packed)
    }
}
