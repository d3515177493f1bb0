/*
 * Solver node for a run's size; it marks itself as a horizontal dimension when the run is a
 * HorizontalDimensionRun, and as vertical otherwise.
 */
package unnamed

internal open class DimensionRunSolver(run: DimensionRun) : DimensionSolver(run) {

    var dimensionSize: Int = 0

    init {
        setOrientation(
            if (run is HorizontalDimensionRun) DimensionSolver.Orientation.HORIZONTAL_DIMENSION
            else DimensionSolver.Orientation.VERTICAL_DIMENSION
        )
    }

    override fun apply(dimensionValue: Int) {
        // Resolves only once, so later calls are ignored and targets are notified a single time.
        if (isResolved()) {
            return
        }
        setResolved(true)
        setDimensionValue(dimensionValue)
        for (target in targets) {
            target.update(target)
        }
    }
}
