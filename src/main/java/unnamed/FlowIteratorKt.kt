/*
 * Helpers for script-runtime iterators. They build result objects with done and value, make an
 * object whose next calls a Kotlin callback with a running index, check a value's prototype chain
 * for the runtime's iterator prototype, and call a value's next method.
 */
package unnamed

/**
 * 迭代器相关的辅助函数：构造迭代结果对象、创建带计数的迭代器、判断迭代器类型以及调用 next()。
 */

val callbackKey: FunctionParam = functionParam("callback", ConstantExpression(Undefined))
/**
 * Parameter named count, defaulting to 0; callbackKey above defaults to undefined.
 */
val countKey: FunctionParam = functionParam("count", ConstantExpression(jsNumber(0)))


/**
 * 迭代结束时的结果对象 { done: true }
 */
fun doneResult(): JsObject {
    val builder = ObjectBuilder("Object")
    builder.property(jsString("done"), jsBoolean(true))
    return builder.build()
}

/**
 * 带值的迭代结果对象 { value: r, done: false }
 */
fun valueResult(r: JsValue): JsObject {
    val builder = ObjectBuilder("Object")
    builder.property(jsString("value"), r)
    builder.property(jsString("done"), jsBoolean(false))
    return builder.build()
}


/**
 * 创建一个迭代器对象：每次调用 next() 时以递增的序号（从 0 开始）调用 callback，
 * 并把对象的原型设为运行时的迭代器原型
 */
suspend fun iterateWithCounter(
        runtime: ScriptRuntime, callback: suspend (ScriptRuntime, Int) -> JsValue?
): JsObject {
    // Starting at -1 makes the pre-increment hand 0 to the first next call, then 1, 2 and so on.
    // The captured counter belongs to this one iterator and is shared by all its next calls.
    var count = -1
    val builder = ObjectBuilder("Object")
    builder.function(jsString("next"), emptyArray()) { rt, _ ->
        callback(rt, ++count)
    }
    val iterator = builder.build()
    // The prototype is taken from the runtime's iterator constructor, the same one
    // checkIteratorType looks up.
    val prototype = globals(runtime).iteratorConstructor().get(prototypeKey(), runtime)
    setPrototype(iterator, runtime, prototype)
    return iterator
}


/**
 * 检查一个值的原型链上是否有运行时的迭代器原型
 */
suspend fun JsValue.checkIteratorType(runtime: ScriptRuntime): Boolean {
    // If the constructor's prototype lookup yields null, the value is not treated as an iterator.
    val prototype = globals(runtime).iteratorConstructor().get(prototypeKey(), runtime) ?: return false
    return isPrototypeOf(prototype, this, runtime)
}


/**
 * 调用 Iterator 的 next() 函数，无结果时返回 Undefined
 */
suspend fun JsValue.nextValueOrNull(runtime: ScriptRuntime): JsValue {
    val next = get(jsString("next"), runtime)
    val callable = toCallable(next, runtime)
    // next is called with this value as receiver and no arguments. A null result becomes
    // Undefined, and the returned result object is not unwrapped into value or done.
    return callable.call(this, emptyList(), runtime) ?: Undefined
}
