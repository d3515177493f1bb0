package unnamed

/**
 * One beam of the new RDSS system in BDPWI: beam number and the signal of its two branches
 * (dBHz), as BeamTrackingStatus reads them.
 */
data class SyncStats(var sequence: Int = 0, var dataBytes: Int = 0, var pingBytes: Int = 0) {
    override fun toString(): String {
        // Drawn like SizeTriple: one "=" per dBHz after the branch name.
        return "${sequence.toString().padStart(2)} S2C_d ${"=".repeat(dataBytes)} $dataBytes\n   S2C_p ${"=".repeat(pingBytes)} $pingBytes"
    }
}
