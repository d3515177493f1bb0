/*
 * Stateless constraint block that links a child's start to the parent's end and its bottom to the
 * parent's bottom, each with a 10.dp margin.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.ui.unit.dp
import unnamed.ConstraintScope
import unnamed.HorizontalAnchorLinks
import unnamed.VerticalAnchorLinks

object SmallMarginConstraints : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        HorizontalAnchorLinks.ops.link(scope.start(), scope.parent().end(), 10.dp)
        VerticalAnchorLinks.ops.link(scope.bottom(), scope.parent().bottom(), 10.dp)
    }
}
