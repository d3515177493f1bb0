/*
 * Builds the app's drawable catalogue for Compose Multiplatform resources. For each image, a
 * top-level Lazy constructs a DrawableResource the first time it is read, and an extension
 * property on AppResources.DrawableRes hands that cached object to callers. A DrawableResource
 * couples an id string with a set of ResourceItem candidates, each a qualifier set plus a path
 * under the packaged composeResources folder. Six images also ship zh-HK and zh-MO copies beside
 * their unqualified default, and the library chooses among the three; the rest carry a single
 * unqualified item. The file-wide opt-in to InternalResourceApi covers the resource constructors
 * called throughout.
 */
@file:OptIn(InternalResourceApi::class)

package unnamed

import kotlin.Lazy
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem

/**
 * The default lazy mode is synchronized, so even concurrent first reads run this block once, and
 * every later read returns the stored DrawableResource without rebuilding it.
 */
val activeSuccessSimLazy: Lazy<DrawableResource> = lazy {
    // The id is "drawable:" followed by the file's base name in snake_case, while the Kotlin names
    // are camelCase, so renaming the Kotlin property changes neither the id nor the file that gets
    // loaded.
    DrawableResource(
        "drawable:active_success_sim",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/active_success_sim.png",
                -1, -1
            ),
        )
    )
}

/**
 * Extension properties cannot have an initializer or backing field, which is why the cached object
 * sits in the separate top-level Lazy; `by` forwards each read to Lazy's getValue, which returns
 * its value.
 */
val AppResources.DrawableRes.activeSuccessSim: DrawableResource by activeSuccessSimLazy

/**
 * Files ending in .png are bitmap assets and the .xml ones elsewhere are vector documents, yet
 * both are wrapped in the same DrawableResource type, so only the path tells them apart.
 */
val avatarCommandPlatformLazy: Lazy<DrawableResource> = lazy {
    // The compiler does not check that the path names a packaged file, so a misspelt directory or
    // file name here still compiles.
    DrawableResource(
        "drawable:avatar_command_platform",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/avatar_command_platform.png",
                -1, -1
            ),
        )
    )
}

/**
 * Lazy's getValue ignores the receiver, so every AppResources.DrawableRes receiver sees the same
 * cached DrawableResource through this property.
 */
val AppResources.DrawableRes.avatarCommandPlatform: DrawableResource by avatarCommandPlatformLazy

/**
 * If this block threw, the synchronized Lazy would stay uninitialized and run the block again on
 * the next read instead of caching the failure.
 */
val avatarPhoneLazy: Lazy<DrawableResource> = lazy {
    // Path layout: the shared composeResources prefix, then the drawable directory, then the file
    // name with its extension; the id above keeps only the base file name.
    DrawableResource(
        "drawable:avatar_phone",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/avatar_phone.png",
                -1, -1
            ),
        )
    )
}

/**
 * Kotlin evaluates a delegate expression once, when the property is initialized, so this accessor
 * keeps a reference to avatarPhoneLazy itself rather than looking the name up again on later
 * reads.
 */
val AppResources.DrawableRes.avatarPhone: DrawableResource by avatarPhoneLazy

/**
 * This is the first vector asset in the list; replacing bd_battery_charging.xml with a bitmap
 * means changing the extension in this path too, because the path names the exact file.
 */
val bdBatteryChargingLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:bd_battery_charging",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/bd_battery_charging.xml",
                -1, -1
            ),
        )
    )
}

/**
 * Callers receive a descriptor holding the id and candidate paths, not decoded pixels; turning it
 * into something drawable is left to the resource loading APIs.
 */
val AppResources.DrawableRes.bdBatteryCharging: DrawableResource by bdBatteryChargingLazy

/**
 * An empty qualifier set places no conditions on the item, so this lone candidate acts as the
 * default for whatever language and region are active.
 */
val bdConnectedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:bd_connected",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/bd_connected.xml",
                -1, -1
            ),
        )
    )
}

/**
 * bdConnected, bdConnecting and bdDisconnected each have their own Lazy, so reading one of them
 * builds only that resource and leaves the other two unbuilt.
 */
val AppResources.DrawableRes.bdConnected: DrawableResource by bdConnectedLazy

val bdConnectingLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:bd_connecting",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/bd_connecting.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.bdConnecting: DrawableResource by bdConnectingLazy

val bdDisconnectedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:bd_disconnected",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/bd_disconnected.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.bdDisconnected: DrawableResource by bdDisconnectedLazy

/**
 * This is the first regionalised resource: three items share the file name bd_status_bar_good but
 * sit in drawable-zh-rHK, drawable-zh-rMO and plain drawable, and each directory matches the
 * qualifiers beside it.
 */
