package unnamed

/**
 * The reply sentences of the device link's own requests (version, SIM card, lock PIN, mailbox,
 * power), each mapped to the class that parses it. The patterns are the ones GnssSentenceKt
 * registers for these sentences; the registry keeps one handler per pattern, so registering both
 * gives one parse per sentence.
 */
object SentenceRegistrations {
    @JvmStatic
    fun register(registry: RegexHandlerRegistry) {
        registry.registerHandler("\\\$BDVER,\\d+,[^,]+,[^\\*]+\\*[0-9A-Fa-f]{2}") { VersionInfo() }
        registry.registerHandler("\\\$BDNCR,\\+?\\d*,\\d*,[0-9A-Fa-f]*,\\d*\\*[0-9A-Fa-f]{2}") { SimCardInfo() }
        registry.registerHandler("\\\$BDPIN,[12],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { BdpinResponse() }
        registry.registerHandler("\\\$BDMBX,[01],[01],(\\d{11})?,[0-9A-Fa-f]*,[^\\*]*\\*[0-9A-Fa-f]{2}") { BdmbxQueryResult() }
        registry.registerHandler("\\\$BDPOW,\\d+,\\d,-?\\d+,\\d+,-?\\d+,\\d+\\*[0-9A-Fa-f]{2}") { BatteryStatus() }
    }
}
