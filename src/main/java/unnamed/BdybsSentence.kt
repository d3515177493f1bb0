/*
 * Models the BDYBS volume sentence: parse reads the first field before the checksum into volume,
 * and toCommand rebuilds the body without "$" or a checksum.
 */
package unnamed

/**
 * 调节或读取语音播报音量命令
 *
 * $BDYBS,vol*checksum<CR><LF>
 *
 * vol：指定收音机播报音量，范围：[1,10]
 * @property volume 指定收音机播报音量，范围：[1,10]，默认值为 1
 */
data class BdybsSentence(var volume:Int = 1) : ProtocolMessage() {
    // 读取报文中的音量；音量在 [1,10] 内时返回 true
    override fun parse(str: String): Boolean {
        val split = str.split("*")[0].split(",")
        val value = split[1].toIntOrNull() ?: return false
        // Volume is stored even when out of range, so "$BDYBS,12" sets 12 and returns false.
        volume = value
        return value in 1..10
    }

    override fun toCommand(): String {
        return "BDYBS,$volume"
    }

    override fun toString(): String = buildString {
        appendLine("读取或设置语音播报音量结果(BDYBS)")
        appendLine("[1] 音量大小(volume)=$volume;")
    }

}
