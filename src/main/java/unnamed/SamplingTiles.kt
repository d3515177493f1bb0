/*
 * Pairs a sample size with an untyped tile list, and equality compares both.
 */
package unnamed

data class SamplingTiles(val sampleSize: Int, val tiles: List<*>)
