package unnamed

/** 入站发射类型 (BDFKI): the name of the sentence the feedback answers, written as text. */
enum class ForwardMode(val value: String, val text: String) {
    TCQ("TCQ", "报文通信申请");

    fun describe(): String = "$name<$value, $text>"

    companion object {
        fun allModes() = entries
    }
}
