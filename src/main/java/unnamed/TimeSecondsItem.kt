/*
 * An AT command item for CCLK that stores a date-time as seconds and converts to and from text in
 * the form yyyy/MM/dd,HH:mm:ss; equality and hashing use only timeSeconds.
 */
package unnamed

import com.renvorix.datelib.formatPattern
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.toLocalDateTime
import com.renvorix.datelib.toSystemTimeSeconds

/**
 * 查询或设置当前日期时间 (+CCLK)
 *
 * @property timeSeconds 秒级时间戳
 */
class TimeSecondsItem(var timeSeconds: Int = 0) : AtCommand(
  "CCLK",
  "查询或设置当前日期时间",
  true,
  true,
  true,
  false
) {

  override fun getDefaultDesc(): String {
    return timeSecondsToSystemDateTime(timeSeconds).formatPattern("yyyy/MM/dd,HH:mm:ss")
  }

  /**
   * Parsing doubles as assignment: a valid string updates timeSeconds and returns true, while any
   * exception during parsing leaves the previous value and returns false.
   */
  override fun isValidArgument(str: String): Boolean {
    return runCatching {
      timeSeconds = str.toLocalDateTime("yyyy/MM/dd,HH:mm:ss").toSystemTimeSeconds()
    }.isSuccess
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimeSecondsItem) return false
    return timeSeconds == other.timeSeconds
  }

  override fun hashCode(): Int {
    return timeSeconds.hashCode()
  }

  override fun toString(): String {
    return buildString {
      append(describe())
      // Timestamp details are appended only in SET mode; other modes print just describe().
      if (mode == CommandMode.SET) {
        append("[2] 秒级时间戳(timeSeconds)=$timeSeconds 秒，${timeSecondsToSystemDateTime(timeSeconds)};")
        appendLine()
      }
    }
  }

  companion object

}
