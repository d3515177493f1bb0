/*
 * Converts protocol text fields to and from Booleans, nullable Ints and ValueText entries. Parsing
 * is strict and throws on any text outside the allowed set, while the text builders return an
 * empty string when no text is required or the value is null. The BoolConverter and BooleanParser
 * objects and the many alias functions only forward to the same extension functions, with the
 * default "1"/"0" pair.
 */
package unnamed

/**
 * Only text exactly equal to trueValue or falseValue is accepted, and anything else throws with
 * both allowed values in the message; with the defaults, "1" gives true, "0" gives false and "2"
 * throws.
 */
fun String.parseBoolean(trueValue: String = "1", falseValue: String = "0"): Boolean {
    if (!listOf(falseValue, trueValue).contains(this)) {
        throw Exception("无效的数据 $this, 仅支持${trueValue}/${falseValue}")
    }
    // The text is already known to be one of the two values here, so matching trueValue decides
    // the result.
    return this.contentEquals(trueValue)
}

/**
 * Gives "" when z is false or the receiver is null, so null with z = true also yields "".
 */
fun Boolean?.nullableBoolToText(z: Boolean, trueValue: String = "1", falseValue: String = "0"):String{
    return if (z && this != null){
        if (this){
            trueValue
        }else{
            falseValue
        }
    }else{
        ""
    }
}



/**
 * With requireText = false the value is ignored, so both true and false give "".
 */
fun Boolean.boolToText(requireText: Boolean = true, trueValue: String = "1", falseValue: String = "0"):String{
    return if (requireText){
        if (this){
            trueValue
        }else{
            falseValue
        }
    }else{
        ""
    }
}

fun entryValueText(entry: ValueText?, requireText:Boolean):String{
    return if (requireText){
        if (entry == null){
            ""
        }else{
            entry.value.toString()
        }
    }else{
        ""
    }
}

/**
 * For example, (5, true) gives "5", while (null, true) and (5, false) both give "".
 */
fun integerToText(integer: Int?, requireText:Boolean):String{
    return if (requireText){
        if (integer == null){
            ""
        }else{
            integer.toString()
        }
    }else{
        ""
    }
}


/**
 * Text that is not an integer returns null without checking entries, but integer text must match
 * some entry or the call throws. For example, "abc" gives null, while "3" against entries with
 * values 1 and 2 throws.
 */
fun <T : ValueText> String.findEntryByValue(entries:List<T>):T? {
    val intValue = this.toIntOrNull()
    var result: T? = null

    // 如果是整数
    if (intValue != null) {
        // The scan stops at the first entry whose value equals the number, so a later duplicate is
        // never returned.
        for (entry in entries) {
            if (entry.value.toInt() == intValue) {
                result = entry
                break
            }
        }
        if (result == null){
            throw Exception("无效的数据 $this, 仅支持$entries")
        }
    }

    return result
}

/** The helpers above, called as BoolConverter.x(receiver, ...) by the sentence classes. */
object BoolConverter {
    /**
     * This is the only member here that passes custom true/false texts through; the other parse
     * calls use "1"/"0".
     */
    fun parseBoolean(text: String, trueValue: String = "1", falseValue: String = "0") = text.parseBoolean(trueValue, falseValue)
    fun parseBool(text: String) = text.parseBoolean()
    fun toBoolean(text: String) = text.parseBoolean()
    fun boolToText(value: Boolean, requireText: Boolean = true) = value.boolToText(requireText)
    fun nullableBoolToText(value: Boolean?, requireText: Boolean) = value.nullableBoolToText(requireText)
    fun integerToText(integer: Int?, requireText: Boolean) = unnamed.integerToText(integer, requireText)
    fun <T : ValueText> findEntryByValue(text: String, entries: List<T>): T? = text.findEntryByValue(entries)
}

// The same helpers under the names other sentence classes call them by.
fun String.toBool() = parseBoolean()
fun String.toFlag() = parseBoolean()
fun String.toFlagBoolean() = parseBoolean()
fun String.toBooleanTerminal() = parseBoolean()
fun String.toBooleanSpecial() = parseBoolean()
fun parseFlag(text: String) = text.parseBoolean()
fun parseBoolean(text: String) = text.parseBoolean()
fun toBooleanFlag(text: String) = text.parseBoolean()
fun Boolean.toText() = boolToText()
fun Boolean.toFlagString() = boolToText()
fun Boolean.toYesOrNo() = boolToText()
fun Boolean.toSendText() = boolToText()
fun Boolean.toMsgString(requireText: Boolean = true) = boolToText(requireText)
fun Boolean?.toOptionalText(requireText: Boolean) = nullableBoolToText(requireText)
fun Int?.toSendText(requireText: Boolean) = integerToText(this, requireText)
fun <T : ValueText> String.findBy(entries: List<T>) = findEntryByValue(entries)
fun <T : ValueText> String.toEnum(entries: List<T>) = findEntryByValue(entries)
/**
 * Without a distinct JVM name, this function and the String.findEntryByValue extension would
 * compile to the same static (String, List) signature.
 */
@JvmName("findEntryByValueOf")
fun <T : ValueText> findEntryByValue(text: String, entries: List<T>) = text.findEntryByValue(entries)
fun String.boolValue() = parseBoolean()
fun String.parseBool() = parseBoolean()
/**
 * Here the JVM name keeps this extension apart from the top-level toBooleanFlag(text: String),
 * which has the same JVM signature.
 */
@JvmName("toBooleanFlagOf")
fun String.toBooleanFlag() = parseBoolean()
fun boolToText(value: Boolean) = value.boolToText()
fun <T : ValueText> String.findByValue(entries: List<T>) = findEntryByValue(entries)

object BooleanParser {
    fun parseBoolean(text: String) = text.parseBoolean()
    fun <T : ValueText> findEntryByValue(text: String, entries: List<T>): T? = text.findEntryByValue(entries)
}
