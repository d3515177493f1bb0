/*
 * Adapts a single FormatDirective into a FormatItem by forwarding both format config and operation
 * sequence to it; equality and hash depend only on that directive, so wrappers of equal directives
 * are interchangeable.
 */
package unnamed

class BasicFormatStructure(val directive: FormatDirective) : FormatItem {
    override fun formatConfig(): FormatConfig {
        return directive.formatConfig()
    }

    override fun operationSequence(): OperationSequence {
        return directive.operationSequence()
    }

    override fun equals(other: Any?): Boolean {
        return other is BasicFormatStructure && directive == other.directive
    }

    override fun hashCode(): Int {
        return this.directive.hashCode()
    }

    override fun toString(): String {
        return "BasicFormatStructure($directive)"
    }
}
