/*
 * Negates its argument; it feeds the slide-out target offset in SendStateTransition.
 */
package com.dradebex.cim.pages.chat.sheets

object NegateIntMapper : (Int) -> Int {
    override fun invoke(value: Int): Int = -value
}
