/*
 * Treats a position as complete when both coordinates are nonzero and the status isn't S0.
 */
package unnamed

fun GgaPosition.isComplete(): Boolean {
    return longitude != 0.0 && latitude != 0.0 && status != FixStatus.S0
}
