package com.dradebex.cim.pages.home

import unnamed.io3
import unnamed.mt8
import unnamed.zq1

object ChatItemBadgeConstraints : (zq1) -> Unit {
    // Default-argument link calls: mask 6 keeps the default margin and gone margin.
    override fun invoke(scope: zq1) {
        // Both links target scope.d() rather than a sibling reference, with zero explicit margin.
        mt8.a.a(scope.e(), scope.d().d(), 0f, 0f, 6, null)
        io3.a.a(scope.f(), scope.d().e(), 0f, 0f, 6, null)
    }
}
