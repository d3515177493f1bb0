/*
 * Models a BDTCI text message with seven fields and converts it to and from a comma-separated
 * line. encode writes the "BDTCI" header, then the fields in declaration order. For MIX messages
 * it sends the content as the hex of its GBK bytes. decode reads the same positions back into the
 * mutable properties and undoes that hex step, so equals can compare the result with the packet
 * that was encoded.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import com.renvorix.datelib.toSystemTimestamp
import kotlinx.datetime.LocalDateTime

/**
北斗智能报文通信
 */
class BdtciPacket(
    // 1发信方地址
    var sendAddress: String = "",
    // 2 收信方地址
    var receiveAddress: String = "",
    // 3 接收频点
    var channel: Channel = Channel.S2C,
    // 4 时间，精度为ms(毫秒)
    var timestamp: Long = 0L,
    // 5 编码类别
    var codeType: CodeType = CodeType.CODE,
    // 6 数据标识
    var dataTag: DataTag = DataTag.IM,
    // 7 通信数据
    var content: String = "",
) : ProtocolMessage() {
    override fun encode(): String {
        val strList = mutableListOf<Any?>("BDTCI")
        strList.add(sendAddress)
        strList.add(receiveAddress)
        strList.add(channel.value)
        strList.add(timestamp.timestampToSystemDateTime().formatTime())
        strList.add(codeType.value)
        strList.add(dataTag.value)
        // For MIX, the content's GBK bytes go out as hex behind an A4 marker, so two bytes become
        // A4 followed by four hex digits.
        if (codeType == CodeType.MIX) {
            val body = content.encodeGbk().toHex().let {
                "A4$it"
            }
            strList.add(body)
        } else {
            strList.add(content)
        }
        return strList.joinToString(",")
    }

    override fun decode(text: String): Boolean {
        // Everything from the first '*' is dropped before splitting. Index 0 holds the header and
        // is not checked, and fewer than eight fields makes the indexing below throw.
        val strList = text.split("*")[0].split(",")
        this.sendAddress = strList[1]
        this.receiveAddress = strList[2]
        // Unparsable or unknown numbers fall back to the constructor defaults, as for codeType and
        // dataTag below.
        this.channel = Channel.entries.find { it.value == strList[3].toIntOrNull() } ?: Channel.S2C
        this.timestamp = LocalDateTime.parseTime(strList[4]).toSystemTimestamp()
        this.codeType = CodeType.entries.find { it.value == strList[5].toIntOrNull() } ?: CodeType.CODE
        this.dataTag = DataTag.entries.find { it.value == strList[6].toIntOrNull() } ?: DataTag.IM
        this.content = strList[7]
        // The content is hex-decoded only when all three conditions hold, with A4 matched
        // case-insensitively, which undoes encode's MIX step; otherwise the raw field is kept.
        if (content.startsWith("A4", true)
            && content.length % 2 == 0
            && codeType == CodeType.MIX
        ) {
            this.content =
                content.substring(2)
                    .fromHex()
                    .decodeGbk()
        }
        // Every path that does not throw returns true.
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BdtciPacket) return false

        return sendAddress == other.sendAddress &&
                receiveAddress == other.receiveAddress &&
                channel == other.channel &&
                timestamp == other.timestamp &&
                codeType == other.codeType &&
                dataTag == other.dataTag &&
                content == other.content
    }

    /**
     * Combines the same seven fields as equals, so equal packets hash alike.
     */
    override fun hashCode(): Int {
        var result = sendAddress.hashCode()
        result = result * 31 + receiveAddress.hashCode()
        result = result * 31 + channel.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + codeType.hashCode()
        result = result * 31 + dataTag.hashCode()
        result = result * 31 + content.hashCode()
        return result
    }

    override fun toString(): String {
        val s1 = "[1] 发信方地址(sendAddress)=$sendAddress;"
        val s2 = "[2] 收信方地址(receiveAddress)=$receiveAddress;"
        val s3 = "[3] 接收频点(channel)=${EnumDescriber.describe(channel)};"
        val s4 = "[4] 时间戳(timestamp)=$timestamp 毫秒," +
                " ${timestamp.timestampToSystemDateTime()};"
        val s5 = "[5] 编码类别(codeType)=${EnumDescriber.describe(codeType)};"
        val s6 = "[6] 数据标识(dataTag)=${EnumDescriber.describe(dataTag)};"
        val s7 = "[7] 通信数据(content)=$content;"
        val s = "终端接收到的报文通信信息(BDTCI)\n" +
                "$s1\n$s2\n$s3\n$s4\n$s5\n$s6\n$s7\n"
        return s
    }
}
