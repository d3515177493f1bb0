/*
 * Holds the IC module's basic parameters as 23 mutable fields and converts them to and from a
 * comma-separated BDICP sentence body. encode writes the fields in a fixed order, turning booleans
 * into one-character tokens and enums into their integer values. parse reads the same positions
 * back from a received sentence, so both methods must be changed together whenever a field is
 * added or moved. equals and hashCode cover all 23 fields, and toString prints them with labels
 * [1] to [23] that match the indexes parse reads.
 */
package unnamed

/**
 * IC模块基础参数(BDICP)
 */
class BdicpParameters(

    /**
     * 用户地址
     */
    var address: String = "",

    /**
     * 通播地址
     */
    var broadcastAddress: String = "",

    /**
     * 授启类型
     *  - true 授启
     *  - false 非授启
     */
    var isAuthorization: Boolean = false,

    /**
     * 用户标记
     */
    var userTag: UserTag = UserTag.BD3,

    /**
     * 服务标识
     *  - true 启用
     *  - false 暂停
     */
    var isOpenService: Boolean = false,

    /**
     * 保密标识
     *  - true 加密
     *  - false 非加密
     */
    var isSecrecy: Boolean = false,

    /**
     * 终端类型
     */
    var deviceType: DeviceType = DeviceType.T1,

    /**
     * 搜救标识
     *  - true 搜救用户
     *  - false 非搜救用户
     */
    var isSearchAndRescue: Boolean = false,

    /**
     * 军/民标识
     *  - true 民用
     *  - false 军用
     */
    var isCivilian: Boolean = false,

    /**
     * 军民交互权限
     *  - true 有此权限
     *  - false 无此权限
     */
    var hasCivilMilitaryInteractionAuthority: Boolean = false,

    /**
     * 我国/友国标识
     *  - true 我国
     *  - false 友国
     */
    var isMyCountry: Boolean = false,

    /**
     * 用户优先级
     */
    var userPriority: UserPriority = UserPriority.P3,

    /**
     * RD区域服务能力标识
     *  - true 有此权限
     *  - false 无此权限
     */
    var hasRDRegionalServiceCapability: Boolean = false,

    /**
     * RDSS服务频度(秒)
     */
    var rdssServiceFrequency: Int = 0,

    /**
     * RDSS通讯长度等级
     */
    var RDSSCommunicationLengthLevel: RdssCommLengthLevel = RdssCommLengthLevel.L1,

    /**
     * 全球短报文服务权限
     *  - true 有此权限
     *  - false 无此权限
     */
    var hasGlobalServiceAuthority: Boolean = false,

    /**
     * 全球短报文交互权限
     *  - true 有此权限
     *  - false 无此权限
     */
    var hasGlobalInteractionAuthority: Boolean = false,

    /**
     * 全球短报文服务频度(秒)
     */
    var globalServiceFrequency: Int = 0,

    /**
     * 全球短报文通讯长度等级
     */
    var globalCommunicationLengthLevel: Int = 0,

    /**
     * 下属用户数
     */
    var sonCount: Int = 0,

    /**
     * 编组权限(最多个数)
     */
    var maxGroupCount: Int = 10,

    /**
     * 自建组数
     */
    var createGroupCount: Int = 0,

    /**
     * 加入组数量
     */
    var joinGroupCount: Int = 0

) : ProtocolMessage() {

    /**
     * Builds the body as "BDICP" followed by 23 comma-joined fields in the same index order parse
     * uses; no '$' prefix or '*' checksum is added here. With all defaults, address and
     * broadcastAddress are empty and isAuthorization is false, so the output begins "BDICP,,,0,"
     * followed by userTag's integer value.
     */
    override fun encode(): String {
        // Not every boolean uses "1" for true. isOpenService and isMyCountry write "0" when true
        // and "1" when false, isSecrecy writes E/N, and isSearchAndRescue writes Y/N. parse tests
        // for the same tokens, so changing only one side flips the value on a round trip.
        return "BDICP," + "$address,$broadcastAddress," +
                "${(if (isAuthorization) "1" else "0")}," +
                userTag.value.toInt()
                .toString() + "," +
                "${(if (isOpenService) "0" else "1")}," +
                "${(if (isSecrecy) "E" else "N")}," +
                deviceType.value.toInt()
                .toString() + "," +
                "${(if (isSearchAndRescue) "Y" else "N")}," +
                "${(if (isCivilian) "1" else "0")}," +
                "${(if (hasCivilMilitaryInteractionAuthority) "1" else "0")}," +
                "${(if (isMyCountry) "0" else "1")}," +
                userPriority.value.toInt()
                .toString() + "," +
                "${(if (hasRDRegionalServiceCapability) "1" else "0")}," +
                "$rdssServiceFrequency," +
                RDSSCommunicationLengthLevel.value.toInt()
                .toString() + "," +
                "${(if (hasGlobalServiceAuthority) "1" else "0")}," +
                "${(if (hasGlobalInteractionAuthority) "1" else "0")}," +
                "$globalServiceFrequency," +
                "$globalCommunicationLengthLevel," +
                "$sonCount," +
                "$maxGroupCount," +
                "$createGroupCount," +
                "$joinGroupCount"
    }

    /**
     * Keeps only the text before the first '*', so the checksum after it is never read, then
     * splits that text on ','. Index 0 is the header and indexes 1 to 23 are the fields, so at
     * least 24 comma fields are required or an IndexOutOfBoundsException is thrown. A ',' or '*'
     * inside an address shifts every later index.
     */
    override fun parse(command: String): Boolean {
        // 以 * 分割，取出命令部分
        val cmds = command.split("*")
        // 以 , 分割参数
        val args = cmds[0].split(",")

        address = args[1]
        broadcastAddress = args[2]
        // Boolean fields compare case-insensitively against their true token; any other text,
        // including an empty field, gives false.
        isAuthorization = args[3].equals("1", true)

        // An empty or non-numeric field gives null, which matches no entry, so the BD3 default is
        // used. deviceType, userPriority and the RDSS length level below use the same fallback.
        val userTagValue = args[4].toIntOrNull()
        userTag = UserTag.entries.find { it.value.toInt() == userTagValue } ?: UserTag.BD3

        // Inverted as in encode: "0" means the service is enabled, so a field of "1" sets false.
        isOpenService = args[5].equals("0", true)
        isSecrecy = args[6].equals("E", true)

        val deviceTypeValue = args[7].toIntOrNull()
        deviceType = DeviceType.entries.find { it.value.toInt() == deviceTypeValue } ?: DeviceType.T1

        isSearchAndRescue = args[8].equals("Y", true)
        isCivilian = args[9].equals("1", true)
        hasCivilMilitaryInteractionAuthority = args[10].equals("1", true)
        // Also inverted: "0" means own country, and any other token means friendly country.
        isMyCountry = args[11].equals("0", true)

        val userPriorityValue = args[12].toIntOrNull()
        userPriority = UserPriority.entries.find { it.value.toInt() == userPriorityValue } ?: UserPriority.P3

        hasRDRegionalServiceCapability = args[13].equals("1", true)
        // An unparsable value such as "" or "abc" gives 0, the constructor default. Every numeric
        // field below follows this rule, except maxGroupCount, whose fallback is 10.
        rdssServiceFrequency = args[14].toIntOrNull() ?: 0

        val rdssCommunicationLengthLevelValue = args[15].toIntOrNull()
        RDSSCommunicationLengthLevel =
                RdssCommLengthLevel.entries.find { it.value.toInt() == rdssCommunicationLengthLevelValue }
                    ?: RdssCommLengthLevel.L1

        hasGlobalServiceAuthority = args[16].equals("1", true)
        hasGlobalInteractionAuthority = args[17].equals("1", true)
        globalServiceFrequency = args[18].toIntOrNull() ?: 0
        globalCommunicationLengthLevel = args[19].toIntOrNull() ?: 0
        sonCount = args[20].toIntOrNull() ?: 0

        // 编组数量
        maxGroupCount = args[21].toIntOrNull() ?: 10
        // 自建组数
        createGroupCount = args[22].toIntOrNull() ?: 0
        // 加入组数
        joinGroupCount = args[23].toIntOrNull() ?: 0
        // Reached only when all 24 indexes existed; a short sentence throws first. The fields read
        // before the missing index will already have been overwritten by then.
        return true
    }

    /**
     * Compares all 23 fields, with addresses compared by content, so two instances parsed from the
     * same sentence are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BdicpParameters) return false

        if (address != other.address) return false
        if (broadcastAddress != other.broadcastAddress) return false
        if (isAuthorization != other.isAuthorization) return false
        if (userTag != other.userTag) return false
        if (isOpenService != other.isOpenService) return false
        if (isSecrecy != other.isSecrecy) return false
        if (deviceType != other.deviceType) return false
        if (isSearchAndRescue != other.isSearchAndRescue) return false
        if (isCivilian != other.isCivilian) return false
        if (hasCivilMilitaryInteractionAuthority != other.hasCivilMilitaryInteractionAuthority) return false
        if (isMyCountry != other.isMyCountry) return false
        if (userPriority != other.userPriority) return false
        if (hasRDRegionalServiceCapability != other.hasRDRegionalServiceCapability) return false
        if (rdssServiceFrequency != other.rdssServiceFrequency) return false
        if (RDSSCommunicationLengthLevel != other.RDSSCommunicationLengthLevel) return false
        if (hasGlobalServiceAuthority != other.hasGlobalServiceAuthority) return false
        if (hasGlobalInteractionAuthority != other.hasGlobalInteractionAuthority) return false
        if (globalServiceFrequency != other.globalServiceFrequency) return false
        if (globalCommunicationLengthLevel != other.globalCommunicationLengthLevel) return false
        if (sonCount != other.sonCount) return false
        if (maxGroupCount != other.maxGroupCount) return false
        if (createGroupCount != other.createGroupCount) return false
        if (joinGroupCount != other.joinGroupCount) return false

        return true
    }

    /**
     * Combines the same 23 fields with the 31-multiplier scheme, so equal objects hash equally.
     * Every field is a var, so changing one after the object is put into a hash-based set or map
     * changes its hash, and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + broadcastAddress.hashCode()
        result = 31 * result + isAuthorization.hashCode()
        result = 31 * result + userTag.hashCode()
        result = 31 * result + isOpenService.hashCode()
        result = 31 * result + isSecrecy.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + isSearchAndRescue.hashCode()
        result = 31 * result + isCivilian.hashCode()
        result = 31 * result + hasCivilMilitaryInteractionAuthority.hashCode()
        result = 31 * result + isMyCountry.hashCode()
        result = 31 * result + userPriority.hashCode()
        result = 31 * result + hasRDRegionalServiceCapability.hashCode()
        result = 31 * result + rdssServiceFrequency.hashCode()
        result = 31 * result + RDSSCommunicationLengthLevel.hashCode()
        result = 31 * result + hasGlobalServiceAuthority.hashCode()
        result = 31 * result + hasGlobalInteractionAuthority.hashCode()
        result = 31 * result + globalServiceFrequency.hashCode()
        result = 31 * result + globalCommunicationLengthLevel.hashCode()
        result = 31 * result + sonCount.hashCode()
        result = 31 * result + maxGroupCount.hashCode()
        result = 31 * result + createGroupCount.hashCode()
        result = 31 * result + joinGroupCount.hashCode()
        return result
    }

    /**
     * Labels [1] to [23] match parse's indexes args[1] to args[23]. Booleans are shown as their
     * Chinese meanings, enums go through describe, and a maxGroupCount of exactly 100 adds a
     * command-type note.
     */
    override fun toString(): String {
        return "IC模块基础参数(BDICP)\n" +
                "[1] 用户地址(address)=$address;\n" +
                "[2] 通播地址(broadcastAddress)=$broadcastAddress;\n" +
                "[3] 授启类型(isAuthorization)=${if (isAuthorization) "授启" else "非授启"};\n" +
                "[4] 用户标记(userTag)=${describe(userTag)};\n" +
                "[5] 服务标识(isOpenService)=${if (isOpenService) "启用" else "暂停"};\n" +
                "[6] 保密标识(isSecrecy)=${if (isSecrecy) "加密" else "非加密"};\n" +
                "[7] 终端类型(deviceType)=${describe(deviceType)};\n" +
                "[8] 搜救标识(isSearchAndRescue)=${if (isSearchAndRescue) "搜救用户" else "非搜救用户"};\n" +
                "[9] 军/民标识(isCivilian)=${if (isCivilian) "民用" else "军用"};\n" +
                "[10] 军民交互权限(hasCivilMilitaryInteractionAuthority)=${if (hasCivilMilitaryInteractionAuthority) "有此权限" else "无此权限"};\n" +
                "[11] 我国/友国标识(isMyCountry)=${if (isMyCountry) "我国" else "友国"};\n" +
                "[12] 用户优先级(userPriority)=${describe(userPriority)};\n" +
                "[13] RD区域服务能力标识(hasRDRegionalServiceCapability)=${if (hasRDRegionalServiceCapability) "有此权限" else "无此权限"};\n" +
                "[14] RDSS服务频度(RDSSServiceFrequency)=$rdssServiceFrequency 秒;\n" +
                "[15] RDSS通讯长度等级(RDSSCommunicationLengthLevel)=${describe(RDSSCommunicationLengthLevel)};\n" +
                "[16] 全球短报文服务权限(hasGlobalServiceAuthority)=${if (hasGlobalServiceAuthority) "有此权限" else "无此权限"};\n" +
                "[17] 全球短报文交互权限(hasGlobalInteractionAuthority)=${if (hasGlobalInteractionAuthority) "有此权限" else "无此权限"};\n" +
                "[18] 全球短报文服务频度(globalServiceFrequency)=$globalServiceFrequency 秒;\n" +
                "[19] 全球短报文通讯长度等级(globalCommunicationLengthLevel)=$globalCommunicationLengthLevel;\n" +
                "[20] 下属用户数(sonCount)=$sonCount 个;\n" +
                "[21] 编组权限(maxGroupCount)=最多 $maxGroupCount 个${if (maxGroupCount == 100) "，指挥类型" else ""};\n" +
                "[22] 自建组数(createGroupCount)=$createGroupCount 个;\n" +
                "[23] 加入组数量(joinGroupCount)=$joinGroupCount 个;\n"
    }

}
