/*
 * Holds a BDVER version query reply and converts it to and from comma-separated text; encode
 * writes no checksum, while decode drops everything from the first '*' onward.
 */
package unnamed

/**
 * 版本信息查询结果解析后的数据 (BDVER协议)
 *
 * @property versionCode 版本码
 * @property version 版本号
 * @property sn SN码
 */
class VersionInfo: ProtocolMessage {
    constructor(versionCode: Int = 0, version: String = "",  sn: String = "") : super() {
        this.versionCode = versionCode
        this.version = version
        this.sn = sn
    }

    /** 版本码 */
    var versionCode = 0
    /** 版本号 */
    var version = ""
    /** SN码 */
    var sn = ""


    override fun encode(): String {
        return "BDVER,$versionCode,$version,$sn"
    }

    /**
     * Fields are read by position and field 0 is skipped: "BDVER,12,1.0.3,ABC*5F" gives
     * versionCode 12, version "1.0.3" and sn "ABC"; a non-numeric code returns false before any
     * field changes.
     */
    override fun decode(str: String): Boolean {
        val strings = str.split("*")[0].split(",")
        val versionCode = strings[1].toIntOrNull() ?: return false
        this.versionCode = versionCode
        this.version = strings[2]
        this.sn = strings[3]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionInfo) return false

        if (versionCode != other.versionCode) return false
        if (version != other.version) return false
        if (sn != other.sn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = versionCode.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + sn.hashCode()
        return result
    }

    /**
     * Renders a header, then one numbered, semicolon-terminated line per field, each ending in a
     * newline.
     */
    override fun toString(): String {
        val s1 = "[1] 版本码(versionCode)=$versionCode;"
        val s2 = "[2] 版本号(version)=$version;"
        val s3 = "[3] SN码(sn)=$sn;"
        return "版本查询结果(BDVER)\n" +
                "$s1\n" +
                "$s2\n" +
                "$s3\n"
    }

}
