package unnamed

/*
 * The named loggers the code calls. Each is a TaggedLogger with its own tag; the verbs below are
 * the names callers use for TaggedLogger's levels.
 */

/** Logs at INFO. */
fun TaggedLogger.log(msg: () -> String) = info(msg)

/** Logs at INFO. */
fun TaggedLogger.post(msg: () -> String) = info(msg)

/** Logs at INFO. */
fun TaggedLogger.write(msg: () -> String) = info(msg)

/** Logs at DEBUG. */
fun TaggedLogger.d(msg: () -> String) = debug(msg)

/** Logs at ERROR. */
fun TaggedLogger.errMessage(msg: () -> String) = error(msg)

/** App lifecycle and navigation. */
object LogHelper {
    private val logger = TaggedLogger("App")

    fun get(): TaggedLogger = logger

    fun instance(): TaggedLogger = logger
}

/** Device sessions and sensors. */
object AppLog {
    private val logger = TaggedLogger("Device")

    fun get(): TaggedLogger = logger
}

/** Network, MQTT and wire traffic. */
object AppLogger {
    private val logger = TaggedLogger("Net")

    fun instance(): TaggedLogger = logger

    fun info(msg: () -> String) = logger.info(msg)

    fun warn(msg: () -> String) = logger.warn(msg)

    fun error(msg: () -> String) = logger.error(msg)
}

/** Log storage. */
object Logs {
    private val logger = TaggedLogger("Logs")

    fun logger(): TaggedLogger = logger
}

/** Bluetooth connection and location records. */
object Logger {
    private val logger = TaggedLogger("Ble")

    fun get(): TaggedLogger = logger

    /** Logs a location fix taken at [time] (epoch milliseconds). */
    fun record(time: Long, lat: Double, lng: Double) {
        logger.info { "位置 $time: $lat, $lng" }
    }
}
