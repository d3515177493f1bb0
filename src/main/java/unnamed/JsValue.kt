/*
 * Gives script values their default behaviour. Most defaults return fixed placeholders.
 * getProperty instead searches the value returned by toStringAsync and passes the found value
 * through resolveJsObject. hasProperty builds on getProperty, so overriding getProperty changes
 * both.
 */
package unnamed

sealed interface JsValue {
    fun getType(): String = "object"
    suspend fun keys(context: Runtime, callEnv: Boolean = true, toPrimitive: Boolean = true): Any? =
        emptyList<Any?>()

    suspend fun toStringAsync(context: Runtime): Any? = undefined
    fun toBooleanValue(runtime: Runtime): Any? = this


    /**
     * 默认返回 true，子类可重写。
     */
    suspend fun callWith(key: JsValue, context: Runtime): Any? = true

    /**
     * 获取对象属性值
     * "__proto__" 返回原型，其余键在原型上查找。
     * 子类重写此方法以实现自定义属性访问逻辑。
     *
     *
     * @param key 属性键
     * @param context 执行属性访问的上下文
     */
    suspend fun getProperty(key: JsValue, context: Runtime): Any? {
        // For the "__proto__" key, the resolved toStringAsync result itself is returned rather
        // than searched; a null result gives null.
        if (key == context["__proto__"]) {
            val propertyValue = toStringAsync(context) as JsValue?
            return resolveJsObject(propertyValue ?: return null, context)
        } else {
            // Other keys are looked up on the toStringAsync result; with the default undefined,
            // lookup yields undefined.
            val string = toStringAsync(context) as JsValue?
            val propertyValue: JsValue? = when (string) {
                is undefined, null -> undefined
                else -> string.getProperty(key, context) as JsValue?
            }
            val result: JsValue? = propertyValue;
            if (result == null) return null
            return resolveJsObject(result,context )
        }
    }

    // 属性值不是 undefined 时返回 true
    suspend fun hasProperty(key: JsValue, context: Runtime): Boolean {
        val get = getProperty(key, context)
        return get != undefined
    }

}
