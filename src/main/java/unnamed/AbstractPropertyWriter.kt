/*
 * Base for encoders that carry a fixed unsigned property identifier.
 */
package unnamed

abstract class AbstractPropertyWriter(val propertyIdentifier: UInt): PacketEncoder
