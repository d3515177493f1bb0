/*
 * Text is either a plain string or a template made from a list of parts.
 */
package unnamed

interface TextValue3 {
    @JvmInline
    value class Str(val value: String) : TextValue3
    @JvmInline
    value class Template(val value: List<Any>) : TextValue3
}
