package unnamed

/**
 * Keeps a single shared map from regex pattern strings to message factories, and registering the
 * same pattern again replaces its factory.
 */
object RegexHandlerRegistry {
    private val handlers: MutableMap<String, () -> Message> = mutableMapOf()

    /**
     * Compiles each pattern anew on every call. Each matching pattern yields its factory paired
     * with a lazy sequence of all matched substrings.
     */
    fun matchHandlers(str: String) = handlers.filter { (reg, _) ->
        reg.toRegex().containsMatchIn(str)
    }.map { (reg, process) ->
        process to reg.toRegex().findAll(str).map { it.value }
    }

    fun registerHandler(regStr: String, newInstant: () -> Message) {
        handlers[regStr] = newInstant
    }

    fun register(regStr: String, newInstant: () -> Message) = registerHandler(regStr, newInstant)
}
