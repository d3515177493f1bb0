/*
 * Backs a script Date constructor. With no arguments it uses the current time. A String argument
 * is parsed as a LocalDateTime, a LocalDateTime is taken as is, and any other value is read as
 * epoch milliseconds. The result is a DateWrapper in the system default time zone. The accessors
 * read the DateWrapper bound as the current this.
 */
package unnamed

import kotlin.time.Clock
import kotlin.time.Instant

public object JsDateSupport {

    public suspend fun callDate(scope: ExecutionContext, args: List<JsValue?>): JsValue =
        evaluateDate(scope, args)

    public fun toDateValue(scope: ExecutionContext): LocalDateTime =
        getDateValue(scope)

    public fun toDateWrapper(scope: ExecutionContext): DateWrapper =
        getDateWrapper(scope)

    private suspend fun evaluateDate(scope: ExecutionContext, args: List<JsValue?>): DateWrapper {
        val zone = TimeZone.currentSystemDefault()
        if (args.isEmpty()) {
            return DateWrapper(Clock.System.now().toLocalDateTime(zone), zone)
        }

        when (val js = args[0]?.toKotlin(scope)) {
            is String -> {
                // Parsing uses LocalDateTime.parse, so only its ISO form is accepted and other
                // strings throw.
                return DateWrapper(LocalDateTime.parse(js), zone)
            }

            is LocalDateTime -> {
                return DateWrapper(js, zone)
            }
        }

        val value = scope.toNumber(args[0])
        val millis = value as Number
        // NaN and infinities are rejected. toLong drops any fraction, so 1.9 ms becomes 1 ms.
        if (!millis.toDouble().isFinite()) throw SyntaxError("Unexpected number")
        return DateWrapper(Instant.fromEpochMilliseconds(millis.toLong()).toLocalDateTime(TimeZone.currentSystemDefault()), zone)
    }

    private fun getDateValue(scope: ExecutionContext): LocalDateTime =
        getDateWrapper(scope).value

    private fun getDateWrapper(scope: ExecutionContext): DateWrapper =
        scope.thisRef() as DateWrapper
}
