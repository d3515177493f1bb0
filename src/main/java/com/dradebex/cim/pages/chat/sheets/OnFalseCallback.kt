/*
 * Zero-argument adapter that always calls the wrapped callback with false.
 */
package com.dradebex.cim.pages.chat.sheets

class OnFalseCallback(
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
