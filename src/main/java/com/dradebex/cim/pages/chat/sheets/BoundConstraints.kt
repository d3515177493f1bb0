/*
 * Constraint block that links a child's start anchor to the anchor returned by
 * registry.getActiveFlag() with a 16.dp margin, and pins its top and bottom to the parent's.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.ui.unit.dp
import unnamed.ConstraintScope
import unnamed.HorizontalAnchorLinks
import unnamed.StateRegistry
import unnamed.VerticalAnchorLinks

class BoundConstraints(
    private val registry: StateRegistry
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        HorizontalAnchorLinks.ops.link(scope.start(), registry.getActiveFlag(), 16.dp)
        VerticalAnchorLinks.ops.link(scope.top(), scope.parent().top())
        VerticalAnchorLinks.ops.link(scope.bottom(), scope.parent().bottom())
    }
}
