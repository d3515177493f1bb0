package unnamed

import kotlinx.datetime.atDate
import kotlinx.datetime.format.byUnicodePattern

/*
 * The names the protocol code uses for kotlinx-datetime's wall-clock types (system time zone).
 */

typealias SystemDateTime = kotlinx.datetime.LocalDateTime

typealias SystemTime = kotlinx.datetime.LocalTime

typealias DateValueFactory = kotlinx.datetime.LocalDate

/** LocalTime's companion: `DateFormatFactory.create { ... }` makes a time format, `parse` reads one. */
typealias DateFormatFactory = kotlinx.datetime.LocalTime.Companion

/** LocalDateTime's companion, the receiver of the parse helpers in DateFormatsKt. */
typealias DateTimeValueCompanionType = kotlinx.datetime.LocalDateTime.Companion

typealias DateFormatPattern = kotlinx.datetime.format.DateTimeFormat<kotlinx.datetime.LocalTime>

/** The format builders of kotlinx-datetime under the names the protocol code gives them. */
interface DateFormatBuilder {
    typealias FormatDslListener = kotlinx.datetime.format.DateTimeFormatBuilder.WithTime
    typealias DateBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithDate
    typealias DateTimeBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithDateTime
}

fun kotlinx.datetime.LocalTime.Companion.create(block: (DateFormatBuilder.FormatDslListener) -> Unit) =
    kotlinx.datetime.LocalTime.Format { block(this) }

fun kotlinx.datetime.LocalDate.Companion.create(block: (DateFormatBuilder.DateBuilder) -> Unit) =
    kotlinx.datetime.LocalDate.Format { block(this) }

fun kotlinx.datetime.LocalDateTime.Companion.create(block: (DateFormatBuilder.DateTimeBuilder) -> Unit) =
    kotlinx.datetime.LocalDateTime.Format { block(this) }

/** A Unicode pattern such as "HHmmss.SS". */
@OptIn(kotlinx.datetime.format.FormatStringsInDatetimeFormats::class)
fun kotlinx.datetime.format.DateTimeFormatBuilder.pattern(pattern: String) = byUnicodePattern(pattern)

fun SystemTime.toSystemDateTime(date: DateValueFactory): SystemDateTime = atDate(date)

fun SystemDateTime.time(): SystemTime = time

fun SystemDateTime.date(): DateValueFactory = date
