/*
 * Builds a JSON object that gives the script runtime parse and stringify. parse turns the runtime
 * string into a character iterator. readValue then sends it to the object, array or primitive
 * reader, and these readers share the iterator's position and skip whitespace. stringify turns
 * lists, objects, numbers and other values into text, unwrapping Evaluable values first.
 */
package unnamed

/**
 * 创建提供 parse 与 stringify 的 JSON 对象
 */
public fun createJsonModule(): ObjectValue {
    val module = ObjectBuilder("JSON")
    NodeFactory.defineFunction(module, "parse".toJsString(), arrayOf("string"), null) { runtime: JsRuntime, args: List<Any?> ->
        val value = args[0] as JsValue
        // Only the first value is read, and characters after it are left unread.
        with(runtime.asString(value).toList().listIterator()) { readValue() }
    }
    NodeFactory.defineFunction(module, "stringify".toJsString(), arrayOf("object"), null) { runtime: JsRuntime, args: List<Any?> ->
        with(args[0]) { encodeValue(runtime) }.toJsString()
    }
    return module.build()
}

private fun ListIterator<Char>.consumeChar(expected: Char): Boolean {
    if (nextNonSpaceChar() == expected) {
        return true
    }
    // Steps back one char so a failed match leaves that non-space char for the next reader, but
    // whitespace skipped before it stays consumed.
    previous()
    return false
}

/**
 * Matches one char at a time and allows whitespace between letters. A partial match such as "nu"
 * followed by another char leaves the matched letters consumed.
 */
private fun ListIterator<Char>.consumeWord(word: String): Boolean {
    for (i in word.indices) {
        if (!consumeChar(word[i])) {
            return false
        }
    }
    return true
}

/**
 * When input ends while only whitespace remains, next() throws NoSuchElementException.
 */
private fun ListIterator<Char>.nextNonSpaceChar(): Char {
    while (true) {
        val c = next()
        if (!c.isWhitespace()) {
            return c
        }
    }
}

private fun ListIterator<Char>.readArray(): ListNode {
    val list = buildList<JsValue?> {
        while (!consumeChar(']')) {
            add(readValue())
            // The separator is consumed if it is there, and a missing comma is not rejected.
            consumeChar(',')
        }
    }
    return ListNode(list.toMutableList())
}

private fun ListIterator<Char>.readValue(): JsValue? {
    if (!hasNext()) {
        throw SyntaxError("Invalid JSON (empty value)")
    }
    when (nextNonSpaceChar()) {
        '{' -> return readObject()
        '[' -> return readArray()
    }
    previous()
    return readPrimitive()
}

private fun ListIterator<Char>.readObject(): ObjectValue {
    val result = ObjectBuilder("Object")
    while (!consumeChar('}')) {
        if (!consumeChar('\"')) throw SyntaxError("Invalid JSON - '\"' was expected at ${nextIndex()}")
        val builder = StringBuilder()
        var c = next()
        // Copies key chars raw up to the next quote, with no escape handling.
        while (c != '\"') {
            builder.append(c)
            c = next()
        }
        val s = builder.toString()
        if (!consumeChar(':')) throw SyntaxError("Invalid JSON - ':' was expected at ${nextIndex()}")
        result.put(s.toJsString(), readValue())
        consumeChar(',')
    }
    return result.build()
}

/**
 * Anything other than a string, null, true or false must start with a digit or a minus sign. That
 * character is already consumed when it is passed to readNumber.
 */
private fun ListIterator<Char>.readPrimitive(): JsValue? = when {
    consumeChar('"') -> JsonStrings(readUntil('\"'))
    consumeWord("null") -> null
    consumeWord("true") -> BooleanValue(true)
    consumeWord("false") -> BooleanValue(false)
    else -> {
        val first = nextNonSpaceChar()
        if (!first.isDigit() && first != '-') {
            throw SyntaxError("Invalid JSON: number expected but got $first at ${previousIndex()}")
        }
        NumberValue(readNumber(first).toNumber())
    }
}

/**
 * Every key gets a trailing comma, and removeSuffix drops the last one before the brace, so an
 * object with no keys yields {}.
 */
private suspend fun ObjectValue.encodeObjectBody(runtime: JsRuntime) = buildString {
    append('{')
    keys(runtime).forEach { key ->
        append('\"')
        append(key.toString().escapeString())
        append('\"')
        append(':')
        append(getProperty(key, runtime).encodeValue(runtime))
        append(',')
    }
}.removeSuffix(",") + "}"

private suspend fun Any?.encodeValue(runtime: JsRuntime): String {
    var x: Any? = this
    // Loops so that nested Evaluable wrappers unwrap until a concrete value appears, and a wrapped
    // 3 yields 3. Lists are checked before objects, and any value that matches no earlier branch
    // ends up quoted and escaped.
    while (true) when (x) {
        null -> return "null"
        is List<*> -> return x.encodeListBody(runtime)
        is ObjectValue -> return x.encodeObjectBody(runtime)
        is Number -> return x.toString()
        is Evaluable<*> -> x = x.value
        is JsValue -> return "\"" + runtime.asString(x).escapeString() + "\""
        else -> return "\"" + x.toString().escapeString() + "\""
    }
}

private suspend fun List<*>.encodeListBody(runtime: JsRuntime) = buildString {
    append('[')
    val list = this@encodeListBody
    for (i in 0 until list.size) {
        append(list[i].encodeValue(runtime))
        append(',')
    }
}.removeSuffix(",") + "]"
