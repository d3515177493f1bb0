/*
 * Counts a null pair, or one whose parts both equal Int 0, as zero.
 */
package unnamed

object ZeroPairChecker {
    @JvmStatic
    fun isZeroPair(pair: Pair<Any?, Any?>?): Boolean {
        return pair == null
                || pair.first == 0 && pair.second == 0
    }
}
