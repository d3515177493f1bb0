package com.dradebex.cim.pages.home

import androidx.compose.ui.unit.dp
import unnamed.ar1
import unnamed.io3
import unnamed.mt8
import unnamed.xj2
import unnamed.zq1

class ChatItemNameConstraints(
    private val top: ar1,
    private val bottom: ar1
) : (zq1) -> Unit {
    // Default-argument link calls: mask 4 keeps the default gone margin, 6 also the default margin.
    override fun invoke(scope: zq1) {
        // Links use both top and bottom references; only the scope.c() link carries an explicit 16
        // margin.
        mt8.a.a(scope.e(), top.d(), 0f, 0f, 6, null)
        io3.a.a(scope.f(), top.b(), 0f, 0f, 6, null)
        mt8.a.a(scope.c(), scope.d().c(), 16.dp.value, 0f, 4, null)
        io3.a.a(scope.a(), bottom.b(), 0f, 0f, 6, null)
        // scope.h is set after every link, as in the message constraints.
        scope.h(xj2.a.a())
    }
}
