package unnamed

/**
 * BeiDou signal as the status bar, compass and send sheets show it. [value], [level] and [rank]
 * are the one order NONE < WEAK < GOOD under the names the callers use.
 */
enum class SignalLevel(val value: Int) {
    NONE(0),
    WEAK(1),
    GOOD(2);

    val level: Int get() = value

    fun rank(): Int = value

    companion object {
        /** dBHz from which a locked beam counts as a good signal. */
        const val GOOD_DBHZ = 40

        /**
         * From the strongest beam of a BDPWI report: no beam above 0 dBHz is NONE, one at
         * [GOOD_DBHZ] or more is GOOD, anything between is WEAK.
         */
        fun of(status: BeamTrackingStatus): SignalLevel {
            val best = (status.newBeamStatusList.flatMap { listOf(it.dataBytes, it.pingBytes) } +
                    status.oldBeamStatusList.flatMap { listOf(it.second, it.third) }).maxOrNull() ?: 0
            return when {
                best >= GOOD_DBHZ -> GOOD
                best > 0 -> WEAK
                else -> NONE
            }
        }
    }
}
