package unnamed

/*
 * The names the protocol code uses for kotlinx-datetime's wall-clock types (system time zone).
 */

typealias SystemDateTime = kotlinx.datetime.LocalDateTime

typealias SystemTime = kotlinx.datetime.LocalTime

typealias DateValueFactory = kotlinx.datetime.LocalDate

typealias DateFormatPattern = kotlinx.datetime.format.DateTimeFormat<kotlinx.datetime.LocalTime>

/** The format builders of kotlinx-datetime under the names the protocol code gives them. */
interface DateFormatBuilder {
    typealias FormatDslListener = kotlinx.datetime.format.DateTimeFormatBuilder.WithTime
    typealias DateTimeBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithDateTime
}
