/*
 * Maps seven sentence regular expressions to factories through RegexHandlerRegistry, and each
 * factory returns a new message object for input that matches its pattern.
 */
@file:JvmName("SentencePatterns")

package unnamed

/**
 * 注册各语句的匹配规则及对应的解析对象
 */
fun RegexHandlerRegistry.registerPatterns() {

    // The Kotlin text \\\$ becomes the regex \$, which matches a literal dollar sign; every
    // pattern ends with '*' and two hex digits.
    registerHandler("\\\$PLACK,\\d{11},\\d+\\*[0-9A-Fa-f]{2}") {
        createPlackSentence()
    }

    registerHandler("\\\$CCSSN,\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") {
        createCcssnSentence()
    }

    registerHandler("\\\$PLMSG,[01],\\d{11},\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") {
        createPlmsgSentence()
    }

    registerHandler("\\\$CCQSN,\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") {
        createCcqsnSentence()
    }

    registerHandler("\\\$CCQSN\\*[0-9A-Fa-f]{2}") {
        createCcqsnShortSentence()
    }

    registerHandler("\\\$CCPLS,\\d{11},[0-4],\\d+,(\\d+,)?[0-9A-Fa-f]+\\*[0-9A-Fa-f]{2}") {
        createCcplsSentence()
    }

    // The other $CCSSN pattern needs digits after the comma, so "$CCSSN,OK*1A" matches only this
    // one.
    registerHandler("\\\$CCSSN,(OK|FAIL)\\*[0-9A-Fa-f]{2}") {
        createCcssnResultSentence()
    }
}

fun createPlackSentence(): BinaryMessage {
    return PlackSentence()
}

fun createCcssnSentence(): BinaryMessage {
    return SerialNumber()
}

fun createPlmsgSentence(): BinaryMessage {
    return SmsMessage2()
}

fun createCcqsnSentence(): BinaryMessage {
    return CcqsnSentence()
}

fun createCcqsnShortSentence(): BinaryMessage {
    return QueryGroupSerialCommand()
}

fun createCcplsSentence(): BinaryMessage {
    return CcplsSentence()
}

/**
 * $CCSSN,OK*, $CCSSN,FAIL*
 * @return BinaryMessage
 */
fun createCcssnResultSentence(): BinaryMessage {
    return SerialNumberResponse()
}
