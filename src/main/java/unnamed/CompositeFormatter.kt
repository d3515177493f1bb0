/*
 * Sends one append call to every formatter in the list, in list order, all writing into the same
 * builder.
 */
package unnamed

class CompositeFormatter(val formatters: List<FormatConfig>) : FormatConfig {
    override fun append(value: Any?, builder: Appendable, isUpper: Boolean) {
        formatters.forEach { formatter ->
            formatter.append(value, builder, isUpper)
        }
    }
}
