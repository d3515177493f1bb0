package unnamed

import kotlinx.coroutines.flow.FlowCollector

object StatusFlowCollector : FlowCollector<ChannelProtocolData> {
    override suspend fun emit(value: ChannelProtocolData) {
        // The latest message of each type overwrites its state. Other protocol types are ignored.
        when (val protocol = value.protocol) {
            is BeamTrackingStatus -> StatusRepository.sessionState.value = protocol
            is BatteryStatus -> StatusRepository.deviceState.value = protocol
            is GgaPosition -> StatusRepository.statisticsState.value = protocol
            is VersionInfo -> StatusRepository.configState.value = protocol
            is SimCardInfo -> StatusRepository.proxyState.value = protocol
        }
    }
}
