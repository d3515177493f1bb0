/*
 * Builds one string from a list of character codes, one character per code.
 */
package unnamed

suspend fun Runtime.joinCharsLambda(args: List<JsValue>): JsValue {
    val toJoin = args[0] as Iterable<JsValue?>
    val strList=toJoin.map {
        val charCode=it.toNumber().toInt()
        // Line terminator codes become "\n", and other codes must lie in 0..0xFFFF, so 65 gives
        // "A".
        if (charCode in TextReader.lineTerminators()) "\n" else if (charCode in 0x0..0xFFFF) charCode.toChar().toString() else
            throw IllegalArgumentException("Invalid Char code: $charCode")
    }
    return NodeFactory.createString(strList.joinToString(""))
}
