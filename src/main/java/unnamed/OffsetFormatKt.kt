/*
 * Builds time-zone offset formats out of small DateFormatBuilder.Builder extensions. Each part
 * sits inside the block of the part before it, with minute inside hour and second inside minute,
 * so a later part can only appear together with the earlier ones. Three ready-made serializers are
 * built lazily, and formatOffset gives a configurable variant.
 */
package unnamed

/**
 * by lazy builds each serializer once, on first access, and then reuses it.
 */
val isoFormat: FormatSerializer by lazy { buildIsoFormat() }

val secondsFormat: FormatSerializer by lazy { buildSecondsFormat() }

val minuteFormat: FormatSerializer by lazy { buildMinuteFormat() }

val emptyOffsetFields = OffsetFields()

/**
 * As in formatOffset, "Z" is the text given to the optional block, which holds an hour followed by
 * an optional minute and an optional second, with no separators.
 */
fun DateFormatBuilder.Builder.isoZ(): Unit = optional("Z") { offsetHour() }

fun DateFormatBuilder.Builder.offsetHour(): Unit = run { appendHour(); optional { offsetMinute() } }

fun DateFormatBuilder.Builder.offsetMinute(): Unit = run { appendMinute(); optional { offsetSecond() } }

fun DateFormatBuilder.Builder.offsetSecond(): Unit = run { appendSecond() }

fun buildIsoFormat(): FormatSerializer =
    FormatSerializer.build { buildIsoBody() }

/**
 * The uppercase "Z" or colon-separated offset is the main branch, and a lowercase "z" is accepted
 * as an alternative when parsing.
 */
fun DateFormatBuilder.Builder.buildIsoBody(): Unit =
    alternativeParsing({ zLiteral() }) { isoZOrOffset() }

fun DateFormatBuilder.Builder.isoZOrOffset(): Unit =
    optional("Z") { colonOffset() }

/**
 * Hour and minute always appear separated by ':', and seconds are optional and use the same
 * separator.
 */
fun DateFormatBuilder.Builder.colonOffset() {
    appendHour()
    appendChar(':')
    appendMinute()
    optional { colonSecond() }
}

fun DateFormatBuilder.Builder.colonSecond() {
    appendChar(':')
    appendSecond()
}

fun DateFormatBuilder.Builder.zLiteral(): Unit =
    appendLiteral("z")

// allowZ writes "Z" for a zero offset; withColon separates hours, minutes and seconds with ':'.
fun DateFormatBuilder.Builder.formatOffset(
        allowZ: Boolean,
        withColon: Boolean,
        outputMinute: WhenToOutput,
        outputSecond: WhenToOutput
) {
    // This rejects a second setting that ranks above the minute setting, because seconds are
    // nested inside the minute block and could never be output without it.
    if (outputMinute < outputSecond) {
        throw IllegalArgumentException("Seconds cannot be included without minutes")
    }
    if (allowZ) {
        optional("Z") { outputZOrOffset(outputMinute, withColon, outputSecond) }
    } else {
        outputOffsetParts(outputMinute, withColon, outputSecond)
    }
}

/**
 * The colon flag controls both separators together, so the result is either "hh:mm:ss" or
 * "hhmmss".
 */
private fun DateFormatBuilder.Builder.outputOffsetParts(
        minute: WhenToOutput,
        colon: Boolean,
        second: WhenToOutput
) {
    appendHour()
    outputIfNeeded(minute) {
        if (colon) appendChar(':')
        appendMinute()
        outputIfNeeded(second) {
            if (colon) appendChar(':')
            appendSecond()
        }
    }
}

fun DateFormatBuilder.Builder.outputZOrOffset(
        minute: WhenToOutput,
        colon: Boolean,
        second: WhenToOutput
) = alternativeParsing({ appendChar('z') }) { outputOffsetParts(minute, colon, second) }

/**
 * NEVER adds nothing, IF_NONZERO wraps the block in optional, and ALWAYS appends it directly.
 */
fun <T : DateFormatBuilder> T.outputIfNeeded(whenToOutput: WhenToOutput, format: T.() -> Unit) {
    when (whenToOutput) {
        WhenToOutput.NEVER -> Unit
        WhenToOutput.IF_NONZERO -> optional { format() }
        WhenToOutput.ALWAYS -> format()
    }
}

private fun buildMinuteFormat(): FormatSerializer =
    FormatSerializer.build { buildMinuteBody() }

/**
 * This gives hour then minute with no separator and no "Z" handling.
 */
private fun DateFormatBuilder.Builder.buildMinuteBody() {
    appendHour()
    appendMinute()
}

private fun buildSecondsFormat(): FormatSerializer =
    FormatSerializer.build { buildSecondsBody() }

/**
 * This takes a lowercase "z" as an alternative when parsing, otherwise it uses isoZ's unseparated
 * hour, optional minute and optional second.
 */
private fun DateFormatBuilder.Builder.buildSecondsBody(): Unit =
    alternativeParsing({ appendLiteral("z") }) { isoZ() }
