package unnamed

/**
 * 固件升级状态 of the device update page. The "keep the device powered" hint shows while an update
 * is offered or running.
 */
enum class DeviceUpdateStatus {
    NONE,
    UPDATING,
    SUCCESS,
    FAILED;

    val isShowSubView: Boolean get() = this == NONE || this == UPDATING
}
