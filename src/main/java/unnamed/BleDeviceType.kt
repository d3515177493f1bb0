package unnamed

/** 蓝牙设备类型 (CCBTS) */
enum class BleDeviceType(override val value: Number, override val text: String) : ValueText {
    BLE(1, "蓝牙")
}
