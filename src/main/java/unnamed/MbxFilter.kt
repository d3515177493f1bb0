/*
 * Selects command responses whose cmdType is exactly "MBX", either directly or through a
 * predicate.
 */
package unnamed

object MbxFilter {
    fun isMbx(response: CommandResponse): Boolean {
        return response.cmdType == "MBX"
    }

    fun mbxPredicate(): (CommandResponse) -> Boolean = { response -> isMbx(response) }
}
