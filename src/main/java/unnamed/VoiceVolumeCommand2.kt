/*
 * Builds and parses the CCYYV text command, which reads or sets voice volume. In read mode, encode
 * leaves the volume field empty and decode ignores it.
 */
package unnamed

data class VoiceVolumeCommand2(
    var isSet: Boolean = false,
    var volume: Int = 0,
) : ProtocolMessage() {

    override fun encode(): String {
        return "CCYYV,${isSet.boolToText()},${if (isSet) volume else ""}"
    }

    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // Drops everything from '*' on. split[1] throws when there is no comma, and split[2]
        // throws the same way in set mode.
        val split = str.split("*")[0].split(",")
        this.isSet = split[1].parseBoolean()
        if (this.isSet) {
            this.volume = split[2].toIntOrNull() ?: return false
            if (this.volume !in 0..10) {
                return false
            }
        }
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("读取或设置语音播报音量(CCYYV)")
        sb.appendLine("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};")
        sb.appendLine("[2] 音量值(volume)=$volume/10;")
        return sb.toString()
    }

}
