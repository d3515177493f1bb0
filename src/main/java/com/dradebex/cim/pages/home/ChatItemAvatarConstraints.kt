package com.dradebex.cim.pages.home

import androidx.compose.ui.unit.dp
import unnamed.ar1
import unnamed.io3
import unnamed.mt8
import unnamed.zq1

class ChatItemAvatarConstraints(
    private val top: ar1,
    private val bottom: ar1
) : (zq1) -> Unit {
    // Default-argument link calls: mask 4 keeps the default gone margin, 6 also the default margin.
    override fun invoke(scope: zq1) {
        mt8.a.a(scope.e(), top.c(), 12.dp.value, 0f, 4, null)
        // The two vertical links come from different references, top and bottom, not one anchor.
        io3.a.a(scope.f(), top.e(), 0f, 0f, 6, null)
        io3.a.a(scope.a(), bottom.e(), 0f, 0f, 6, null)
    }
}
