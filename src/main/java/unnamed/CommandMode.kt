package unnamed

/**
 * The four forms of an AT command, as [AtCommand] writes and reads them after `AT+<cmd>`:
 * `=?` test, `?` query, nothing to execute, `=<arg>` set. Each line ends with CR LF.
 */
enum class CommandMode(override val value: Number, override val text: String, val formatter: (String, String) -> String) : ValueText {
    TEST(0, "测试", { cmd, _ -> "AT+$cmd=?\r\n" }),
    GET(1, "查询", { cmd, _ -> "AT+$cmd?\r\n" }),
    EXEC(2, "执行", { cmd, _ -> "AT+$cmd\r\n" }),
    SET(3, "设置", { cmd, arg -> "AT+$cmd=$arg\r\n" });

    fun displayName() = describe()
}
