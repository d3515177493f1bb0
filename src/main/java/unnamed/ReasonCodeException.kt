/*
 * Exception that carries an MQTT 5 reason code and uses its string form as the message.
 */
package unnamed

import io.github.davidepianca98.mqtt.packets.mqttv5.ReasonCode

public class ReasonCodeException (
    @Suppress("unused")
    public val reasonCode: ReasonCode
) : Exception(reasonCode.toString())
