/*
 * Binds each AT command or response line shape to a function that builds the matching Message
 * object. registerRules adds nineteen regex and factory pairs to the receiving
 * RegexHandlerRegistry. Every pattern is anchored at both ends and accepts an optional trailing \r
 * or \r\n. The factories take no arguments, and each returns a newly constructed message, so
 * handlers share no message state.
 */
@file:JvmName("AtResponseRulesKt")

package unnamed

// Registers a message factory for each AT command / response pattern.
fun RegexHandlerRegistry.registerRules() {
    registerHandler("^AT\\+CMMQ(=\\?|\\?|(=\\d+))?(\\r\\n?)?\$", ::cmmqQuery)
    // The "=?\?" part accepts both AT+CGSN? and AT+CGSN=?.
    registerHandler("^AT\\+CGSN=?\\?(\\r\\n?)?\$", ::imeiQuery)
    // The value is an integer that may be negative, e.g. +CESQ:-75.
    registerHandler("^\\+CESQ:-?\\d+(\\r\\n?)?\$", ::signalReport)
    registerHandler("^AT\\+SVMD(=\\?|\\?|(=[01]))(\\r\\n?)?\$", ::svmd)
    // Matches either a lone "/" or latitude,N|S,longitude,E|W and a third number, each number with
    // an optional decimal fraction.
    registerHandler("^\\+CGPS:(/|\\d+(\\.\\d+)?,[NS],\\d+(\\.\\d+)?,[EW],\\d+(\\.\\d+)?)(\\r\\n?)?$", ::gpsReport)
    // The payload repeats hex pairs or single listed symbols, and the last field is a 0 or 1 flag.
    registerHandler("^\\+FrameNo:\\d+,\\d+,([0-9A-Fa-f]{2}|[a-zA-Z0-9+\\-*/={}\":;.])+,[01](\\r\\n?)?$", ::frameData)
    registerHandler("^\\+CCLR:(OK|\\d+)(\\r\\n?)?\$", ::clearReport)
    registerHandler("^AT\\+CCLK(=\\?|\\?|(=\\d{4}/\\d{2}/\\d{2},\\d{2}:\\d{2}:\\d{2}))(\\r\\n?)?\$", ::clock)
    // Matches OK, ERROR, +CME ERROR:digits, or any +UPPERCASE ERROR: followed by free text.
    registerHandler("^(OK|ERROR|(\\+CME\\sERROR:\\d+)|(\\+[A-Z]+\\sERROR:.*))(\\r\\n?)?$", ::result)
    registerHandler("^AT\\+CCLR(=\\?|(=\\d+))?(\\r\\n?)?\$", ::clear)
    registerHandler("^AT\\+CGPS(=\\?|\\?|(=[01]))(\\r\\n?)?\$", ::gpsSwitch)
    registerHandler("^\\+CCLK:\\d{4}/\\d{2}/\\d{2},\\d{2}:\\d{2}:\\d{2}(\\r\\n?)?\$", ::clockReport)
    registerHandler("^\\+FrameNo:\\d+(\\r\\n?)?\$", ::frameNo)
    // Only the =? form or a count followed by hex pairs is accepted, e.g. AT+SEND=2,0A1B.
    registerHandler("^AT\\+SEND(=\\?|(=\\d+,([0-9A-Fa-f]{2})+))(\\r\\n?)?\$", ::send)
    registerHandler("^AT\\+CESQ=?\\?(\\r\\n?)?\$", ::cesqQuery)
    registerHandler("^\\+CGSN:\\d{8}(\\r\\n?)?\$", ::imeiReport)
    registerHandler("^\\+CMMQ:\\d+(\\r\\n?)?\$", ::cmmqReport)
    registerHandler("^AT(\\r\\n?)?\$", ::at)
    registerHandler("^\\+SVMD:[01](\\r\\n?)?\$", ::svmdReport)
}

fun cmmqQuery(): Message {
    return QueryPendingDataCommand()
}

fun imeiQuery(): Message {
    return CgsnStringCode()
}

fun gpsSwitch(): Message {
    return LocationSwitchCommand()
}

fun clockReport(): Message {
    return CurrentTimeCommand()
}

fun frameNo(): Message {
    return FrameNoCommand()
}

fun send(): Message {
    return SendCommand()
}

fun cesqQuery(): Message {
    return CesqSignalQualityCommand()
}

fun imeiReport(): Message {
    return SerialNumberOption()
}

fun cmmqReport(): Message {
    return BufferedCountQuery()
}

fun at(): Message {
    return WakeUpAtCommand()
}

fun svmdReport(): Message {
    return SvmdReport()
}

fun signalReport(): Message {
    return SignalQuality()
}

fun svmd(): Message {
    return SvmdModeOption()
}

fun gpsReport(): Message {
    return GpsReport()
}

fun frameData(): Message {
    return FrameDataMessage()
}

fun clearReport(): Message {
    return ClearPendingDataCommand()
}

fun clock(): Message {
    return TimeSecondsItem()
}

fun result(): Message {
    return ResultReport()
}

fun clear(): Message {
    return ClearCommand()
}
