/*
 * Negates the Int, so slide-out ends one full width left.
 */
package com.dradebex.cim.pages.home.sheets

object NegateIntMapper : Function1<Int, Int> {
    override fun invoke(value: Int): Int = -value
}
