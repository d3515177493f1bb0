/*
 * Holds the fields of a CCTCQ message and converts them to and from a comma-separated sentence.
 * encode writes the header and six fields in a fixed order, and parse reads them back by position
 * from the text before the first "*", so both must keep that order in step. Mixed-code content
 * travels as "A4" plus hex, which parse reverses.
 */
package unnamed

data class CctcqMessage(

        var address: String = "",

        var channel: Channel7 = Channel7.LF1,

        var needInboundConfirm: Boolean = false,

        var codeType: CodeType = CodeType.CODE,

        var content: String = "",

        var frequency: Int = 0

) : ProtocolMessage() {

    override fun encode(): String = StringBuilder().apply {
        append("CCTCQ")
        append(",").append(address)
        append(",").append(channel.value)
        // The confirmation flag is sent as 2 when wanted and 1 otherwise, and parse treats only
        // "2" as true.
        append(",").append(if (needInboundConfirm) 2 else 1)
        append(",").append(codeType.value)

        // Mixed content is sent as "A4" followed by the hex form of the encoded text
        val contentWrite =
                if (codeType == CodeType.MIX) "A4" + getChineseGBK(content).toHex() else content

        append(",").append(contentWrite)
        append(",").append(frequency)

    }.toString()

    override fun parse(str: String): Boolean {
        str.split("*").apply {
            // Index 0 is the "CCTCQ" header, so fields start at 1; fewer than seven comma fields
            // makes a lookup below throw.
            this[0].split(",").apply {

                address = this[1]
                // A missing or non-numeric value falls back to LF1, just as the code type below
                // falls back to CODE.
                channel = Channel7.entries.firstOrNull { it.value == this[2].toIntOrNull() } ?: Channel7.LF1
                needInboundConfirm = this[3] == "2"
                codeType = CodeType.entries.firstOrNull { it.value == this[4].toIntOrNull() } ?: CodeType.CODE

                content = this[5]

                // An even length means the hex after "A4" forms whole byte pairs.
                if (content.startsWith("A4", true) && content.length % 2 == 0 && codeType == CodeType.MIX) {
                    content = getChineseFromGBK(content.substring(2).hexToBytes())
                }

                frequency = this[6].toIntOrNull() ?: 0

            }
        }

        // Returns true whenever no index lookup threw.
        return true
    }

    override fun equals(other: Any?): Boolean = other is CctcqMessage
            && address == other.address
            && channel == other.channel
            && needInboundConfirm == other.needInboundConfirm
            && codeType == other.codeType
            && content == other.content
            && frequency == other.frequency

    override fun toString(): String = StringBuilder().apply {

        append("报文通信申请(CCTCQ)").append('\n')
        append("[1] 收信方地址(address)=${address};").append('\n')
        append("[2] 频点(channel)=${describe(channel)};").append('\n')
        append("[3] 入站确认申请(isNeedInboundConfirm)=${if (needInboundConfirm) "需确认" else "无需确认"};").append('\n')
        append("[4] 编码类别(codeType)=${describe(codeType)};").append('\n')
        append("[5] 通信数据(content)=${content};").append('\n')
        append("[6] 报文通信频度(frequency)=${frequency};").append('\n')

    }.toString()
}
