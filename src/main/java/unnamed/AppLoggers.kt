package unnamed

/*
 * The named loggers the code calls, each a TaggedLogger with its own tag.
 */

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

    fun getInstance(): TaggedLogger = logger

    /** Logs a location fix taken at [time] (epoch milliseconds). */
    fun record(time: Long, lat: Double, lng: Double) {
        logger.info { "位置 $time: $lat, $lng" }
    }
}

/**
 * Posts lines about repositories starting and results arriving (its callers hand post() the
 * message).
 */
object MainDispatcherHolder {
    private val logger = TaggedLogger("Main")

    fun getHandler(): TaggedLogger = logger
}
