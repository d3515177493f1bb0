/*
 * Pins an item 12 dp from the parent's end, with 16 dp top and bottom margins, centred vertically
 * between them.
 */
package com.dradebex.cim.pages.splash

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) = ref.run {
        end.linkTo(parent.end, 12.dp)
        top.linkTo(parent.top, 16.dp)
        bottom.linkTo(parent.bottom, 16.dp)
        horizontalBias = 0.5f
    }
}
