package com.dradebex.cim.pages.home

import androidx.compose.ui.unit.dp
import unnamed.ar1
import unnamed.io3
import unnamed.mt8
import unnamed.zq1

class ChatItemTimeConstraints(
    private val anchor: ar1
) : (zq1) -> Unit {
    // Default-argument link calls: mask 4 keeps the default gone margin, 6 also the default margin.
    override fun invoke(scope: zq1) {
        // Both links come from the single anchor; only the scope.c() link has a 16 margin.
        io3.a.a(scope.f(), anchor.e(), 0f, 0f, 6, null)
        io3.a.a(scope.a(), anchor.b(), 0f, 0f, 6, null)
        mt8.a.a(scope.c(), scope.d().c(), 16.dp.value, 0f, 4, null)
    }
}
