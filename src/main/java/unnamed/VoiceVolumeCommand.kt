/*
 * Encodes and parses the CCYBS sentence, where volume 0 means a read request and any other value
 * sets the volume.
 */
package unnamed

import kotlin.text.split
import kotlin.text.toIntOrNull

/**
 * 语音播报(音量大小)
 *
 * @param volume 音量大小
 */
data class VoiceVolumeCommand(
    var volume: Int = 0, // 音量大小, 0 读取, 其他设置
) : ProtocolMessage() {
    override fun encode(): String {
        // For example, volume 5 gives "CCYBS,5".
        return "CCYBS,$volume"
    }

    override fun decode(str: String): Boolean {
        val temp = str.split("*")[0]
        val tempList = temp.split(",")
        // A non-numeric second field returns false and leaves volume unchanged.
        val tempVolume = tempList[1].toIntOrNull() ?: return false
        volume = tempVolume
        return true
    }

    override fun toString(): String {
        return buildString {
            // A negative volume is titled as a set but prints "无参数", since only volume > 0 prints
            // the value.
            appendLine("${if (volume == 0) "读取" else "设置"}语音播报音量(CCYBS)")
            // 1 音量大小(volume)
            if (volume > 0) appendLine("[1] 音量大小(volume)=$volume;")
            else appendLine("[1] 无参数")
        }
    }
}
