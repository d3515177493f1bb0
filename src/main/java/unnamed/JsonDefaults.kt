package unnamed

public object JsonDefaults {

    /**
     * Built on first access only, then the same instance is shared by every later call.
     */
    public val DEFAULT_JSON: Lazy<AbstractTextFormat> = lazy { createDefaultJson() }

    private fun createDefaultJson(): AbstractTextFormat = Json {
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
    }

    public fun getDefaultJson(): AbstractTextFormat = DEFAULT_JSON.value
}
