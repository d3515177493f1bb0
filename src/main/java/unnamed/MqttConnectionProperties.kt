/*
 * Holds connection and message properties as a mutable bag whose fields all start out unset. Each
 * single-valued property is a nullable field, and null means absent. Subscription identifiers and
 * user properties are lists, so they can hold repeated entries in order.
 */
package unnamed

/**
 * Numeric fields all use UInt, and nothing here checks their ranges or allowed values.
 */
class MqttConnectionProperties(
    var sessionExpiryInterval: UInt? = null,
    var receiveMaximum: UInt? = null,
    var authenticationMethod: String? = null,
    var responseTopic: String? = null,
    var correlationData: ByteArray? = null,
    val subscriptionIdentifier: MutableList<UInt> = mutableListOf(),
    var messageExpiryInterval: UInt? = null,
    var contentType: String? = null,
    var topicAliasMaximum: UInt? = null,
    var reasonString: String? = null,
    var willPayload: ByteArray? = null,
    var maximumPacketSize: UInt? = null,
    var willDelayInterval: UInt? = null,
    var payloadFormatIndicator: UInt? = null,
    var serverReference: String? = null,
    var assignedClientId: String? = null,
    var responseInformation: String? = null,
    var requestProblemInformation: UInt? = null,
    var serverKeepAlive: UInt? = null,
    var topicAlias: UInt? = null,
    var requestResponseInformation: UInt? = null,
    var retainAvailable: UInt? = null,

    val userProperty: MutableList<Pair<String, String>> = mutableListOf(),
    var maximumQos: UInt? = null,
    var wildcardSubscriptionAvailable: UInt? = null,
    var sharedSubscriptionAvailable: UInt? = null,
    var subscriptionIdentifierAvailable: UInt? = null,
) {
    /**
     * Appends rather than replaces, so the same name can occur several times and insertion order
     * is kept.
     */
    fun addUserProperty(property: Pair<String, String>) {
        userProperty += property
    }
}
