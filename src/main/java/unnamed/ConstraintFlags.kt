/*
 * Pins widgets that match their parent straight into the equation system. Each axis is handled
 * only when the container there does not wrap content and the widget matches parent. Both edges
 * get variables fixed to the margins, and the resolved dimension is stored on the widget.
 */
package unnamed

abstract class ConstraintFlags {

	companion object {

		val flags: BooleanArray = BooleanArray(3)

		fun applyMatchParent(container: WidgetContainer, system: EquationSystem, widget: Widget) {
			// Both resolutions start at -1, so an axis that is skipped below keeps -1 and only a
			// handled axis becomes 2.
			widget.horizontalResolution = -1
			widget.verticalResolution = -1
			val wrapContent = Widget.DimensionBehaviour.WRAP_CONTENT
			if (container.dimensionBehaviours[0] != wrapContent && widget.dimensionBehaviours[0] == Widget.DimensionBehaviour.MATCH_PARENT) {
				val start = widget.left.margin
				// Example: container width 300 with margins 10 and 20 fixes the edges at 10 and
				// 280.
				val end: Int = container.width - widget.right.margin
				widget.left.solverVariable = system.createObjectVariable(widget.left)
				widget.right.solverVariable = system.createObjectVariable(widget.right)
				system.addEquality(widget.left.solverVariable!!, start)
				system.addEquality(widget.right.solverVariable!!, end)
				widget.horizontalResolution = 2
				widget.setHorizontalDimension(start, end)
			}
			if (container.dimensionBehaviours[1] != wrapContent && widget.dimensionBehaviours[1] == Widget.DimensionBehaviour.MATCH_PARENT) {
				val start = widget.top.margin
				val end: Int = container.height - widget.bottom.margin
				widget.top.solverVariable = system.createObjectVariable(widget.top)
				widget.bottom.solverVariable = system.createObjectVariable(widget.bottom)
				system.addEquality(widget.top.solverVariable!!, start)
				system.addEquality(widget.bottom.solverVariable!!, end)
				// The baseline is fixed at start plus baselineDistance only when that distance is
				// positive or visibility equals 8.
				if (widget.baselineDistance > 0 || widget.visibility == 8) {
					widget.baseline.solverVariable = system.createObjectVariable(widget.baseline)
					system.addEquality(widget.baseline.solverVariable!!, widget.baselineDistance + start)
				}
				widget.verticalResolution = 2
				widget.setVerticalDimension(start, end)
			}
		}

		/**
		 * True only when every bit of flag is in mask, so a flag of zero always passes.
		 */
		fun isFlagSet(mask: Int, flag: Int): Boolean = (mask and flag) == flag
	}
}
