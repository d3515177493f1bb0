package unnamed

import org.jetbrains.compose.resources.DrawableResource

/*
 * The other spelling of a drawable accessor (snake_case where DrawableResources.kt has camelCase),
 * and the namespaces some screens call the accessors through. Each returns the accessor it names.
 */
val Res.drawable.active_success_sim: DrawableResource get() = activeSuccessSim

val Res.drawable.cell_right_arrow: DrawableResource get() = cellRightArrow

val Res.drawable.connect_device_tips: DrawableResource get() = connectDeviceTips

val Res.drawable.contact_pick: DrawableResource get() = contactPick

val Res.drawable.device_setting_bg: DrawableResource get() = deviceSettingBg

val Res.drawable.device_setting_ble: DrawableResource get() = deviceSettingBle

val Res.drawable.device_setting_ble_disconnect: DrawableResource get() = deviceSettingBleDisconnect

val Res.drawable.device_setting_charging: DrawableResource get() = deviceSettingCharging

val Res.drawable.device_setting_contacts: DrawableResource get() = deviceSettingContacts

val Res.drawable.device_setting_instructions: DrawableResource get() = deviceSettingInstructions

val Res.drawable.device_setting_lock_pin: DrawableResource get() = deviceSettingLockPin

val Res.drawable.device_setting_reset: DrawableResource get() = deviceSettingReset

val Res.drawable.device_setting_status_power_green: DrawableResource get() = deviceSettingStatusPowerGreen

val Res.drawable.device_setting_status_power_red: DrawableResource get() = deviceSettingStatusPowerRed

val Res.drawable.device_setting_status_signal_blue: DrawableResource get() = deviceSettingStatusSignalBlue

val Res.drawable.device_setting_status_signal_green: DrawableResource get() = deviceSettingStatusSignalGreen

val Res.drawable.device_setting_status_signal_red: DrawableResource get() = deviceSettingStatusSignalRed

val Res.drawable.device_setting_update: DrawableResource get() = deviceSettingUpdate

val Res.drawable.device_setting_weixin: DrawableResource get() = deviceSettingWeixin

val Res.drawable.device_update_success: DrawableResource get() = deviceUpdateSuccess

val Res.drawable.device_w1: DrawableResource get() = deviceW1

val Res.drawable.nav_back: DrawableResource get() = navBack

val Res.drawable.send_message_compass: DrawableResource get() = sendMessageCompass

val Res.drawable.send_message_compass_for: DrawableResource get() = sendMessageCompassFor

val Res.drawable.send_message_compass_no_permission: DrawableResource get() = sendMessageCompassNoPermission

val Res.drawable.send_message_sheet_bg: DrawableResource get() = sendMessageSheetBg

val Res.drawable.send_message_sheet_fail: DrawableResource get() = sendMessageSheetFail

val Res.drawable.send_message_sheet_success: DrawableResource get() = sendMessageSheetSuccess

val Res.drawable.send_message_star_tips_0: DrawableResource get() = sendMessageStarTips0

val Res.drawable.send_message_star_tips_1: DrawableResource get() = sendMessageStarTips1

val Res.drawable.sheet_close: DrawableResource get() = sheetClose

val Res.drawable.sheet_success: DrawableResource get() = sheetSuccess

object DrawableResources {
    fun getBdStatusBarNone(): DrawableResource = Res.drawable.bdStatusBarNone

    fun getBdStatusBarWeak(): DrawableResource = Res.drawable.bdStatusBarWeak

    fun getBdStatusBarGood(): DrawableResource = Res.drawable.bdStatusBarGood

    fun getIconBattery(): DrawableResource = Res.drawable.iconBattery

    fun getBdBatteryCharging(): DrawableResource = Res.drawable.bdBatteryCharging

    fun activeBackground(drawables: Res.drawable): DrawableResource = drawables.activeBackground
}

object CompassDrawables {
    fun background(drawables: Res.drawable): DrawableResource = drawables.compassBackground

    fun close(drawables: Res.drawable): DrawableResource = drawables.compassClose

    fun dial(drawables: Res.drawable): DrawableResource = drawables.compassDial

    fun dialConfirmed(drawables: Res.drawable): DrawableResource = drawables.compassDialConfirmed

    fun pointer(drawables: Res.drawable): DrawableResource = drawables.compassPointer
}
