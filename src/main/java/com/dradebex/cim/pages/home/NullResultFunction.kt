/*
 * Ignores its argument and always returns null.
 */
package com.dradebex.cim.pages.home

object NullResultFunction : Function1<Any?, Void?> {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
