package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The device state as the screens read it: a view over [StatusRepository]'s cached reports
 * (version, SIM card, beams, position, battery) and its connection flow.
 */
object DeviceStatusRepository {
    val instance: DeviceStatusRepository get() = this
    @get:JvmName("instanceAlias") val Instance: DeviceStatusRepository get() = this
    @JvmName("instanceOf") fun getInstance() = this

    private val scope = ScopeFactory.create(DispatcherProvider.background().plus(JobFactory.newJob()))

    val connectionState: StateFlow<ConnectionState> = StatusRepository.statusFlow
        .map { if (it) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED }
        .stateIn(scope, SharingStarted.Eagerly, ConnectionState.DISCONNECTED)

    @JvmName("connectionStateOf") fun getConnectionState() = connectionState

    /** BDVER: version code, version and serial number. */
    val versionInfo get() = StatusRepository.versionState

    /** The SIM card in the device (BDICI): number, IMSI, ICCID, IMEI. */
    val simCardState get() = StatusRepository.simCardState

    /** The device's own report of its model (BDSBI). */
    val sbiInfoFlow: StateFlow<SbiInfo> = Clients.receivedProtocolView
        .map { it.protocol }.filterIsInstance<SbiInfo>()
        .stateIn(scope, SharingStarted.Eagerly, SbiInfo())

    /** Beam tracking (BDPWI) and the signal level drawn from it. */
    val beamTrackingState get() = StatusRepository.beamTrackingState
    val signalLevelFlow: StateFlow<SignalLevel> = StatusRepository.beamTrackingState
        .map { SignalLevel.of(it) }
        .stateIn(scope, SharingStarted.Eagerly, SignalLevel.NONE)
    /**
     * Bits one text message (CCMSG) may carry; the send budgets are (score - 37 a receiver - 32 with
     * location) / 16 a unit. No sentence of the code reports the card's capacity, so this holds the
     * capacity the chat screen's own default budget gives (18 units with a location attached:
     * 37 + 32 + 18 * 16 = 357).
     */
    val scoreFlow: StateFlow<Int> = MutableStateFlow(357)
    fun compassFlow(): StateFlow<SignalLevel> = signalLevelFlow

    /** The device's position fix (BDGGA); "connected" once it has a fix. */
    val positionState get() = StatusRepository.positionState
    val hasFixFlow: StateFlow<Boolean> = StatusRepository.positionState
        .map { it.status != FixStatus.S0 }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /** Battery percentage and charging (BDBAT). */
    val batteryFlow: StateFlow<Int> = StatusRepository.batteryState
        .map { it.battery }
        .stateIn(scope, SharingStarted.Eagerly, 0)
    val chargingFlow: StateFlow<Boolean> = StatusRepository.batteryState
        .map { it.powerStatus == PowerStatus.CHARGING }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /** Everything the status bar shows, with the remembered device's name. */
    val connectionInfoFlow: StateFlow<DeviceStatusData> = combine(
        connectionState, signalLevelFlow, batteryFlow, chargingFlow,
        RemoteRegistry.secondary.flow()
    ) { state, signal, battery, charging, device ->
        DeviceStatusData(state, signal, battery, charging, device.name)
    }.stateIn(scope, SharingStarted.Eagerly, DeviceStatusData())
    val status get() = connectionInfoFlow
    @JvmName("connectionInfoFlowOf") fun getConnectionInfoFlow() = connectionInfoFlow

    /** Starts the status collectors (and the protocol registrations they need). */
    fun initialize() {
        StatusRepository.statusFlow
    }

    /** After a connect: sets the device clock, reads the SIM card and turns the status reports on. */
    suspend fun sync() {
        StatusRepository.syncTime()
        StatusRepository.queryCardInfo()
        StatusRepository.sendRefresh(RefreshType.ALL, true)
    }

    /** Disconnects the device. */
    fun stop() {
        BleConnector.clear()
    }

    /** Drops the cached reports. */
    fun clear() {
        StatusRepository.resetStates()
    }
}
