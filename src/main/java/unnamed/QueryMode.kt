package unnamed

/** 入站查询类型 (BDFKA): the name of the sentence the feedback answers, written as text. */
enum class QueryMode(val value: String, val text: String) {
    TCA("TCA", "邮箱查询下载申请");

    fun describe(): String = "$name<$value, $text>"
}
