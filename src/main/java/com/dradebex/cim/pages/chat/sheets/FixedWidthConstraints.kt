/*
 * Stateless constraint block that pins a child's top and bottom to the parent and links its start
 * to the parent's end with a 72.dp margin.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.ui.unit.dp
import unnamed.ConstraintScope
import unnamed.HorizontalAnchorLinks
import unnamed.VerticalAnchorLinks

object FixedWidthConstraints : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        VerticalAnchorLinks.ops.link(scope.top(), scope.parent().top())
        VerticalAnchorLinks.ops.link(scope.bottom(), scope.parent().bottom())
        HorizontalAnchorLinks.ops.link(scope.start(), scope.parent().end(), 72.dp)
    }
}
