/*
 * Holds one timestamped chunk of raw bytes tagged with a hub ID and a wire ID, and compares,
 * hashes and prints the byte array by its contents rather than by reference.
 */
package unnamed

class ChannelRawData(
    /** 时间 */
    val time: Long,

    /** HUB_ID */
    val hub: String,

    /** 通道ID */
    val wire: String,

    /** 原始数据*/
    val data: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChannelRawData

        if (time != other.time) return false
        if (hub != other.hub) return false
        if (wire != other.wire) return false
        // contentEquals lets two instances holding equal bytes in separate arrays compare equal,
        // which matches contentHashCode in hashCode.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + hub.hashCode()
        result = 31 * result + wire.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelRawData(time=$time, hub=$hub, wire=$wire, data=${data.contentToString()})"
    }
}
