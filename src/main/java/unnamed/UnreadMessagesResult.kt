package unnamed

/*****************读取未读消息结果BDHCR******************/
class UnreadMessagesResult(
    var list: List<String> = emptyList()       // 参数 [1] 内容列表(list): 字符串列表
) : ProtocolMessage() {

    /**
     * 将当前的[UnreadMessagesResult]对象编码为字符串表示形式
     *
     * 此函数通过拼接对象的内部状态来构建一个字符串，包括消息指令、项目数量和项目列表
     */
    override fun encode(): String = buildString {
        // 固定前缀为"BDHCR,"，表示当前的消息类型
        append("BDHCR,")
        // 追加消息列表的条目数量，即未读消息的数量
        append(list.size)

        // 如果存在未读消息，则在数量后追加一个逗号
        if (list.isNotEmpty()) {
            // Example: ["a","b"] gives "BDHCR,2,a,b". An empty list gives "BDHCR,0" with no
            // trailing comma, which parse accepts back.
            append(",")
        }

        // 将未读消息列表中的所有元素用逗号分隔后追加
        append(list.joinToString(","))
    }

    /**
     * 解析输入字符串并初始化对象
     *
     * 此方法用于将传入的命令字符串解析为当前对象的属性它首先将输入字符串以星号为分隔符分割，
     * 然后取分割后的第一个元素进行进一步处理在本例中，它处理内容列表的解析，并验证内容的完整性
     *
     * @param str 待解析的命令字符串
     * @return 如果解析成功并且内容有效，返回true；否则返回false
     */
    override fun parse(str: String): Boolean {
        // 分割文本得到消息内容部分
        val msg = str.split("*")[0]
        // 按照逗号分割消息内容得到各个数据项
        val parts = msg.split(",")

        // 解析并获取未读条目的数量
        val count = parts[1].toIntOrNull()
        // 数量无法解析时解析失败
        if (count == null) {
            return false // 本条信息的结构有误
        }

        // 确保元素数量符合预期：命令 + 数量 + 对应数量的内容
        if (parts.size != 2 + count) {
            // A message item that contains a comma splits into extra parts and fails this size
            // check. Input with no comma at all throws at parts[1].
            return false
        }

        // 分离出并处理未读信息列表
        list = if (count == 0) {
            emptyList() // 没有未读信息则返回空列表
        } else {
            parts.subList(2, 2 + count) // 从命令和数量之后开始取对应数量的信息元素
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnreadMessagesResult) return false

        // Lists are compared element by element in order.
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String = buildString {
        // 消息指令
        appendLine("读取未读消息结果(BDHCR)")
        // 列表
        appendLine("[1] 内容列表(list)=")
        // Item numbering starts at 1.
        list.forEachIndexed { i, message ->
            appendLine("[1.${i + 1}] $message")
        }
    }
}
