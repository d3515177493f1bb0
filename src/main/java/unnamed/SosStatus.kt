/*
 * Reads and writes the BDSOX SOS status reply, which holds an address, a report frequency in
 * seconds and an open flag. encode joins the three fields with commas, and parse reverses that on
 * a comma-separated line.
 */
package unnamed

/**
 * 获取SOS状态响应(BDSOX,address,period,isOpen*CS)
 */
class SosStatus(
        var address:String = "",
        var frequency: Int = 0,//上报频率，单位秒
        var isOpen: Boolean = false
) : ProtocolMessage() {
    override fun encode(): String {
        // For address "123", frequency 60 and open, this gives "BDSOX,123,60,1", without any
        // checksum.
        return "BDSOX,${address}" + ",${frequency}" + ",${if(isOpen) 1 else 0}"
    }

    override fun parse(str: String): Boolean {
        // Anything after '*' is dropped, so "BDSOX,123,60,1*AB" is parsed from "BDSOX,123,60,1".
        val csSplits = str.split("*")
        val splits = csSplits[0].split(',')//收参数将校验部分去掉
        //索引0：通讯命令，1：地址，2：上报频率，3：isOpen
        if (splits.size < 4) return false
        address = splits[1]//地址
        // The address must parse as a Long; when this check or the frequency check fails, the
        // address field has already been overwritten.
        if (address.toLongOrNull() == null) return false
        frequency = splits[2].toIntOrNull() ?: return false
        // Only the value 1 means open; any other number or text means closed.
        isOpen = splits[3].toIntOrNull() == 1
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SosStatus) return false

        if (address != other.address) return false
        if (frequency != other.frequency) return false
        if (isOpen != other.isOpen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + isOpen.hashCode()
        return result
    }

    override fun toString(): String {
        val target = "[1] 目标地址(address)=$address;"
        val frequency = "[2] 上报频度，单位秒(frequency)=$frequency 秒;"
        val isOpen = "[3] 是否开启(isOpen)=$isOpen;"
        return "获取SOS状态结果(BDSOX)\n" + target + "\n" + frequency + "\n" + isOpen + "\n"
    }

}
