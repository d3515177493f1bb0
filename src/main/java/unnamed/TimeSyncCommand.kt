/*
 * Represents the time synchronization message, which carries a millisecond timestamp that
 * commandCode appends after a comma and parseParams reads back from the second comma-separated
 * field.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime

/**
 * ```
 * class TimeSyncCommand(
 *    var timestamp: Long = 0L  //Unix 时间戳
 * ): ProtocolMessage()
 * ```
 * 时间同步
 */
class TimeSyncCommand(
    var timestamp: Long = 0L  //Unix 时间戳(毫秒)
): ProtocolMessage() {

    override fun commandCode(): String = "CCSSJ,$timestamp"

    // 格式: CCSSJ,<timestamp>*...
    override fun parseParams(str: String): Boolean {
        // Keeps the text before the first '*', then takes the field after the first comma, so
        // "CCSSJ,1700000000000*00" gives 1700000000000. A non-numeric field returns false and
        // leaves timestamp unchanged.
        val first =  str.split("*")[0]
            .split(",")[1]
            .toLongOrNull()
            ?: return false

        this.timestamp = first
        return  true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSyncCommand) return false

        return timestamp == other.timestamp
    }

    override fun hashCode(): Int = timestamp.hashCode()

    override fun toString(): String {
        return "时间同步(CCSSJ)\n" +
               "[1] Unix时间戳(timestamp)=$timestamp 毫秒, ${timestamp.timestampToSystemDateTime()};\n"
    }
}
