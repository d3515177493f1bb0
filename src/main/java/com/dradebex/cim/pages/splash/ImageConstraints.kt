/*
 * Links all four edges to the parent with 0.5 biases on both axes, so the item is centred in the
 * parent.
 */
package com.dradebex.cim.pages.splash

import androidx.constraintlayout.compose.ConstrainScope

object ImageConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) = ref.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        horizontalBias = 0.5f
        verticalBias = 0.5f
    }
}
