/*
 * Carries the CCSBI sentence for reading or setting the SN, MMSI and factory code. encode always
 * writes five comma fields and blanks the three values in read mode, and decode reads them back by
 * position. Unlike ApnCommand, decode never returns false; it throws on short input.
 */
package unnamed

/** 读取或设置设备信息 */
class DeviceInfoCommand(
    /** 模式 */
    var isSet: Boolean = false,
    /** SN码 */
    var sn: String = "",
    /** MMSI码 */
    var mmsi: String = "",
    /** 厂家代码 */
    var factoryCode: String = ""
) :
    ProtocolMessage() {
    /**
     * For example, isSet=false yields "CCSBI,0,,," whatever values are stored.
     */
    override fun encode() = StringBuilder()
        .append("CCSBI,")
        .append(if (isSet) 1 else 0).append(",")
        .append(if (isSet) sn else "").append(",")
        .append(if (isSet) mmsi else "").append(",")
        .append(if (isSet) factoryCode else "")
        .toString()

    @Throws(Exception::class)
    override fun decode(str: String) = str.split("*")[0].split(",").let {
        // Only the exact text "1" means set mode. A read-mode decode still overwrites the three
        // values, usually with empty strings.
        isSet = it[1] == "1"
        sn = it[2]
        mmsi = it[3]
        factoryCode = it[4]
        true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfoCommand) return false
        if (isSet != other.isSet) return false
        if (sn != other.sn) return false
        if (mmsi != other.mmsi) return false
        if (factoryCode != other.factoryCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        result = 31 * result + sn.hashCode()
        result = 31 * result + mmsi.hashCode()
        result = 31 * result + factoryCode.hashCode()
        return result
    }

    /**
     * All three values are printed in both modes.
     */
    override fun toString() = StringBuilder()
        .append("读取或设置设备信息(CCSBI)").append('\n')
        .append("[1] 模式(isSet)=${if (isSet) "设置" else "读取"};").append('\n')
        .append("[2] SN码(sn)=$sn;").append('\n')
        .append("[3] MMSI码(mmsi)=$mmsi;").append('\n')
        .append("[4] 厂家代码(factoryCode)=$factoryCode;").append('\n')
        .toString()
}
