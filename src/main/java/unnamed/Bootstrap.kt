/*
 * Runs a background collector that watches received protocols for BDTCI and BDTXR wrappers and
 * takes their text content. It then re-emits every embedded message it can parse as a received
 * protocol in its own right. For that content, PatternRegistry supplies factories paired with
 * candidate strings. A fresh instance from each factory tries each of its candidates, and each
 * successful parse goes back through Clients carrying the wrapper's hub and wire. deviceConfig and
 * settings are fixed values held for other code.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

object Bootstrap {
    val deviceConfig = DeviceConfig("0000001")
    val settings = NetworkSettings("10000001", Channel2.LF1, false)
    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the scope or its other
     * children.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Each call launches another collector on the same flow, so calling it twice re-emits every
     * parsed candidate twice.
     */
    fun launchCollection() {
        scope.launch {
            // 将BDTCI/BDTXR报文中的内容解析为具体协议后重新分发
            Clients.receivedProtocolView
                .filter { it.protocol is BdtciPacket || it.protocol is BdtxrMessage }
                .collect {
                    val protocol = it.protocol
                    // The filter above admits only the two wrapper types, so the empty-string
                    // branch serves only to make the when exhaustive.
                    val data = when (protocol) {
                        is BdtciPacket -> protocol.content
                        is BdtxrMessage -> protocol.content
                        else -> ""
                    }
                    val entries = PatternRegistry.candidatesFor(data)
                    for ((key, candidates) in entries) {
                        for (candidate in candidates) {
                            // A new instance is built per candidate, so state left by a failed
                            // parse never carries into the next attempt.
                            val parsed = key()
                            // Only candidates that parse are re-emitted, with the candidate string
                            // as the message and the wrapper's hub and wire kept.
                            if (parsed.parse(candidate)) {
                                Clients.emitReceivedProtocol(
                                    hub = it.hub,
                                    wire = it.wire,
                                    message = candidate,
                                    protocol = parsed
                                )
                            }
                        }
                    }
                }
        }

    }
}
