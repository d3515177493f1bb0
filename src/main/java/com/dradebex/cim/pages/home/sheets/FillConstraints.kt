/*
 * Applies one fixed set of links to any scope it gets: every edge to the matching parent edge,
 * then packed chain style on both axes.
 */
package com.dradebex.cim.pages.home.sheets

import unnamed.ChainStyle
import unnamed.ConstraintScope

/** Constraint block that fills parent and chains horizontally and vertically. */
object FillConstraints : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.horizontalChain(ChainStyle.Packed)
        scope.verticalChain(ChainStyle.Packed)
    }
}
