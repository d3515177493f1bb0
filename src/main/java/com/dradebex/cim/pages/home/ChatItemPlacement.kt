/*
 * Wraps a stored placer and the measured child placeables into a placement lambda for a custom
 * layout.
 */
package com.dradebex.cim.pages.home

import androidx.compose.ui.layout.Placeable
import unnamed.h15

class ChatItemPlacement(
    private val placer: h15,
    private val children: List<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        placer.g(scope, children)
    }
}
