/*
 * Packet encoder base that adds only an immutable version number, set at construction.
 */
package unnamed

abstract class BasePacketEncoder(val version: Int) : PacketEncoder
