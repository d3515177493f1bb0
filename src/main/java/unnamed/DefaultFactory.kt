/*
 * Adds a companion factory that returns a new DefaultBinaryPayload.
 */
package unnamed

fun BinaryPayload.Companion.create(): BinaryPayload = DefaultBinaryPayload()
