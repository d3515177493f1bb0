/*
 * Holds a device self-check report and converts it to and from a comma-separated BDZJA sentence.
 * encode writes the thirteen fields in a fixed order after the BDZJA tag, with booleans as 1 or 0.
 * decode reads them back from the same positions and ignores anything after an asterisk. toString
 * renders a numbered listing for people to read. Position alone identifies each value, so the
 * order in encode, the indices in decode and the numbering in toString must stay aligned.
 */
package unnamed

data class SelfCheckInfo(
    var locationMode: LocationMode2 = LocationMode2.BD_RNSS,  // 定位模式，默认 北斗卫星定位
    var battery: Float = 0f,  // 电池电量，float类型，单位为%
    var powerStatus: PowerStatus = PowerStatus.NORMAL,  // 电源状态
    var waitTimeSecond: Int = 0,  // 等待频度，秒
    var smsCacheCount: Int = 0,  // 缓存短信，数量
    var statusSOS: Boolean = false,  // 是否开启SOS任务
    var statusLocationUpload: Boolean = false,  // 是否开启位置上报任务
    var version: String = "",  // 固件版本
    var serialNumber: String = "",  // 序列号
    var storage: Float = 0f,  // 总存储空间，float类型，单位为MB
    var storageRemain: Float = 0f,  // 剩余存储空间，float类型，单位为MB
    var isWaterWarning: Boolean = false,  // 是否触发落水警告
    var isHighFallWarning: Boolean = false  // 是否触发高坠告警
) : ProtocolMessage() {

    /**
     * Floats use Kotlin's default formatting, so battery 85.5 is written as "85.5" and 0f as
     * "0.0". version and serialNumber are inserted as they are, so they must not contain a comma
     * or an asterisk, because decode splits on both.
     */
    override fun encode(): String {
        return "BDZJA," +
                // 定位模式
                "${locationMode.value}," +
                // 电池电量
                "$battery," +
                // 电源状态
                "${powerStatus.value}," +
                // 等待频度，秒
                "${waitTimeSecond}," +
                // 缓存短信，数量
                "${smsCacheCount}," +
                // 是否开启SOS任务 0:关闭；1:开启
                "${if (statusSOS) 1 else 0}," +
                // 	是否开启位置上报任务 0:关闭；1：开启
                "${if (statusLocationUpload) 1 else 0}," +
                // 固件版本
                "${version}," +
                // 序列号
                "${serialNumber}," +
                // 总存储空间，MB
                "${storage}," +
                // 剩余存储空间，MB
                "${storageRemain}," +
                // 是否触发落水警告 0:解除；1:触发
                "${if (isWaterWarning) 1 else 0}," +
                // 是否触发高坠告警 0:解除；1:触发
                "${if (isHighFallWarning) 1 else 0}"
    }

    /**
     * Index 0 holds the tag and is not checked. A sentence with fewer than 14 comma-separated
     * parts throws IndexOutOfBoundsException instead of returning false.
     */
    override fun decode(str: String): Boolean {
        // For "BDZJA,1,85.5,...,0*4F", the split on '*' drops "4F". The comma split then gives
        // list[0]="BDZJA", list[1]="1" and list[2]="85.5".
        val list = str.split("*")[0].split(",")

        // 定位模式，默认 北斗卫星定位
        locationMode = list[1].findBy(LocationMode2.entries) ?: LocationMode2.BD_RNSS
        // 电池电量
        battery = list[2].toFloatOrNull() ?: 0f
        // 电源状态
        powerStatus = list[3].findBy(PowerStatus.entries) ?: PowerStatus.ERROR
        // 等待频度，秒
        waitTimeSecond = list[4].toIntOrNull() ?: 0
        // 缓存短信，数量
        smsCacheCount = list[5].toIntOrNull() ?: 0
        // 是否开启SOS任务
        statusSOS = list[6].parseBoolean()
        // 是否开启位置上报任务
        statusLocationUpload = list[7].parseBoolean()
        // 固件版本
        version = list[8]
        // 序列号
        serialNumber = list[9]
        // 总存储空间
        storage = list[10].toFloatOrNull() ?: 0f
        // 剩余存储空间
        storageRemain = list[11].toFloatOrNull() ?: 0f
        // 是否触发落水警告
        isWaterWarning = list[12].parseBoolean()
        // 是否触发高坠告警
        isHighFallWarning = list[13].parseBoolean()

        // The result is true whenever every index can be read. Numbers that cannot be parsed
        // become 0, an unmatched power status becomes ERROR, and an unmatched location mode
        // becomes BD_RNSS.
        return true
    }

    @Suppress("SpellCheckingInspection")
    override fun toString(): String {
        return buildString {
            appendLine("设备自检信息(BDZJA)")

            // 定位模式
            appendLine("[1] 定位模式(locationMode)=${locationMode.describe()};")

            // 电池电量
            appendLine("[2] 电池电量(battery)=$battery%;")

            // 电源状态
            appendLine("[3] 电源状态(powerStatus)=${powerStatus.describe()};")

            // 等待频度，秒
            appendLine("[4] 等待频度(waitTimeSecond)=${waitTimeSecond} 秒;")

            // 缓存短信，数量
            appendLine("[5] 未读新消息数量(smsCacheCount)=${smsCacheCount} 条;")

            // 是否开启SOS任务
            appendLine("[6] 是否开启SOS任务(statusSOS)=${if (statusSOS) "开启" else "关闭"};")

            // 	是否开启位置上报任务
            appendLine("[7] 是否开启位置上报任务(statusLocationUpload)=${if (statusLocationUpload) "开启" else "关闭"};")

            // 固件版本
            appendLine("[8] 固件版本(version)=${version};")

            // 序列号
            appendLine("[9] 序列号(serialNumber)=${serialNumber};")

            // 总存储空间，MB
            appendLine("[10] 总存储空间(storage)=${storage} MB;")

            // 剩余存储空间，MB
            appendLine("[11] 剩余存储空间(storageRemain)=${storageRemain} MB;")

            // 是否触发落水警告
            appendLine("[12] 是否触发落水警告(isWaterWarning)=${if (isWaterWarning) "触发" else "解除"};")

            // 是否触发高坠告警
            appendLine("[13] 是否触发高坠告警(isHighFallWarning)=${if (isHighFallWarning) "触发" else "解除"};")
        }
    }
}
