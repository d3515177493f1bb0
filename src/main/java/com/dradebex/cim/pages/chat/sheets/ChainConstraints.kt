/*
 * Constraint block that places a child between the anchor supplied by the registry and the
 * parent's start, pins it to the parent's top and bottom, then applies the default chain style on
 * both axes.
 */
package com.dradebex.cim.pages.chat.sheets

import unnamed.ChainStyles
import unnamed.ConstraintScope
import unnamed.HorizontalAnchorLinks
import unnamed.StateRegistry
import unnamed.VerticalAnchorLinks

class ChainConstraints(
    private val registry: StateRegistry
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        HorizontalAnchorLinks.ops.link(scope.start(), registry.getActiveFlag())
        HorizontalAnchorLinks.ops.link(scope.end(), scope.parent().start())
        VerticalAnchorLinks.ops.link(scope.top(), scope.parent().top())
        VerticalAnchorLinks.ops.link(scope.bottom(), scope.parent().bottom())
        // Both chains use the same defaultStyle, resolved through ChainStyles.ops.
        ChainStyles.ops.run {
            scope.horizontalChain(defaultStyle())
            scope.verticalChain(defaultStyle())
        }
    }
}
