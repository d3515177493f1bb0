package com.dradebex.cim.pages.splash

import unnamed.ChainStyle
import unnamed.ConstraintScope

/**
 * Links all four sides to the parent, so the cropped image fills and centres.
 */
object ImageConstraints : Function1<ConstraintScope, Unit> {
    override fun invoke(ref: ConstraintScope) = ref.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        horizontalChainStyle = ChainStyle.Center
        verticalChainStyle = ChainStyle.Center
    }
}
