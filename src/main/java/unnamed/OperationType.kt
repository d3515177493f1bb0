package unnamed

/**
 * 《应急规约》操作类型（报头 4 位）及其操作码（报头 8 位），见 ValidatorFactory 的类型码。
 * Only type 2's label and the code labels come from the frames' own titles; the others are left
 * as their numbers.
 */
enum class OperationType(val value: Int, val label: String, val codes: List<Code> = emptyList()) {
    TYPE_1(1, "1", listOf(Code(1, "周期信息发送设置"), Code(13, "回执列表"), Code(16, "多媒体传输"), Code(17, "文件传输包"), Code(18, "信息编号列表"), Code(8, "约定口令消息"), Code(6, "位置信息传输（簇）"))),
    TYPE_2(2, "指令消息", listOf(Code(2, "集结任务"), Code(7, "任务信息"), Code(8, "任务发布单"), Code(9, "航线数据"), Code(16, "任务进展"), Code(17, "任务指令"), Code(18, "任务消息"), Code(20, "分析与评估"), Code(21, "取消任务指令"), Code(22, "归建任务"), Code(23, "规划"), Code(24, "短报文消息"))),
    TYPE_3(3, "3", listOf(Code(5, "安置点信息列表"), Code(8, "状态报文")));

    /** 操作码及名称。 */
    class Code(val value: Int, val label: String)
}
