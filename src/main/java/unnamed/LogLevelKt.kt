/*
 * Maps each webview log level to the Kermit severity of the same name.
 */
package unnamed

import co.touchlab.kermit.Severity as LogSeverity
import com.multiplatform.webview.util.KLogSeverity as LogLevel

// 将 LogLevel 转换为 LogSeverity 的扩展函数
fun LogLevel.toPriority(): LogSeverity {
    // The when is exhaustive, so a new KLogSeverity value must be mapped here before the code
    // compiles.
    return when (this) {
        LogLevel.Verbose -> LogSeverity.Verbose
        LogLevel.Debug -> LogSeverity.Debug
        LogLevel.Info -> LogSeverity.Info
        LogLevel.Warn -> LogSeverity.Warn
        LogLevel.Error -> LogSeverity.Error
        LogLevel.Assert -> LogSeverity.Assert
    }
}
