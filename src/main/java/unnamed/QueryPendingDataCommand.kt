/*
 * Defines the CMMQ AT command, which queries one pending stored data frame by sequence number. The
 * number must be positive: a valid parsed argument sets it, and it is emitted as the default
 * argument text.
 */
package unnamed

/**
 * 查询存储区待发数据帧顺序号命令
 * @property number 查询指定待发数据帧顺序号，必须是正整数
 */
class QueryPendingDataCommand(
  var number: Int = 0
) : AtCommand(
  "CMMQ",
  "查询存储区待发数据",
  true,
  true,
  true,
  true,
) {
  override fun getDefaultDesc(): String {
    // Zero or a negative number throws instead of producing text, so number must be set above zero
    // first.
    return if (number > 0) number.toString()
    else throw IllegalArgumentException("number must be > 0")
  }

  override fun isValidArgument(str: String): Boolean {
    // Non-numeric text and values of zero or below are rejected and leave number unchanged.
    val n = str.toIntOrNull()
    if (n != null && n > 0) {
      number = n
      return true
    }
    return false
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QueryPendingDataCommand) return false

    // Only number takes part in equality; fields from AtCommand are ignored.
    return number == other.number
  }

  override fun hashCode(): Int {
    return number.hashCode()
  }

  override fun toString(): String {
    return buildString {
      append(describe())
      if (mode == CommandMode.SET) {
        append("[2] 查询指定待发数据帧顺序号(number)=$number;")
        appendLine()
      }
    }
  }
}
