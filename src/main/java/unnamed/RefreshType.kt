package unnamed

/**
 * The periodic status sentences the app asks the terminal to send (CCRMO): beam signal (BDPWI),
 * position (BDGGA), power (BDPOW), or all of them (no sentence name).
 */
enum class RefreshType(private val code: String) {
    ALL(""),
    SIGNAL("PWI"),
    LOCATION("GGA"),
    BATTERY("POW");

    /** The sentence name CCRMO carries in its first field. */
    fun code(): String = code
}
