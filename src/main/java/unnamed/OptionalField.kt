/*
 * Formats an optional part: the text onZero stands in for the inner format when its fields hold
 * their default values. FieldValue pairs each field that the inner format uses with that field's
 * default. toSchema turns those pairs into a predicate that chooses between onZero and the inner
 * format. toDescriptor turns them into a step that writes the defaults back after onZero is
 * matched.
 */
package unnamed

class OptionalField(private val onZero: String, val format: FormatSpec) : FormatItem {
    /**
     * Pairs a field's accessor with its default; entries holds one per distinct field, so a field
     * used twice is reset only once.
     */
    internal class FieldValue(val field: PropertyAccessor, val value: Any) {
        companion object Factory {
            /**
             * Throws IllegalArgumentException for a field with a null default, so building an
             * OptionalField fails when any field in the format lacks one.
             */
            fun of(field: FieldDef) = FieldValue(
                field = field.accessor(),
                value = field.defaultValue ?: throw IllegalArgumentException(
                    "The field '${field.name}' does not define a default value"
                ),
            )
        }
    }

    // This is what will be prepopulated if the data is missing
    private val entries = fieldDirectives(format).map { it.field }.distinct().map(FieldValue::of)

    override fun toSchema(): FormatSchema<Unit> {
        val fmt = format.toSchema()
        val nonZero =
            PredicateFactory.create(entries.map { PropertyEqualsPredicate(it.value, PropertyGetter(it.field)) })
        // When the combined predicate is AlwaysTrueFilter, onZero is always written and the pair
        // list is skipped.
        if (nonZero is AlwaysTrueFilter) {
            return TextAppender(onZero)
        }
        // Pairs are tried in order: onZero when every field check passes, otherwise
        // AlwaysTrueFilter hands the value to the inner format.
        return PairedFormat(
            listOf(
                nonZero::test to TextAppender<Any>(onZero),
                AlwaysTrueFilter::test to fmt,
            )
        )
    }

    /**
     * Two branches follow: the inner format's descriptor, and a tree of the onZero text followed
     * by a step that sets every field to its default.
     */
    override fun toDescriptor() = OperationSequence(
        operations = emptyList(),
        followedBy = listOf(
            format.toDescriptor(),
            buildTree(
                listOf(
                    TextFormat(onZero).toDescriptor(),
                    OperationSequence(
                        operations = if (entries.isNotEmpty()) listOf(ErrorMarker { obj ->
                            for (entry in entries)
                                entry.field.set(obj, entry.value)
                        }) else emptyList(),
                        followedBy = emptyList(),
                    ),
                )
            ),
        )
    )

    /**
     * Equality uses only onZero and format, because entries is derived from format.
     */
    override fun equals(other: Any?) =
        other is OptionalField && onZero == other.onZero && format == other.format

    override fun hashCode() = 31 * onZero.hashCode() + format.hashCode()

    override fun toString() = "Optional($onZero, $format)"
}
