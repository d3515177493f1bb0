/*
 * Implements a property-bag object for a script runtime. Values live in a BackedMap keyed by
 * JsValue, and each is wrapped in a FlaggedValue that pairs a PropertyAccessor2 with three
 * optional flags. Plain writes go through transfer, which applies the strict-mode read-only error
 * and the extensible switch, while defineOwnProperty, setOwnValue and setProperty replace entries
 * directly. Reads check own entries first and otherwise defer to the inherited implementation.
 * Enumeration helpers filter on isSelected() and resolve values through getProperty, so accessor
 * reads may run code.
 */
package unnamed

open class AbstractNode(
    private val name: String = "Object",
    properties: Map<JsValue, JsValue> = mutableMapOf()
) : ExtensibleObject, ScriptRuntime {
    /**
     * Each initial value becomes a FlaggedValue: accessors are kept as they are and anything else
     * is wrapped in a SettableProperty, so later reads and writes can always go through
     * value.getProperty and value.setProperty.
     */
    private val properties =
        BackedMap(properties.mapValues { (_, it) ->
            FlaggedValue(
                it as? PropertyAccessor2 ?: PropertyAccessor2.SettableProperty(
                    it
                )
            )
        }.toMutableMap())

    /**
     * Starts true; once false, transfer rejects keys that hasProperty does not report and silently
     * ignores writes to the proto key.
     */
    private var extensible = true

    /**
     * Replaces any existing entry outright, with no extensibility or flag check; configurable is
     * stored as the selected flag, enumerable as visible and writeable as writable.
     */
    fun defineOwnProperty(
        key: JsValue,
        value: JsValue,
        configurable: Boolean? = null,
        enumerable: Boolean? = null,
        writeable: Boolean? = null,
    ) {
        properties[key] = FlaggedValue(
            value as? PropertyAccessor2 ?: PropertyAccessor2.SettableProperty(value),
            writable = writeable,
            selected = configurable,
            visible = enumerable
        )
    }

    override fun getName(): String {
        return name
    }

    override fun getType(): String {
        return super.getType()
    }


    fun getBackedMap() = properties.getBackedMap()

    /**
     * Stores the value with all three flags null and skips every check that transfer makes,
     * including extensibility.
     */
    public fun setOwnValue(key: JsValue, value: JsValue) {
        properties[key] = FlaggedValue(
            value as? PropertyAccessor2 ?: PropertyAccessor2.SettableProperty(value), null, null, null
        )
    }

    open fun setExtensible(value: Boolean) {
        extensible = value
    }

    override fun isExtensible(): Boolean {
        return extensible
    }

    override suspend fun getOwnValue(key: JsValue): FlaggedValue? {
        return properties[key]
    }


    override fun onInit(xr: Runtime): Any? {
        return super.onInit(xr)
    }

    /**
     * Returns the BackedMap instance itself rather than a snapshot, so a caller holding it sees
     * later changes.
     */
    override suspend fun getStatus(): Any? {

        return properties
    }

    /**
     * Closing only turns extensibility off; existing entries stay readable and can still be
     * overwritten through transfer.
     */
    override fun close() {
        setExtensible(false)
    }

    /**
     * Looks only at own entries and never consults the inherited lookup.
     */
    override suspend fun evaluate(key: JsValue, xr: Runtime): Boolean {
        return properties.containsKey(key)
    }

    /**
     * An own entry under getProtoKey() takes precedence; otherwise the value comes from
     * getPrototype, which reads getPrototypeKey() from the realm's object constructor.
     */
    override suspend fun getDefaultValue(xr: Runtime): Any? {
        return if (properties.containsKey(getProtoKey())) {
            this[getProtoKey(), xr]
        } else {
            getPrototype(xr)
        }
    }

    /**
     * Deleting an absent key still reports true; only a present entry whose isEnabled() is false
     * blocks removal and returns false.
     */
    override suspend fun delete(key: JsValue, xr: Runtime): Boolean {
        if (properties.containsKey(key)) {
            // Non-configurable properties cannot be deleted
            if (properties[key]?.isEnabled() == false) return false
            properties.remove(key)
        }
        return true
    }

    override suspend fun invoke(key: JsValue, xr: Runtime): Boolean {
        val existingProperty = properties[key] ?: return false
        // A null isSelected() counts as true; only an explicit false gives false.
        return existingProperty.isSelected() != false
    }

    override suspend fun hasProperty(key: JsValue, xr: Runtime): Boolean {
        // Unlike invoke, an absent key is not simply false but is handed to the inherited
        // hasProperty.
        val existingProperty = properties[key] ?: return super.hasProperty(key, xr)
        return existingProperty.isSelected() != false
    }

    override suspend operator fun get(key: JsValue, xr: Runtime): Any? {

        // containsKey is tested first, so a key stored here always shadows the inherited lookup,
        // even when its accessor yields null.
        return if (properties.containsKey(key)) properties[key]?.value?.getProperty(xr)
        else super.get(key, xr)


    }


    open suspend fun getPrototype(xr: Runtime): Any? {
        val symbol = getPrototypeKey()

        return xr.realm().objectConstructor()[(symbol), (xr)]
    }

    /**
     * Checks run in a fixed order: the strict-mode read-only error first, then the extensibility
     * rules, and only then the write itself.
     */
    override suspend fun transfer(key: JsValue, value: JsValue, xr: Runtime) {
        val existingProperty: FlaggedValue? = properties[key]


        // In strict mode, writing a read-only property raises a TypeError
        if (existingProperty?.isVisible() == false && xr.isStrictMode()) {
            throw xr.realm().typeErrorConstructor()
                .construct(
                    argumentsOf(
                        "Cannot assign to read only property '$key' of object $this".toJsString()
                    ), xr
                ) as Throwable
        }


        // hasProperty is used rather than containsKey, so a key reported by the inherited
        // hasProperty may still be written when the object is not extensible.
        if (!isExtensible()) {
            if (!hasProperty(key, xr)) throw xr.realm().typeErrorConstructor()
                .construct(
                    argumentsOf(
                        "Cannot add property $key, object is not extensible".toJsString()
                    ), xr
                ) as Throwable
            // On a non-extensible object a write to the proto key is dropped without error.
            if (key == getProtoKey()) return
        }

        val currentProperty: FlaggedValue? = properties[key]
        if (currentProperty == null) {
            properties[key] = FlaggedValue(
                value as? PropertyAccessor2 ?: PropertyAccessor2.SettableProperty(value), null, null, null
            )
        } else {
            // Outside strict mode, a write to an entry whose isVisible() is false is dropped
            // silently; otherwise the accessor's setProperty performs the write.
            if (currentProperty.isVisible() == false) return
            currentProperty.value.setProperty(
                value,
                xr
            )
        }

    }

    override suspend fun setProperty(
        key: JsValue,
        value: PropertyAccessor2,
        xr: Runtime,
        configurable: Boolean?,
        enumerable: Boolean?,
        writeable: Boolean?,
    ) {
        val property = properties[key]

        // Read-only properties cannot be reassigned in strict mode
        if (property?.isVisible() == false && xr.isStrictMode()) {
            // Unlike transfer, this throws TypeErrorException directly instead of constructing one
            // through the realm.
            throw TypeErrorException("Cannot assign to read only property '$key' of object $this")
        }

        defineOwnProperty(key, value, configurable, enumerable, writeable)
    }

    /**
     * Each entry not excluded by isSelected() becomes a two-element list of key and resolved
     * value.
     */
    override suspend fun listItems(xr: Runtime): List<Any?> {
        // Key/value pairs of the enumerable properties
        return properties.mapNotNull { (key, value) ->
            if (value.isSelected() == false) null
            else listOf(key, value.value.getProperty(xr))
        }
    }


    override suspend fun listTools(xr: Runtime): List<Any?> {
        // Values of the enumerable properties
        return properties.filter { (_, value) -> value.isSelected() != false }
            .values
            .map { it.value.getProperty(xr) }
    }

    override fun toString(): String {

        // With the default name this gives "[object Object]"; a blank name gives "[object]".
        return if (getName().isNotBlank()) "[object ${getName()}]" else "[object]"
    }

    override suspend fun enumerateKeys(
        xr: Runtime,
        excludeSymbols: Boolean,
        enumerable: Boolean,
    ): List<JsValue> {
        // excludeSymbols drops JsSymbol keys, and enumerable drops entries whose isSelected() is
        // false; with both false, every key is kept.
        var keysMap = properties.filter { (key, value) ->
            !(excludeSymbols && key is JsSymbol) &&
                    !(enumerable && value.isSelected() == false)
        }.keys

        // Keys whose primitive value is a positive Long come first
        val groupedKeys = keysMap.groupBy { key ->
            val primitive = key?.onInit(xr)
            primitive is Long && primitive > 0L
        }
        // mapOf keeps insertion order, so the positive-Long group always comes before the rest,
        // even when it is empty.
        val orderedGroups = mapOf(
            true to (groupedKeys[true] ?: emptyList()),
            false to (groupedKeys[false] ?: emptyList())
        )

        // Within each group, order by rank, highest first
        return orderedGroups.flatMap { (_, keys) ->
            keys.sortedByDescending { key ->
                when {
                    // sortedByDescending is stable, so within a group NumberValue keys with values
                    // 3 and 10 come out as 10 then 3. String keys (-1) come before symbols (-2)
                    // and other keys (-3), and keys of equal rank keep their map order.
                    key is NumberValue && key.number.toLong() > 0 -> key.number.toLong()
                    key is NumberValue2 && key.value.toLong() > 0 -> key.value.toLong()
                    key is JsonStrings || key is TextValue -> -1L
                    key is JsSymbol -> -2L
                    else -> -3L
                }
            }
        }
    }


}
