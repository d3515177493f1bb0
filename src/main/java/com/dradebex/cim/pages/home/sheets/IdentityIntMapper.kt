/*
 * Returns the Int unchanged, so slide-in starts one full width right.
 */
package com.dradebex.cim.pages.home.sheets

object IdentityIntMapper : Function1<Int, Int> {
    override fun invoke(value: Int): Int = value
}
