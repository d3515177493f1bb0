/*
 * Formats a count of seconds as HH:MM:SS, forcing each part to two characters with leading zeros.
 */
package unnamed

// =========================================================
// 字符串填充/截断
// =========================================================

fun String.padOrTruncate(length: Int, padChar: Char): String {
    val padded = this.padStart(length, padChar)
    // padStart never shortens, so substring keeps just the first length characters. For example,
    // "5" becomes "05", but "123" becomes "12".
    return padded.substring(0, length)
}

// =========================================================
// 时间格式化
// =========================================================

fun formatDuration(duration: Long): String {
    // Zero and negative values both give 00:00:00. As an example, 3725 yields 1 hour, 2 minutes
    // and 5 seconds, which prints as 01:02:05.
    if (duration <= 0L) return "00:00:00"
    val hours = duration / 3600
    val minutes = (duration - hours * 60 * 60) / 60
    val seconds = duration - hours * 60 * 60 - minutes * 60

    val hStr = hours.toString().padOrTruncate(2, '0')
    val mStr = minutes.toString().padOrTruncate(2, '0')
    val sStr = seconds.toString().padOrTruncate(2, '0')

    return "$hStr:$mStr:$sStr"
}
