package unnamed

/**
 * 设备状态组合数据
 */
data class DeviceStatusCombineData(

    /**
     * 连接状态
     */
    var status: ConnectionState = ConnectionState.DISCONNECTED,

    /**
     * 信号等级
     */
    var signalLevel: SignalLevel = SignalLevel.NONE,

    /**
     * 电池电量
     */
    var battery: Int = 100,

    /**
     * 充电状态
     */
    var charging: Boolean = true,

    /**
     * 设备名
     */
    var name: String = "",

    ) {
}

/** The name the screens give the combined status. */
typealias DeviceStatusData = DeviceStatusCombineData
