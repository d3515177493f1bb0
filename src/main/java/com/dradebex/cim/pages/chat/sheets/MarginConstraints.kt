/*
 * Stateless constraint block that links a child's end to the parent's start and its top and bottom
 * to the parent's, each with a 16.dp margin, then applies the default horizontal chain.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.ui.unit.dp
import unnamed.ChainStyles
import unnamed.ConstraintScope
import unnamed.HorizontalAnchorLinks
import unnamed.VerticalAnchorLinks

object MarginConstraints : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        HorizontalAnchorLinks.ops.link(scope.end(), scope.parent().start(), 16.dp)
        VerticalAnchorLinks.ops.link(scope.top(), scope.parent().top(), 16.dp)
        VerticalAnchorLinks.ops.link(scope.bottom(), scope.parent().bottom(), 16.dp)
        scope.horizontalChain(ChainStyles.ops.defaultStyle())
    }
}
