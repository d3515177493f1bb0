/*
 * Wraps a lambda as a Function0 that runs it on each invoke.
 */
package com.dradebex.cim.pages.home.sheets

class InvokeAction(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
