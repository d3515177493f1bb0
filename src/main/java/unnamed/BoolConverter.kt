package unnamed

fun String.parseBoolean(trueValue: String = "1", falseValue: String = "0"): Boolean {
    // Only the exact, case-sensitive strings trueValue or falseValue are accepted. Anything else,
    // including an empty string, throws.
    if (!listOf(falseValue, trueValue).contains(this)) {
        throw Exception("无效的数据 $this, 仅支持${trueValue}/${falseValue}")
    }
    return this.contentEquals(trueValue)
}

/**
 * An empty string results when z is false or the value is null.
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


fun String.findEntryByValue(entries:List<ValueText>):ValueText? {
    // A string that is not an integer returns null without throwing. An integer with no matching
    // entry throws.
    val intValue = this.toIntOrNull()
    var result: ValueText? = null

    // 如果是整数
    if (intValue != null) {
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
