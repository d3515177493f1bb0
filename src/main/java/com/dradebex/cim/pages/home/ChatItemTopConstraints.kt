package com.dradebex.cim.pages.home

import androidx.compose.ui.unit.dp
import unnamed.io3
import unnamed.mt8
import unnamed.zq1

object ChatItemTopConstraints : (zq1) -> Unit {
    // Default-argument link calls: mask 4 keeps the default gone margin, 6 also the default margin.
    override fun invoke(scope: zq1) {
        // dp.value passes the raw number, so 16 and 12 arrive as plain floats, not pixels.
        mt8.a.a(scope.e(), scope.d().d(), 16.dp.value, 0f, 4, null)
        io3.a.a(scope.f(), scope.d().e(), 12.dp.value, 0f, 4, null)
        io3.a.a(scope.a(), scope.d().b(), 12.dp.value, 0f, 4, null)
    }
}
