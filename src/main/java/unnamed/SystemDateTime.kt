package unnamed

/*
 * The names the protocol code uses for kotlinx-datetime's wall-clock types (system time zone).
 */

typealias SystemDateTime = kotlinx.datetime.LocalDateTime

typealias SystemTime = kotlinx.datetime.LocalTime
