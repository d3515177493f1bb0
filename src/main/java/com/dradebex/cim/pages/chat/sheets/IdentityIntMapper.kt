/*
 * Returns its argument unchanged; it serves as the slide-in offset mapper.
 */
package com.dradebex.cim.pages.chat.sheets

object IdentityIntMapper : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
