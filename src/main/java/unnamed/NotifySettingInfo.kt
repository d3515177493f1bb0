/*
 * Mutable holder for the write and notify UUID strings of server and characteristic, each empty by
 * default.
 */
package unnamed

data class NotifySettingInfo(var serverWriteUuid: String = "", var characteristicWriteUuid: String = "", var serverNotifyUuid: String = "", var characteristicNotifyUuid: String = "") {

    /**
     * Complete only when all four strings are non-empty; their format is not checked.
     */
    val isComplete: Boolean
        get() = serverWriteUuid.isNotEmpty() && characteristicWriteUuid.isNotEmpty() && serverNotifyUuid.isNotEmpty() && characteristicNotifyUuid.isNotEmpty()

    /**
     * Overwrites this instance in place, so existing references see the copied values.
     */
    fun copyFrom(other: NotifySettingInfo) {
        serverWriteUuid = other.serverWriteUuid
        characteristicWriteUuid = other.characteristicWriteUuid
        serverNotifyUuid = other.serverNotifyUuid
        characteristicNotifyUuid = other.characteristicNotifyUuid
    }
}
