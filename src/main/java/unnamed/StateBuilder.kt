/*
 * Creates a JsonFormat by running builderAction on a JsonBuilder seeded from an existing format.
 */
package unnamed

public inline fun build(from: AbstractTextFormat = AbstractTextFormat.Default, builderAction: JsonBuilder.() -> Unit): AbstractTextFormat {
    val builder = JsonBuilder(from)
    builder.builderAction()
    return JsonFormat(builder.build(), builder.serializersModule())
}
