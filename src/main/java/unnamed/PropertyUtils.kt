/*
 * Turns runtime values into property nodes and defines a property on a script object from a
 * descriptor object. toPropertyMap and validatePropertyDescriptor only delegate to the Impl and
 * check functions. Conversion unwraps Evaluable values before choosing a node type. The descriptor
 * check reads get, set and value plus three flags, then passes them all to target.setProperty.
 */
package unnamed

suspend fun toPropertyMap(runtime: Runtime, value: Any?): Any = toPropertyMapImpl(runtime, value)

suspend fun validatePropertyDescriptor(target: ScriptRuntime, runtime: Runtime, key: JsValue, descriptor: JsValue) = checkPropertyDescriptor(target, runtime, key, descriptor)

suspend fun toPropertyMapImpl(runtime: Runtime, value: Any?): Any {
    // Number is checked first; an Evaluable is unwrapped and checked again, so nested wrappers
    // resolve fully, and a ScriptRuntime becomes a map of each item's first two entries, with
    // later duplicate keys winning.
    if (value is Number) return NumberNode(NumberValue.validate(value), null)
    else if (value is Evaluable) return toPropertyMapImpl(runtime, value.value)
    else if (value is ScriptRuntime) return AbstractNode(properties = value.listItems(runtime).map { it[0] to it[1] }.toMap())
    // Null and every other type give an empty AbstractNode.
    return AbstractNode()
}

suspend fun checkPropertyDescriptor(
        target: ScriptRuntime,
        runtime: Runtime,
        key: JsValue,
        descriptor: JsValue,
) {
    // An accessor descriptor when "get" or "set" is present, otherwise a data descriptor
    val accessor: PropertyAccessor = if (descriptor.hasProperty(toJsValue("get"), runtime) || descriptor.hasProperty(toJsValue("set"), runtime)) {
        // A missing get or set stays null; asFunction runs only on present values.
        val getter: Invokable? = descriptor.getProperty(toJsValue("get"), runtime)?.let { asFunction(it) }
        val setter: Invokable? = descriptor.getProperty(toJsValue("set"), runtime)?.let { asFunction(it) }
        PropertyAccessor.ResolvedProperty(getter, setter)
    } else {
        PropertyAccessor.SettableProperty(descriptor.getProperty(toJsValue("value"), runtime))
    }
    // The flag is the negation of the descriptor's writable value, so writable true stores false;
    // without writable, a present set gives null and otherwise false.
    val writableFlag: Boolean? = if (descriptor.hasProperty(toJsValue("writable"), runtime)) {
        !runtime.toBoolean(descriptor.getProperty(toJsValue("writable"), runtime))
    } else if (descriptor.hasProperty(toJsValue("set"), runtime)) {
        null
    } else {
        false
    }
    // Enumerable and configurable are negated the same way, and an absent key gives false.
    val enumerableFlag = if (descriptor.hasProperty(toJsValue("enumerable"), runtime))
        !runtime.toBoolean(descriptor.getProperty(toJsValue("enumerable"), runtime))
    else false
    val configurableFlag = if (descriptor.hasProperty(toJsValue("configurable"), runtime))
        !runtime.toBoolean(descriptor.getProperty(toJsValue("configurable"), runtime))
    else false
    // Flags go in the order enumerable, configurable, writable.
    target.setProperty(key, accessor, runtime, enumerableFlag, configurableFlag, writableFlag)
}
