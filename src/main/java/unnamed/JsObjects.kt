/*
 * Holds the shared prototype, __proto__ and constructor keys, plus helpers that create named
 * native functions and wire prototype links between script objects.
 */
package unnamed

public val prototypeKey: JsValue = NodeFactory.createKey("prototype")
public val protoKey: JsValue = NodeFactory.createKey("__proto__")
public val constructorKey: JsValue =  NodeFactory.createKey("constructor")


public fun String.createFunction(
    vararg args: AttributeKey,
    body: Function3<Any?, *, *, Any?>
): ConversionFallback = AttributeKeys.createAttribute(*args, name = this, body = body)

/**
 * Turns each argument name into a key through params, which defaults to AttributeKeys.create, then
 * delegates to createFunction with this string as the name.
 */
public fun String.createFunctionFromNames(
    args: Array<String>,
    params: (String) -> AttributeKey = { AttributeKeys.create(it) },
    body: Function3<Any?, *, *, Any?>
): ConversionFallback = createFunction(*args.map(params).toTypedArray(), body = body)


public suspend fun defineConstructor(
    obj: JsObject,
    runtime: ScriptRuntime,
    proto: JsValue
) {
    // Objects for which isEnabled() is false get no __proto__ property.
    if(obj.isEnabled()) {
        obj.defineProperty(
            protoKey,
            PropertyAccessor2.SettableProperty(proto),
            runtime,
            false,
            false
        )
    }
}

public fun JsObjectImpl.setProtoProperty(
    proto: JsValue
) {
    if (isEnabled()) {
        setProperty(
            protoKey,
            PropertyAccessor2.SettableProperty(proto),
            false,
            false
        )
    }
}

/**
 * Makes a two-way link: proto gets a constructor property that points back at this, then this gets
 * proto as its prototype; a proto that is not a JsObjectImpl makes the cast throw before either
 * one is set.
 */
public fun JsObjectImpl.linkPrototype(proto: Any?) {
    (proto as JsObjectImpl).defineOwn(
        constructorKey,
        this,
        false,
        false,
        false
    )
    setProperty(
        prototypeKey,
        proto,
        false,
        false
    )
}
