/*
 * Provides one shared Json instance, built lazily on first access, that pretty-prints output and
 * parses leniently while ignoring unknown keys.
 */
package unnamed

import kotlinx.serialization.json.Json

public object JsonDefaults {

    public val DEFAULT_JSON: Lazy<Json> = lazy { createDefaultJson() }

    private fun createDefaultJson(): Json = Json {
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
    }

    public val defaultJson: Json get() = DEFAULT_JSON.value
}