val bdStatusBarGoodLazy: Lazy<DrawableResource> = lazy {
    // With the device set to Chinese in Hong Kong, the first item's language and region qualifiers
    // both match; with English in the United States neither regional item matches, which leaves
    // only the unqualified third item.
    DrawableResource(
        "drawable:bd_status_bar_good",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("HK"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rHK/bd_status_bar_good.xml",
                -1, -1
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("MO"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rMO/bd_status_bar_good.xml",
                -1, -1
            ),
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/bd_status_bar_good.xml",
                -1, -1
            ),
        )
    )
}

/**
 * Callers get one DrawableResource that covers all three variants; the HK, MO or default file is
 * chosen when the resource is resolved, so a locale change needs no new object from this cache.
 */
val AppResources.DrawableRes.bdStatusBarGood: DrawableResource by bdStatusBarGoodLazy

/**
 * To add another region, such as a zh-TW copy, add a fourth ResourceItem with
 * LanguageQualifier("zh"), RegionQualifier("TW") and its own path; the accessor line needs no
 * change.
 */
val bdStatusBarNoneLazy: Lazy<DrawableResource> = lazy {
    // setOf builds an insertion-ordered set, so iterating these items visits HK, then MO, then the
    // default, in the order written.
    DrawableResource(
        "drawable:bd_status_bar_none",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("HK"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rHK/bd_status_bar_none.xml",
                -1, -1
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("MO"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rMO/bd_status_bar_none.xml",
                -1, -1
            ),
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/bd_status_bar_none.xml",
                -1, -1
            ),
        )
    )
}

/**
 * The good, none and weak status-bar resources share an identical qualifier layout, but a region
 * added to one is not picked up by the other two unless their item sets are edited as well.
 */
val AppResources.DrawableRes.bdStatusBarNone: DrawableResource by bdStatusBarNoneLazy

/**
 * The trailing commas inside the qualifier sets and after the last item are legal Kotlin and add
 * no extra elements.
 */
val bdStatusBarWeakLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:bd_status_bar_weak",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("HK"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rHK/bd_status_bar_weak.xml",
                -1, -1
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("MO"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rMO/bd_status_bar_weak.xml",
                -1, -1
            ),
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/bd_status_bar_weak.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.bdStatusBarWeak: DrawableResource by bdStatusBarWeakLazy

/**
 * Worked mapping: cell_right_arrow.xml becomes the id drawable:cell_right_arrow and the camelCase
 * names cellRightArrowLazy and cellRightArrow; each underscore is dropped and the letter after it
 * is capitalised.
 */
val cellRightArrowLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:cell_right_arrow",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/cell_right_arrow.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.cellRightArrow: DrawableResource by cellRightArrowLazy

val chatMessageErrorLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:chat_message_error",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/chat_message_error.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.chatMessageError: DrawableResource by chatMessageErrorLazy

val chatMessageSuccessLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:chat_message_success",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/chat_message_success.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.chatMessageSuccess: DrawableResource by chatMessageSuccessLazy

/**
 * connect_device_ble is a vector file while connect_device_tips just below is a PNG, so
 * neighbouring entries can differ in format even when their names share a prefix.
 */
val connectDeviceBleLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:connect_device_ble",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/connect_device_ble.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.connectDeviceBle: DrawableResource by connectDeviceBleLazy

val connectDeviceTipsLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:connect_device_tips",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/connect_device_tips.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.connectDeviceTips: DrawableResource by connectDeviceTipsLazy

/**
 * The declarations are not in alphabetical order: home_nav_setting, contact_delete,
 * home_tab_create and contact_icon alternate, so search for an entry by name rather than by
 * position.
 */
val homeNavSettingLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_nav_setting",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/home_nav_setting.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.homeNavSetting: DrawableResource by homeNavSettingLazy

val contactDeleteLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:contact_delete",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/contact_delete.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.contactDelete: DrawableResource by contactDeleteLazy

val homeTabCreateLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_tab_create",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/home_tab_create.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.homeTabCreate: DrawableResource by homeTabCreateLazy

val contactIconLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:contact_icon",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/contact_icon.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.contactIcon: DrawableResource by contactIconLazy

val homeTabDeviceLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_tab_device",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/home_tab_device.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.homeTabDevice: DrawableResource by homeTabDeviceLazy

val contactPickLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:contact_pick",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/contact_pick.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.contactPick: DrawableResource by contactPickLazy

/**
 * homeTabPullLazy has no accessor beside it; its getter sits in the block at the end of the file,
 * as do the getters for several other holders declared in this stretch.
 */
val homeTabPullLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:home_tab_pull",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/home_tab_pull.xml",
                -1, -1
            ),
        )
    )
}

val deviceResetLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_reset",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_reset.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceReset: DrawableResource by deviceResetLazy

/**
 * iconBatteryLazy is another holder whose only accessor is in the trailing getter block; deleting
 * that getter would leave this Lazy reachable only through its public name.
 */
val iconBatteryLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:icon_battery",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/icon_battery.xml",
                -1, -1
            ),
        )
    )
}

/**
 * device_setting_bg is a PNG, and the device_setting group that follows mixes PNG and XML files,
 * so check the extension of each entry before swapping an asset.
 */
val deviceSettingBgLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_bg",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_bg.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingBg: DrawableResource by deviceSettingBgLazy

val logoLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:logo",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/logo.png",
                -1, -1
            ),
        )
    )
}

/**
 * device_setting_ble_break and device_setting_ble_disconnect are two distinct files with their own
 * ids, despite their similar names.
 */
val deviceSettingBleBreakLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_ble_break",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_ble_break.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingBleBreak: DrawableResource by deviceSettingBleBreakLazy

val messagePositionLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:message_position",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/message_position.xml",
                -1, -1
            ),
        )
    )
}

val deviceSettingBleLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_ble",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_ble.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingBle: DrawableResource by deviceSettingBleLazy

val navBackLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:nav_back",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/nav_back.xml",
                -1, -1
            ),
        )
    )
}

val deviceSettingBleDisconnectLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_ble_disconnect",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_ble_disconnect.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingBleDisconnect: DrawableResource by deviceSettingBleDisconnectLazy

val pageBgLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:page_bg",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/page_bg.png",
                -1, -1
            ),
        )
    )
}

val deviceSettingChangeDeviceLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_change_device",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_change_device.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingChangeDevice: DrawableResource by deviceSettingChangeDeviceLazy

/**
 * sendMessageCompass carries zh-HK and zh-MO PNG copies beside its default, while
 * sendMessageCompassFor further down has none, so variants are declared per resource and are not
 * inherited from a shared name prefix.
 */
val sendMessageCompassLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_compass",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("HK"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rHK/send_message_compass.png",
                -1, -1
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("MO"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rMO/send_message_compass.png",
                -1, -1
            ),
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_compass.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.sendMessageCompass: DrawableResource by sendMessageCompassLazy

/**
 * deviceSettingCharging mixes formats: the HK and MO variants are .xml vectors while the default
 * is a .png bitmap, so the same accessor yields a vector or a bitmap depending on which item the
 * environment selects.
 */
val deviceSettingChargingLazy: Lazy<DrawableResource> = lazy {
    // Nothing ties the three extensions together, so moving this resource to one format means
    // editing each of the three paths separately.
    DrawableResource(
        "drawable:device_setting_charging",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("HK"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rHK/device_setting_charging.xml",
                -1, -1
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("MO"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rMO/device_setting_charging.xml",
                -1, -1
            ),
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_charging.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingCharging: DrawableResource by deviceSettingChargingLazy

val sendMessageCompassForLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_compass_for",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_compass_for.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.sendMessageCompassFor: DrawableResource by sendMessageCompassForLazy

val deviceSettingCoinLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_coin",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_coin.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingCoin: DrawableResource by deviceSettingCoinLazy

/**
 * sendMessageCompassNoPermission has the same HK, MO and default layout as sendMessageCompass, but
 * its accessor is a getter in the trailing block rather than a delegate placed here.
 */
val sendMessageCompassNoPermissionLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_compass_no_permission",
        setOf(
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("HK"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rHK/send_message_compass_no_permission.png",
                -1, -1
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"),RegionQualifier("MO"),),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable-zh-rMO/send_message_compass_no_permission.png",
                -1, -1
            ),
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_compass_no_permission.png",
                -1, -1
            ),
        )
    )
}

val deviceSettingContactsLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_contacts",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_contacts.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingContacts: DrawableResource by deviceSettingContactsLazy

/**
 * The three send_message_sheet PNG holders declared in this stretch are exposed only through
 * getters at the end of the file.
 */
val sendMessageSheetBgLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_sheet_bg",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_sheet_bg.png",
                -1, -1
            ),
        )
    )
}

val deviceSettingInstructionsLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_instructions",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_instructions.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingInstructions: DrawableResource by deviceSettingInstructionsLazy

val sendMessageSheetFailLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_sheet_fail",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_sheet_fail.png",
                -1, -1
            ),
        )
    )
}

val deviceSettingLocationLoadingLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_location_loading",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_location_loading.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingLocationLoading: DrawableResource by deviceSettingLocationLoadingLazy

val sendMessageSheetSuccessLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_sheet_success",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_sheet_success.png",
                -1, -1
            ),
        )
    )
}

val deviceSettingLocationYesLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_location_yes",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_location_yes.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingLocationYes: DrawableResource by deviceSettingLocationYesLazy

/**
 * The digit carries straight into the Kotlin name with no separator, so send_message_star_tips_0
 * becomes sendMessageStarTips0Lazy and _1 becomes sendMessageStarTips1Lazy.
 */
val sendMessageStarTips0Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_star_tips_0",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_star_tips_0.png",
                -1, -1
            ),
        )
    )
}

val deviceSettingLockPinLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_lock_pin",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_lock_pin.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingLockPin: DrawableResource by deviceSettingLockPinLazy

val sendMessageStarTips1Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:send_message_star_tips_1",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/send_message_star_tips_1.png",
                -1, -1
            ),
        )
    )
}

val deviceSettingQuestionLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_question",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_question.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingQuestion: DrawableResource by deviceSettingQuestionLazy

val sheetCloseLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:sheet_close",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/sheet_close.xml",
                -1, -1
            ),
        )
    )
}

/**
 * device_setting_reset here and device_reset above are distinct resources with their own ids and
 * files, even though both names end in reset.
 */
val deviceSettingResetLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_reset",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_reset.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingReset: DrawableResource by deviceSettingResetLazy

val sheetDeviceMultiPhoneLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:sheet_device_multi_phone",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/sheet_device_multi_phone.png",
                -1, -1
            ),
        )
    )
}

/**
 * The power and signal status images are separate PNG files, one per colour (power in green and
 * red, signal in blue, green and red), so adding a colour means adding a new holder and accessor
 * pair.
 */
val deviceSettingStatusPowerGreenLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_status_power_green",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_status_power_green.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingStatusPowerGreen: DrawableResource by deviceSettingStatusPowerGreenLazy

val sheetDevicePhoneLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:sheet_device_phone",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/sheet_device_phone.png",
                -1, -1
            ),
        )
    )
}

val deviceSettingStatusPowerRedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_status_power_red",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_status_power_red.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingStatusPowerRed: DrawableResource by deviceSettingStatusPowerRedLazy

/**
 * sheet_fail and sheet_success are .xml files, distinct from the send_message_sheet_fail and
 * send_message_sheet_success PNGs declared earlier.
 */
val sheetFailLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:sheet_fail",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/sheet_fail.xml",
                -1, -1
            ),
        )
    )
}

val deviceSettingStatusSignalBlueLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_status_signal_blue",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_status_signal_blue.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingStatusSignalBlue: DrawableResource by deviceSettingStatusSignalBlueLazy

val sheetSuccessLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:sheet_success",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/sheet_success.xml",
                -1, -1
            ),
        )
    )
}

val deviceSettingStatusSignalGreenLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_status_signal_green",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_status_signal_green.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingStatusSignalGreen: DrawableResource by deviceSettingStatusSignalGreenLazy

/**
 * voice_play_1 to voice_play_3 and voice_play are four separate vector resources declared apart
 * from one another; nothing groups them, so code that needs them together must reference each
 * accessor.
 */
val voicePlay1Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:voice_play_1",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/voice_play_1.xml",
                -1, -1
            ),
        )
    )
}

val deviceSettingStatusSignalRedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_status_signal_red",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_status_signal_red.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingStatusSignalRed: DrawableResource by deviceSettingStatusSignalRedLazy

val voicePlay2Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:voice_play_2",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/voice_play_2.xml",
                -1, -1
            ),
        )
    )
}

val deviceSettingUpdateLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_update",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_update.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingUpdate: DrawableResource by deviceSettingUpdateLazy

val voicePlay3Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:voice_play_3",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/voice_play_3.xml",
                -1, -1
            ),
        )
    )
}

val deviceSettingWeixinLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_setting_weixin",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_setting_weixin.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceSettingWeixin: DrawableResource by deviceSettingWeixinLazy

val voicePlayLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:voice_play",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/voice_play.xml",
                -1, -1
            ),
        )
    )
}

val deviceUpdateFailLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_update_fail",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_update_fail.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceUpdateFail: DrawableResource by deviceUpdateFailLazy

val welcomeBgLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:welcome_bg",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/welcome_bg.png",
                -1, -1
            ),
        )
    )
}

val deviceUpdateFirmwareLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_update_firmware",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_update_firmware.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceUpdateFirmware: DrawableResource by deviceUpdateFirmwareLazy

val deviceUpdateFirmwareNoneLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_update_firmware_none",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_update_firmware_none.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceUpdateFirmwareNone: DrawableResource by deviceUpdateFirmwareNoneLazy

val deviceUpdateSuccessLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_update_success",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_update_success.xml",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceUpdateSuccess: DrawableResource by deviceUpdateSuccessLazy

/**
 * device_w1 maps to deviceW1: the w after the underscore is capitalised and the digit is kept as
 * written.
 */
val deviceW1Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:device_w1",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/device_w1.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.deviceW1: DrawableResource by deviceW1Lazy

/**
 * empty_page.png is the last holder declared; after it come only the getter-style accessors for
 * holders declared earlier without a delegate.
 */
val emptyPageLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
        "drawable:empty_page",
        setOf(
            ResourceItem(
                setOf(),
                "composeResources/cimmultiplatform.composeapp.generated.resources/drawable/empty_page.png",
                -1, -1
            ),
        )
    )
}

val AppResources.DrawableRes.emptyPage: DrawableResource by emptyPageLazy

/**
 * An explicit getter reads homeTabPullLazy.value on each call; after the first call that is just a
 * check of the stored value, so the cost and the result match the `by` form.
 */
val AppResources.DrawableRes.homeTabPull: DrawableResource get() = homeTabPullLazy.value

/**
 * Because this getter looks up iconBatteryLazy only when called, its distance from the Lazy
 * declaration has no bearing on initialization order.
 */
val AppResources.DrawableRes.iconBattery: DrawableResource get() = iconBatteryLazy.value

/**
 * The first call to logo, from any caller, is what makes logoLazy construct its DrawableResource.
 */
val AppResources.DrawableRes.logo: DrawableResource get() = logoLazy.value

/**
 * Reading messagePosition and reading messagePositionLazy.value directly return the same object,
 * since both go through one Lazy.
 */
val AppResources.DrawableRes.messagePosition: DrawableResource get() = messagePositionLazy.value

/**
 * navBack has a single unqualified nav_back.xml item, so the active locale does not change which
 * file it refers to.
 */
val AppResources.DrawableRes.navBack: DrawableResource get() = navBackLazy.value

val AppResources.DrawableRes.pageBg: DrawableResource get() = pageBgLazy.value

/**
 * sendMessageCompassNoPermission is the only regionalised resource reached through a getter; its
 * three items are chosen among exactly as for the delegated ones.
 */
val AppResources.DrawableRes.sendMessageCompassNoPermission: DrawableResource get() = sendMessageCompassNoPermissionLazy.value

/**
 * Each of the three send-message sheet getters reads its own Lazy, so fetching the background does
 * not build the fail or success images.
 */
val AppResources.DrawableRes.sendMessageSheetBg: DrawableResource get() = sendMessageSheetBgLazy.value

val AppResources.DrawableRes.sendMessageSheetFail: DrawableResource get() = sendMessageSheetFailLazy.value

val AppResources.DrawableRes.sendMessageSheetSuccess: DrawableResource get() = sendMessageSheetSuccessLazy.value

val AppResources.DrawableRes.sendMessageStarTips0: DrawableResource get() = sendMessageStarTips0Lazy.value

val AppResources.DrawableRes.sendMessageStarTips1: DrawableResource get() = sendMessageStarTips1Lazy.value

val AppResources.DrawableRes.sheetClose: DrawableResource get() = sheetCloseLazy.value

val AppResources.DrawableRes.sheetDeviceMultiPhone: DrawableResource get() = sheetDeviceMultiPhoneLazy.value

val AppResources.DrawableRes.sheetDevicePhone: DrawableResource get() = sheetDevicePhoneLazy.value

val AppResources.DrawableRes.sheetFail: DrawableResource get() = sheetFailLazy.value

val AppResources.DrawableRes.sheetSuccess: DrawableResource get() = sheetSuccessLazy.value

val AppResources.DrawableRes.voicePlay1: DrawableResource get() = voicePlay1Lazy.value

val AppResources.DrawableRes.voicePlay2: DrawableResource get() = voicePlay2Lazy.value

val AppResources.DrawableRes.voicePlay3: DrawableResource get() = voicePlay3Lazy.value

/**
 * voicePlay, without a digit, maps to voice_play.xml and is independent of the numbered
 * voice_play_1 to voice_play_3 files.
 */
val AppResources.DrawableRes.voicePlay: DrawableResource get() = voicePlayLazy.value

/**
 * To add an image, declare its Lazy and one accessor in either form; callers cannot tell the two
 * forms apart.
 */
val AppResources.DrawableRes.welcomeBg: DrawableResource get() = welcomeBgLazy.value
