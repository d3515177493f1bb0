/*
 * Wraps a ChildPlacer as a semantics block, and each invoke passes the receiver to applySemantics
 * with that stored placer.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import unnamed.ChildPlacer
import unnamed.applySemantics

internal class SemanticsApplier(private val placer: ChildPlacer) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		receiver.applySemantics(placer)
	}
}
