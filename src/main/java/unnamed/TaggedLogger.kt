package unnamed

class TaggedLogger internal constructor(val tag: String) {
  fun debug(msg: () -> String) = log(LogLevel.DEBUG, msg)


  fun warn(msg: () -> String) = log(LogLevel.WARN, msg)


  fun info(msg: () -> String) = log(LogLevel.INFO, msg)


  fun error(msg: () -> String) = log(LogLevel.ERROR, msg)

  // The other names callers use for these levels.
  fun d(msg: () -> String) = debug(msg)

  fun log(msg: () -> String) = info(msg)

  fun post(msg: () -> String) = info(msg)

  fun write(msg: () -> String) = info(msg)

  fun errMessage(msg: () -> String) = error(msg)


  /**
   * The minimum level at which to log this specific logger instance.
   */
  var minLevel: LogLevel = LogLevel.NONE

  fun log(level: LogLevel, msg: () -> String) {
    // Check if either the global log level or printer level are enabled
    val isGlobalLogEnabled = LogHub.config.level.value.toInt() > 0
    val isPrinterLogEnabled = level >= minLevel
    // msg runs only when at least one sink will take the entry, so skipped levels build no string.
    val message = when {
      isGlobalLogEnabled || isPrinterLogEnabled -> msg()
      else -> null
    }

    message?.let {
      val log = LogEntry(tag, level, it)

      // Print locally
      if (isPrinterLogEnabled) {
        LogPrinter.printLog(log)
      }

      // Write to global log system
      if (isGlobalLogEnabled) {
        LogHub.write(log)
      }
    }
  }
}
