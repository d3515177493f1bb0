/*
 * Stateless constraint block that links a child's start to the parent's end and its end to the
 * parent's start, pins its top and bottom to the parent, then applies the default chain style
 * horizontally and vertically.
 */
package com.dradebex.cim.pages.chat.sheets

import unnamed.ChainStyles
import unnamed.ConstraintScope
import unnamed.HorizontalAnchorLinks
import unnamed.VerticalAnchorLinks

object ContentConstraints : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        HorizontalAnchorLinks.ops.link(scope.start(), scope.parent().end())
        HorizontalAnchorLinks.ops.link(scope.end(), scope.parent().start())
        VerticalAnchorLinks.ops.link(scope.top(), scope.parent().top())
        VerticalAnchorLinks.ops.link(scope.bottom(), scope.parent().bottom())
        ChainStyles.ops.run {
            scope.horizontalChain(defaultStyle())
            scope.verticalChain(defaultStyle())
        }
    }
}
