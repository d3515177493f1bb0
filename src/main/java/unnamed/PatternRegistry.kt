package unnamed

/**
 * Registry of the frames carried as hex text inside BDTCI/BDTXR: each pattern is tried on the
 * payload and its factory gives a fresh frame to parse the matched text.
 */
object PatternRegistry {
    private val patterns: MutableMap<String, () -> Message> = mutableMapOf()

    fun register(pattern: String, factory: () -> Message) {
        // Registering the same pattern again replaces its earlier factory.
        patterns[pattern] = factory
    }

    fun addPattern(pattern: String, factory: () -> Message) = register(pattern, factory)

    /** Every factory whose pattern occurs in [data], with the matched texts. */
    fun candidatesFor(data: String): List<Pair<() -> Message, List<String>>> =
        patterns.mapNotNull { (pattern, factory) ->
            val found = pattern.toRegex().findAll(data).map { it.value }.toList()
            if (found.isEmpty()) null else factory to found
        }
}
