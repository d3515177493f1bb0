/*
 * A click callback that, on each invocation, flips a shared boolean state and then calls i(true)
 * on the constraint-set DSL, in that order.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * 切换弹窗状态的点击事件
 */
private class ToggleSheetAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    private fun toggle() {
        state.value = !state.value
        dsl.i(true)
    }

    override fun invoke() {
        toggle()
    }
}
