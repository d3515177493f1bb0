package com.dradebex.cim.pages.home

import unnamed.ar1
import unnamed.io3
import unnamed.mt8
import unnamed.xj2
import unnamed.zq1

class ChatItemMessageConstraints(
    private val anchor: ar1
) : (zq1) -> Unit {
    // Default-argument link calls: mask 6 keeps the default margin and gone margin.
    override fun invoke(scope: zq1) {
        // Only this first link uses anchor; the other two target scope.d().
        mt8.a.a(scope.e(), anchor.d(), 0f, 0f, 6, null)
        mt8.a.a(scope.c(), scope.d().c(), 0f, 0f, 6, null)
        io3.a.a(scope.a(), scope.d().b(), 0f, 0f, 6, null)
        // scope.h is set after every link.
        scope.h(xj2.a.a())
    }
}
