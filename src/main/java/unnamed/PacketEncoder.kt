package unnamed

/**
 * Adds no members beyond PacketEncoderBase; it only names the capability.
 */
interface PacketEncoder: PacketEncoderBase
