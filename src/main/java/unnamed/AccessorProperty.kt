/*
 * Pairs a PropertyAccessor with a name, defaulting to the accessor's, plus an optional default
 * value and converter.
 */
package unnamed

internal class AccessorProperty(
    override val accessor: PropertyAccessor,
    override val name: String = accessor.name,
    override val defaultValue: Any? = null,
    override val converter: Converter? = null
) : PropertyBase()
