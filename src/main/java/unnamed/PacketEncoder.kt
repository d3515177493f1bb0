package unnamed

import io.github.davidepianca98.mqtt.packets.mqttv5.MQTTSerializer

/**
 * Adds no members beyond MQTTSerializer; it only names the capability.
 */
interface PacketEncoder: MQTTSerializer
