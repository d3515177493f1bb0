/*
 * Runs regex operations for a script runtime. Each search goes through input.value, and the String
 * argument named pattern is the text searched. execAll returns every matched string for a global
 * regex, or else an exec-style array for the first match. testMatch reports whether a match exists
 * and moves lastIndex for global regexes. fromPath builds a RegexInput from slash-delimited text.
 */
package unnamed

suspend fun execAll(input: RegexInput, pattern: String, context: ExecutionContext): JsValue? {
    val matches = input.value.findAll(pattern)
    if (input.isGlobal()) {
        val elements = matches.toList().map { NodeFactory.ofString(it.value) }
        // With no matches, a global call returns null instead of an empty list.
        return if (elements.isEmpty()) null else NodeFactory.ofList(elements)
    } else {
        val match = matches.firstOrNull() ?: return null
        // exec()-style result: the matched text plus index, input and, when enabled, indices
        return (NodeFactory.ofList(listOf(NodeFactory.ofString(match.value))) as ScriptObject).apply {
            match.range.let {
                transfer(NodeFactory.ofString("index"), NodeFactory.ofNumber(it.first), context)
                transfer(NodeFactory.ofString("input"), NodeFactory.ofString(pattern), context)
                if (input.hasIndices()) {
                    transfer(
                        NodeFactory.ofString("indices"),
                        NodeFactory.ofList(listOf(NodeFactory.ofList(listOf(NodeFactory.ofNumber(it.first), NodeFactory.ofNumber(it.last + 1))))),
                        context
                    )
                }
            }
        }
    }
}

suspend fun testMatch(input: RegexInput, pattern: String, context: ExecutionContext): Boolean {
    val startIndex =
        if (input.isGlobal()) (context.toNumber(input.getProperty(NodeFactory.ofString("lastIndex"), context)) as Number).toInt()
        else 0
    val match = input.value.find(pattern, startIndex)
    if (input.isGlobal()) {
        // lastIndex moves just past the match, so a match over 3..5 sets it to 6; it resets to 0
        // when nothing matches.
        input.setProperty(NodeFactory.ofString("lastIndex"), NodeFactory.ofNumber(match?.range?.last?.plus(1) ?: 0), context)
    }
    return match != null
}

fun String.fromPath(flags: Set<RegexFlag>? = null): RegexInput {
    // "/ab/gi" gives source ab and flags parsed from gi; flags passed in replace the trailing
    // text.
    return RegexInput(
        removePrefix("/").substringBeforeLast("/"),
        flags ?: substringAfterLast("/").charsToFlags()
    )
}

fun String.charsToFlags(): Set<RegexFlag> = this.mapNotNull { ch ->
    RegexFlag.entries.firstOrNull { it.symbol() == ch }
}.toSet()
