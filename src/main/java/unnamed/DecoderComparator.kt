package unnamed

/** Comparator for the loaded decoder services; comparing any two targets throws. */
internal class DecoderComparator : Comparator<Any?> {
    /**
     * Logs o2 and then always throws, so sorting with this succeeds only for fewer than two
     * elements.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        ResultLogger.log(o2)
        throw NullPointerException()
    }
}
