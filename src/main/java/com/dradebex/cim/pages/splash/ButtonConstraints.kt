package com.dradebex.cim.pages.splash

import androidx.compose.ui.unit.dp
import unnamed.ChainStyle
import unnamed.ConstraintScope

/**
 * Pins the button 12 dp from the end, centred vertically with 16 dp margins.
 */
object ButtonConstraints : Function1<ConstraintScope, Unit> {
    override fun invoke(ref: ConstraintScope) = ref.run {
        end.linkTo(parent.end, 12.dp)
        top.linkTo(parent.top, 16.dp)
        bottom.linkTo(parent.bottom, 16.dp)
        horizontalChainStyle = ChainStyle.Center
    }
}
