@file:OptIn(InternalResourceApi::class)

package unnamed

import kotlin.Lazy
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/*
 * Drawables the screens name that DrawableResources.kt does not define, in the same form: id
 * "drawable:" + the file's base name, one default item for the whole file.
 */
private val activeBackgroundLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:active_background",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/active_background.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.activeBackground: DrawableResource by activeBackgroundLazy

private val activePreBackgroundLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:active_pre_background",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/active_pre_background.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.activePreBackground: DrawableResource by activePreBackgroundLazy

private val coinBannerLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:coin_banner",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/coin_banner.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.coinBanner: DrawableResource by coinBannerLazy

private val compassBackgroundLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:compass_background",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/compass_background.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.compassBackground: DrawableResource by compassBackgroundLazy

private val compassCloseLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:compass_close",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/compass_close.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.compassClose: DrawableResource by compassCloseLazy

private val compassDialLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:compass_dial",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/compass_dial.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.compassDial: DrawableResource by compassDialLazy

private val compassDialConfirmedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:compass_dial_confirmed",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/compass_dial_confirmed.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.compassDialConfirmed: DrawableResource by compassDialConfirmedLazy

private val compassPointerLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:compass_pointer",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/compass_pointer.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.compassPointer: DrawableResource by compassPointerLazy

private val deviceImageLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_image",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_image.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceImage: DrawableResource by deviceImageLazy

private val device_searchLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_search",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_search.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_search: DrawableResource by device_searchLazy

private val device_setting_carrier_infoLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_carrier_info",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_carrier_info.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_setting_carrier_info: DrawableResource by device_setting_carrier_infoLazy

private val device_setting_disconnectLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_disconnect",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_disconnect.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_setting_disconnect: DrawableResource by device_setting_disconnectLazy

private val device_setting_switch_deviceLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_switch_device",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_switch_device.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_setting_switch_device: DrawableResource by device_setting_switch_deviceLazy

private val device_setting_tipsLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_tips",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_tips.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_setting_tips: DrawableResource by device_setting_tipsLazy

private val device_setting_wifi_offLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_wifi_off",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_wifi_off.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_setting_wifi_off: DrawableResource by device_setting_wifi_offLazy

private val device_setting_wifi_onLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_wifi_on",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_wifi_on.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_setting_wifi_on: DrawableResource by device_setting_wifi_onLazy

private val device_update_failedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_update_failed",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_update_failed.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_update_failed: DrawableResource by device_update_failedLazy

private val device_update_newLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_update_new",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_update_new.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_update_new: DrawableResource by device_update_newLazy

private val device_update_notLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_update_not",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_update_not.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.device_update_not: DrawableResource by device_update_notLazy

private val home_emptyLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_empty",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/home_empty.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.home_empty: DrawableResource by home_emptyLazy

private val ic_closeLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:ic_close",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/ic_close.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.ic_close: DrawableResource by ic_closeLazy

private val ic_locationLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:ic_location",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/ic_location.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.ic_location: DrawableResource by ic_locationLazy

private val ic_settingLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:ic_setting",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/ic_setting.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.ic_setting: DrawableResource by ic_settingLazy

private val ic_status_doneLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:ic_status_done",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/ic_status_done.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.ic_status_done: DrawableResource by ic_status_doneLazy

private val ic_status_pendingLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:ic_status_pending",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/ic_status_pending.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.ic_status_pending: DrawableResource by ic_status_pendingLazy

private val ic_tipLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:ic_tip",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/ic_tip.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.ic_tip: DrawableResource by ic_tipLazy

private val pullSheetBackgroundLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:pull_sheet_background",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/pull_sheet_background.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.pullSheetBackground: DrawableResource by pullSheetBackgroundLazy

private val pullSheetCloseLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:pull_sheet_close",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/pull_sheet_close.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.pullSheetClose: DrawableResource by pullSheetCloseLazy

private val pull_message_send_failLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:pull_message_send_fail",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/pull_message_send_fail.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.pull_message_send_fail: DrawableResource by pull_message_send_failLazy

private val pull_message_send_successLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:pull_message_send_success",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/pull_message_send_success.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.pull_message_send_success: DrawableResource by pull_message_send_successLazy

private val pull_message_waitLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:pull_message_wait",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/pull_message_wait.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.pull_message_wait: DrawableResource by pull_message_waitLazy

private val pull_message_wait_contentLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:pull_message_wait_content",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/pull_message_wait_content.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.pull_message_wait_content: DrawableResource by pull_message_wait_contentLazy

private val pull_message_wait_no_permissionLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:pull_message_wait_no_permission",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/pull_message_wait_no_permission.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.pull_message_wait_no_permission: DrawableResource by pull_message_wait_no_permissionLazy

private val send_message_sheet_closeLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_sheet_close",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_sheet_close.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.send_message_sheet_close: DrawableResource by send_message_sheet_closeLazy
