package unnamed

/**
 * JSON 字符串对应的数据键。
 */
class JsonStringKey(
    /** 持有的 `jsonString` 字符串。 */
    val jsonString: String
) : JsonParsers {
    /**
     * The key holds only the string's hashCode, so two different strings can share a key even when
     * equals is false.
     */
    override val key get() = keyOf(jsonString)

    override suspend fun encode(): Any = encodeJson(jsonString)

    /**
     * This is consistent with equals because both use only jsonString.
     */
    override fun hashCode(): Int = hashOf(jsonString)

    override fun equals(other: Any?): Boolean = isEqual(jsonString, other)

    override fun toString(): String = describe(jsonString)

    companion object {
        /** 通过JSON字符串，实例化一个基于 [JsonStringKey] 的实例。 */
        fun of(jsonString: String) = JsonStringKey(
            validate(jsonString)
        )

        /** 构造前对 [jsonString] 的处理，当前原样返回。 */
        private fun validate(jsonString: String): String {
            return jsonString
        }

        /**
         * 判断 [property] 与传入的 [seed] 是否相同：
         * [seed] 须为 [JsonStringKey]，且持有相同的字符串。
         */
        fun isEqual(property: String, seed: Any?) = when {
            // Null and any other type compare unequal.
            seed !is JsonStringKey -> false
            property != seed.jsonString -> false
            else -> true
        }

        /** 当前对象的唯一编码，规则： `string_${jsonString.hashCode()}`。 */
        fun keyOf(property: String) = "string_${property.hashCode()}"

        /** 当前对象属性的 Hash 值。 */
        fun hashOf(property: String) = property.hashCode()

        /** 将字符串交给 [Composition] 处理后返回。 */
        suspend fun encodeJson(property: String) = Composition.parseJson(property)

        /** 对当前类的对象进行描述。 */
        fun describe(property: String) = "JsonString(jsonString='$property')"
    }
}
