package unnamed

import java.util.logging.Logger

/**
 * 记录日志
 * @param task 任务
 * @param context 上下文
 * @param message 日志消息
 */
internal fun Logger.log(
    task: Task,
    context: TaskContext,
    message: String
) {
    logFormatted(task, context, message)
}

/**
 * 格式化耗时
 * @param nanos Long 纳秒时间
 * @return 格式化的时间字符串
 */
internal fun formatDuration(nanos: Long): String {
    val txt = when {
        // Negatives round away from zero, positives half-up. Cutoffs at 999_500 mean 999_500 ns
        // prints 1 ms, never 1000 µs.
        nanos <= -999_500_000L -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500L -> "${(nanos - 500_000) / 1_000_000} ms"
        nanos <= 0 -> "${(nanos - 500) / 1_000} \u00b5s"
        nanos < 999_500L -> "${(nanos + 500) / 1_000} \u00b5s"
        nanos < 999_500_000L -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }
    // Left-pads to six characters so columns line up. Second values carry a trailing space for the
    // same reason.
    return String.format("%6s", txt)
}

/**
 * 格式化日志输出
 * @param task 任务
 * @param context 上下文
 * @param message 日志消息
 */
internal fun Logger.logFormatted(
    task: Task,
    context: TaskContext,
    message: String
) {
    val sb = buildString {
        append(context.name).append(' ')
        // The message is right-padded to 22 characters so task names align.
        append(String.format("%-22s", message)).append(": ")
        append(task.name)
    }
    fine(sb)
}
