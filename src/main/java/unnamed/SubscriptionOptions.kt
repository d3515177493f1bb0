/*
 * MQTT subscribe options that default to at-most-once QoS, with all flags off and retain handling
 * 0.
 */
package unnamed

import io.github.davidepianca98.mqtt.packets.Qos

data class SubscriptionOptions(
    val qos: Qos = Qos.AT_MOST_ONCE,
    val noLocal: Boolean = false,
    val retainedAsPublished: Boolean = false,
    val retainHandling: UInt = 0u
)
