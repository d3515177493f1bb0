/*
 * Converts a channel and its zero value to and from a comma-separated text command. Encode puts
 * the fixed field 3 between the tag and the channel, and parse reads the same positions back.
 */
package unnamed

class ChannelZeroValueCommand(
    var channel: Channel2 = Channel2.LF1,
    var zeroValue: Int = -877410
) : unnamed.ProtocolMessage() {

    override fun encode(): String {
        return "BDLZP,3,${channel.value},$zeroValue"
    }

    override fun parse(str: String): Boolean {
        val items = str.split("*")
        val body = items[0].split(",")
        // Fields 2 and 3 follow encode's layout. An unknown or non-numeric channel becomes LF1, a
        // non-numeric zero value becomes 0, and parse still reports true.
        channel = Channel2.entries.find { it.value == body[2].toIntOrNull() } ?: Channel2.LF1
        zeroValue = body[3].toIntOrNull() ?: 0
        return true
    }

    override fun toString(): String {
        val b1 = "[1] 频点(channel)=${channel.describe()};"
        val b2 = "[2] 双向零值(zeroValue)=$zeroValue;"
        return "返回双向零值(BDLZP)\n$b1\n$b2\n"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelZeroValueCommand) return false

        if (channel != other.channel) return false
        if (zeroValue != other.zeroValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + zeroValue.hashCode()
        return result
    }
}
