package com.dradebex.cim.pages.home.sheets

import unnamed.ChainStyle
import unnamed.ConstraintScope
import unnamed.StateRegistry

/** Constraint block that anchors start to [StateRegistry.activeFlag] and the other sides to the parent, with chain packing. */
class ChainConstraints(private val registry: StateRegistry) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        // Unlike the leading blocks there is no margin here, so start sits directly against
        // activeFlag and end against the parent's end.
        scope.start.linkTo(registry.activeFlag)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.horizontalChain(ChainStyle.Packed)
        scope.verticalChain(ChainStyle.Packed)
    }
}
