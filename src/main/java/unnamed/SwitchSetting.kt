/*
 * Immutable on/off flag with a level; DEFAULT is disabled at level zero.
 */
package unnamed

class SwitchSetting(
    val enabled: Boolean,
    val level: Int
) {
    companion object {
        val DEFAULT = SwitchSetting(false, 0)
    }
}
