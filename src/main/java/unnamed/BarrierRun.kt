/*
 * Resolves a barrier's position from the widgets it references. apply wires the barrier's solver
 * into a dependency graph: the run node of each referenced widget that is kept becomes a source,
 * and the barrier widget's own run solver and start become targets. update then takes the smallest
 * or largest source position, adds the margin and passes it to solver.apply. updateDimension
 * copies the result into the widget's x or y. apply must run before update, because update only
 * sees the sources that apply linked.
 */
package unnamed

internal class BarrierRun(widget: ConstraintWidget) : DimensionRun(widget) {

    /**
     * Links in both directions: ve becomes a target of the barrier's solver, and the solver
     * becomes one of ve's sources, so resolving the barrier reaches ve.
     */
    private fun linkTargets(ve: DimensionSolver) {
        solver.targets.add(ve)
        ve.sources.add(solver)
    }

    override val isBarrierResolvable: Boolean
        get() = false

    override fun update(node: DimensionNode) {
        val info: Barrier = widget as Barrier
        val type = info.barrierType
        // Scans every source for the smallest value (size) and the largest (position). Sources at
        // 10, 40 and 25 give size 10 and position 40; with margin 5, a type 0 barrier resolves to
        // 15 and a type 1 to 45. size starts at -1 to mean nothing seen yet, so with no sources it
        // stays -1 and the result is margin - 1. position starts at 0, so the largest value is
        // never below 0.
        val wrapDimension = solver.sources.iterator()
        var size = -1
        var position = 0
        while (wrapDimension.hasNext()) {
            val ds = wrapDimension.next() as DimensionSolver
            val dim = ds.position
            if (size == -1 || dim < size) {
                size = dim
            }
            if (position < dim) {
                position = dim
            }
        }
        // left (0) and top (2) barriers take the smallest position, the others the largest
        if (type == 0 || type == 2) {
            solver.apply(size + info.margin)
        } else {
            solver.apply(position + info.margin)
        }
    }

    override fun apply() {
        if (widget is Barrier) {
            solver.isBarrier = true
            val barrier: Barrier = widget as Barrier
            val type = barrier.barrierType
            val allowsGoneWidget = barrier.allowsGone
            // Types 0 and 1 use horizontal runs and types 2 and 3 use vertical runs; left and top
            // barriers listen to each widget's run solver, while right and bottom ones listen to
            // its start node.
            when (type) {
                0 -> {
                    solver.setOrientation(DimensionSolver.Orientation.LEFT)
                    var i = 0
                    while (i < barrier.referencedCount) {
                        // This local widget shadows the class property; after the loop, widget!!
                        // again refers to the barrier itself.
                        val widget = barrier.referencedWidgets[i]!!
                        if (!allowsGoneWidget && widget.visibility == 8) {
                            // Let's skip the widget if we don't allow gone widget.
                            i++
                            continue
                        }
                        val node = widget.horizontalRun!!.solver
                        node.targets.add(solver)
                        solver.sources.add(node)
                        i++
                    }
                    // The barrier's own horizontal run solver and start become targets, so
                    // resolving the barrier pushes its position into them.
                    linkTargets(widget!!.horizontalRun!!.solver)
                    linkTargets(widget!!.horizontalRun!!.start)
                }
                1 -> {
                    solver.setOrientation(DimensionSolver.Orientation.RIGHT)
                    var i = 0
                    while (i < barrier.referencedCount) {
                        val widget = barrier.referencedWidgets[i]!!
                        if (!allowsGoneWidget && widget.visibility == 8) {
                            i++
                            continue
                        }
                        val node = widget.horizontalRun!!.start
                        node.targets.add(solver)
                        solver.sources.add(node)
                        i++
                    }
                    linkTargets(widget!!.horizontalRun!!.solver)
                    linkTargets(widget!!.horizontalRun!!.start)
                }
                2 -> {
                    solver.setOrientation(DimensionSolver.Orientation.TOP)
                    var i = 0
                    while (i < barrier.referencedCount) {
                        val widget = barrier.referencedWidgets[i]!!
                        if (!allowsGoneWidget && widget.visibility == 8) {
                            i++
                            continue
                        }
                        val node = widget.verticalRun!!.solver
                        node.targets.add(solver)
                        solver.sources.add(node)
                        i++
                    }
                    linkTargets(widget!!.verticalRun!!.solver)
                    linkTargets(widget!!.verticalRun!!.start)
                }
                3 -> {
                    solver.setOrientation(DimensionSolver.Orientation.BOTTOM)
                    var i = 0
                    while (i < barrier.referencedCount) {
                        val widget = barrier.referencedWidgets[i]!!
                        if (!allowsGoneWidget && widget.visibility == 8) {
                            i++
                            continue
                        }
                        val node = widget.verticalRun!!.start
                        node.targets.add(solver)
                        solver.sources.add(node)
                        i++
                    }
                    linkTargets(widget!!.verticalRun!!.solver)
                    linkTargets(widget!!.verticalRun!!.start)
                }
            }
        }
    }

    override fun updateDimension() {
        if (widget is Barrier) {
            val barrier: Barrier = widget as Barrier
            val type = barrier.barrierType
            // Types 0 and 1 are the left and right barriers set up in apply, so their resolved
            // position is an x; top and bottom barriers give a y.
            if (type == 0 || type == 1) {
                widget!!.x = solver.position
            } else {
                widget!!.y = solver.position
            }
        }
    }

    override fun clear() {
        // With widget null, the is Barrier checks in apply and updateDimension fail, so both do
        // nothing until a widget is set again.
        widget = null
        solver.reset()
    }
}
