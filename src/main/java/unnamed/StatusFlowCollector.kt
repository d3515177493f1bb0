/*
 * Routes each received protocol payload, by its runtime type, into the matching StatusRepository
 * state holder, overwriting the previous value. Payloads of any other type are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object StatusFlowCollector : FlowCollector<ChannelProtocolData> {
    override suspend fun emit(value: ChannelProtocolData) {
        when (val protocol = value.protocol) {
            is BeamTrackingStatus -> StatusRepository.beamTrackingState.value = protocol
            is BatteryStatus -> StatusRepository.batteryState.value = protocol
            is GgaPosition -> StatusRepository.positionState.value = protocol
            is VersionInfo -> StatusRepository.versionState.value = protocol
            is SimCardInfo -> StatusRepository.simCardState.value = protocol
        }
    }
}
