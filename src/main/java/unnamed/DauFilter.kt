package unnamed

object DauFilter {

    /** 判断是否为 DAU 响应 */
    @JvmStatic
    fun isDau(d: CommandResponse): Boolean {
        return d.cmdType == "DAU"
    }

    /** 返回判断是否为 DAU 响应的谓词 */
    fun predicate(): (CommandResponse) -> Boolean {
        // Same exact, case-sensitive comparison as isDau.
        return ::isDau
    }
}
