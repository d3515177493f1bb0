/*
 * Builds JavaScript source strings and runs them in a WebView through evaluateJavascript, passing
 * any result string to an optional Kotlin callback. A Triple of name, argument text and callback,
 * as made by createJsCall, describes each call. Color helpers format packed ARGB ints for use in
 * such scripts.
 */
package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * Runs "first(second);", so "f".createJsCall(arrayOf(1, "a")) runs "f(1, a);", because string
 * arguments are not quoted.
 */
fun WebView.callJsFunction(function: Triple<Any, Any, ((String) -> Unit)?>) {
    this.evaluateJavascript("${function.first}(${function.second});",
        function.third?.let { callback -> ValueCallback<String> { result -> callback(result) } })
}

/**
 * The script gets the JsObject's name() and a dot in front of it, so property paths resolve on
 * that object, which is WindowObject by default.
 */
fun WebView.callJsMethod(jsCode: String, jsObject: JsObject = JsObject.WindowObject, callback: ((String) -> Unit)?) {
    this.evaluateJavascript("${jsObject.name()}.${jsCode}",
        callback?.let { resultCallback -> ValueCallback<String> { result -> resultCallback(result) } })
}

fun String.createJsCall(args: Array<Any>, callback: ((result: String) -> Unit)? = null): Triple<String, String, ((String) -> Unit)?> {
    return Triple(this, args.joinToString(", "){"$it"}, callback)
}


fun WebView.setJsProperty(property: Triple<Any, Any, ((String) -> Unit)?>) {
    return this.callJsMethod("${property.first} = ${property.second};", callback = property.third)
}

fun Pair<WebView, JsObject>.setJsProperty(property: Triple<Any, Any, ((String) -> Unit)?>) {
    return this.first.callJsMethod("${property.first} = ${property.second};", this.second, property.third)
}

/**
 * Unlike setJsProperty, this runs the assignment with no object prefix.
 */
fun WebView.assignJsProperty(property: Triple<Any, Any, ((String) -> Unit)?>) {
    this.evaluateJavascript("${property.first} = ${property.second};",
        property.third?.let { callback -> ValueCallback<String> { result -> callback(result) } })
}

fun Int.toHexColor(hasAlpha: Boolean = true): String {
    // Reads the bytes as 0xAARRGGBB but writes alpha last, so 0x80FF0000 gives "#FF000080", or
    // "#FF0000" without alpha.
    val alpha = (this shr 24) and 0xFF
    val red = (this shr 16) and 0xFF
    val green = (this shr 8) and 0xFF
    val blue = (this) and 0xFF
    return if (hasAlpha) {
        String.format("#%02X%02X%02X%02X", red, green, blue, alpha)
    } else {
        String.format("#%02X%02X%02X", red, green, blue)
    }
}

fun Int.toRgbaString(): String {
    val red = (this shr 16) and 0xFF
    val green = (this shr 8) and 0xFF
    val blue = (this) and 0xFF
    // Alpha is scaled to the range 0 to 1, so a byte of 0x80 gives 128/255, about 0.502.
    val alpha = (this shr 24) and 0xFF
    return "rgba($red, $green, $blue, ${alpha / 255f})"
}
val String.asBacktickName get() = "`$this`"
fun WebView.withJsObject(jsObject: JsObject): Pair<WebView, JsObject> = this to jsObject
