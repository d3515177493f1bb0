@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.dradebex.cim.pages.splash

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

/*
 * Scope members as the welcome page's inlined ConstraintLayout names them, over the served
 * library's own members.
 */

/** Changes whenever the helpers (guidelines, chains) created in the scope change. */
val ConstraintLayoutScope.count: Int
    get() = helpersHashCode

/** A vertical guideline at [fraction] of the layout's width from its start. */
fun ConstraintLayoutScope.guidelineAt(fraction: Float): ConstraintLayoutBaseScope.VerticalAnchor =
    createGuidelineFromStart(fraction)

/**
 * How the element sits between its start and end anchors; for a lone element a packed style is
 * its bias (Center = packed in the middle).
 */
var ConstrainScope.horizontalChainStyle: androidx.constraintlayout.compose.ChainStyle
    get() = androidx.constraintlayout.compose.ChainStyle.Packed(horizontalBias)
    set(value) {
        horizontalBias = value.bias ?: 0.5f
    }

/** As [horizontalChainStyle], between the top and bottom anchors. */
var ConstrainScope.verticalChainStyle: androidx.constraintlayout.compose.ChainStyle
    get() = androidx.constraintlayout.compose.ChainStyle.Packed(verticalBias)
    set(value) {
        verticalBias = value.bias ?: 0.5f
    }
