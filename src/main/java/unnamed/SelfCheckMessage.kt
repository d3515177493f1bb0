/*
 * Holds one BDZJB device self-check report and converts it to and from a comma-separated line.
 * encode() writes the tag and nine fields in a fixed order, and decode() reads them back by the
 * same positions into the mutable properties, so the two must change together when a field is
 * added or moved. equals() and hashCode() cover the same nine fields, and toString() gives a
 * numbered multi-line summary.
 */
package unnamed

/**
 * ### 设备自检上报(BDZJB)
 */
class SelfCheckMessage(
    var model: String = "",  // 设备型号
    var sn: String = "",  // SN码
    var mmsi: String = "",  // MMSI码
    var factoryCode: String = "",  // 厂家代码
    var firmwareVersion: String = "",  // 固件版本
    var locationMode: LocationMode2 = LocationMode2.BD_RNSS,  // 定位模式
    var battery: Float = 0f,  // 电池电量
    var powerStatus: PowerStatus = PowerStatus.NORMAL,  // 电源状态
    var waitTimeSecond: Int = 0,  // 等待频度（秒）
) : ProtocolMessage() {

    override fun encode(): String {

        // The output has no '*' suffix; decode accepts that too, since it keeps only the text
        // before the first '*'.
        return "BDZJB," +
                "${model}," +
                "${sn}," +
                "${mmsi}," +
                "${factoryCode}," +
                "${firmwareVersion}," +
                "${locationMode.value}," +
                "${battery}," +
                "${powerStatus.value}," +
                "${waitTimeSecond}"
    }

    override fun decode(str: String): Boolean {
        val dataPart = str.split("*")
        // Index 0 holds the tag and is not checked, so fields 1 to 9 are taken purely by position;
        // fewer than ten fields makes the indexing throw instead of returning false.
        val fieldsPart = dataPart[0].split(",")

        model = fieldsPart[1]
        sn = fieldsPart[2]
        mmsi = fieldsPart [3]
        factoryCode = fieldsPart[4]
        firmwareVersion = fieldsPart[5]
        // When findEntryByValue returns null, each enum falls back: location mode to BD_RNSS, and
        // power status to ERROR rather than the constructor's NORMAL.
        locationMode =
            findEntryByValue(fieldsPart[6], LocationMode2.entries) ?: LocationMode2.BD_RNSS
        // Unparsable numbers become 0, e.g. "BDZJB,m,s,1,f,v,x,85.5,y,abc" gives battery 85.5 and
        // waitTimeSecond 0.
        battery = fieldsPart[7].toFloatOrNull() ?: 0f
        powerStatus = findEntryByValue(fieldsPart[8], PowerStatus.entries) ?: PowerStatus.ERROR
        waitTimeSecond = fieldsPart[9].toIntOrNull() ?: 0

        return true

    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCheckMessage) return false

        if (model != other.model) return false
        if (sn != other.sn) return false
        if (mmsi != other.mmsi) return false
        if (factoryCode != other.factoryCode) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (locationMode != other.locationMode) return false
        // compareTo gives Float a total order, so NaN matches NaN and 0.0 differs from -0.0,
        // consistent with battery.hashCode().
        if (battery.compareTo(other.battery) != 0) return false
        if (powerStatus != other.powerStatus) return false
        if (waitTimeSecond != other.waitTimeSecond) return false

        return true
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        result = 31 * result + sn.hashCode()
        result = 31 * result + mmsi.hashCode()
        result = 31 * result + factoryCode.hashCode()
        result = 31 * result + firmwareVersion.hashCode()
        result = 31 * result + locationMode.hashCode()
        result = 31 * result + battery.hashCode()
        result = 31 * result + powerStatus.hashCode()
        result = 31 * result + waitTimeSecond.hashCode()
        return result
    }

    override fun toString(): String {

        // Battery is shown with a percent sign and the wait time in seconds; each line ends with
        // ';' and a newline.
        val modelPart = "[1] 设备型号(model)=${model};"
        val sn = "[2] SN码(sn)=${sn};"
        val mmsi = "[3] MMSI码(mmsi)=${mmsi};"
        val factoryCodePart = "[4] 厂家代码(factoryCode)=${factoryCode};"
        val firmwareVersionPart = "[5] 固件版本(firmwareVersion)=${firmwareVersion};"
        val locationModePart = "[6] 定位模式(locationMode)=${describe(locationMode)};"
        val batteryPart = "[7] 电池电量(battery)=${battery}%;"
        val powerStatusPart = "[8] 电源状态(powerStatus)=${describe(powerStatus)};"
        val waitTimeSecondPart = "[9] 等待频度(waitTimeSecond)=${waitTimeSecond} 秒;"

        val result: String = "设备自检信息(BDZJB)\n" +
                modelPart + "\n" +
                sn + "\n" +
                mmsi + "\n" +
                factoryCodePart + "\n" +
                firmwareVersionPart + "\n" +
                locationModePart + "\n" +
                batteryPart + "\n" +
                powerStatusPart + "\n" +
                waitTimeSecondPart + "\n"

        return result
    }


}
