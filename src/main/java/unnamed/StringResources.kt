/*
 * Maps each string key to a Compose StringResource whose ResourceItems give a byte offset and a
 * byte length inside a .cvr file, with one item per locale qualifier set. Each entry sits in a
 * Lazy field of the StringResources object, built on the first read of .value and reused after
 * that. The Res.string extension getters at the end are the read path: each returns one field's
 * value, and the resources library then picks the item whose language and region qualifiers fit
 * the environment, falling back to the item with the empty qualifier set. The two functions inside
 * the object instead read properties from a Res.string value passed in.
 */
package unnamed

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources; most carry a zh-HK, a zh-MO and a default entry at the same offset.
@OptIn(InternalResourceApi::class)
internal object StringResources {
    /**
     * The block runs on the first .value read. Because lazy uses the synchronized mode by default,
     * concurrent first readers share one instance. If the block threw, the Lazy would stay unset
     * and the next read would run it again. In each strings file this entry covers bytes 157 to
     * 196 (157 + 40 − 1), and bdStatusConnected begins at 198.
     */
    internal val appName: Lazy<StringResource> = lazy {
        // The id is the key with a "string:" prefix. The set gives one item per locale: the zh
        // plus HK qualifiers select the values-zh-rHK file, zh plus MO select the values-zh-rMO
        // file, and the empty-set item is the fallback for any other locale. In each ResourceItem
        // the last two numbers are the byte offset into that file and the number of bytes to read.
        StringResource(
            "string:app_name",
            "app_name",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    157, 40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    157, 40
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    157, 40
                )
            )
        )
    }

    /**
     * Reads from the keys file rather than a strings file. Offset 10 with size 20 covers bytes 10
     * to 29, and genericCenter starts at 31, so byte 30 lies between them.
     */
    internal val appType: Lazy<StringResource> = lazy {
        // A single item with an empty qualifier set means no locale selects another file, so zh-HK
        // and zh-MO readers get the same 20 bytes as everyone else.
        StringResource(
            "string:app_type",
            "app_type",
            setOf(
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
                    10, 20
                )
            )
        )
    }

    /**
     * Second entry in the keys file: offset 31 with size 38 ends on byte 68. Like appType it has
     * one item, so its text cannot differ by locale.
     */
    internal val genericCenter: Lazy<StringResource> = lazy {
        // The id and key keep the same "string:" prefix pairing as the strings-file entries, even
        // though the single item points at the keys file.
        StringResource(
            "string:generic_center",
            "generic_center",
            setOf(
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
                    31, 38
                )
            )
        )
    }

    /**
     * Offset 3944 plus size 94 puts the last byte at 4037. connectDeviceSearching starts at 4039,
     * so the two ranges do not overlap.
     */
    internal val connectDeviceSearchTips: Lazy<StringResource> = lazy {
        // All three items repeat 3944 and 94, so the zh-rHK, zh-rMO and default strings files must
        // each hold this value at exactly that position. A length change in any one file means
        // updating the numbers in all three items and shifting every later range.
        StringResource(
            "string:connect_device_search_tips",
            "connect_device_search_tips",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    3944, 94
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    3944, 94
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    3944, 94
                )
            )
        )
    }

    /**
     * Covers bytes 4039 to 4106 of the chosen strings file, and connectDeviceStartSearch picks up
     * at 4108.
     */
    internal val connectDeviceSearching: Lazy<StringResource> = lazy {
        // The same offset and size repeat for HK, MO and the default, so the choice of locale
        // changes only which file the 68 bytes come from.
        StringResource(
            "string:connect_device_searching",
            "connect_device_searching",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4039, 68
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4039, 68
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4039, 68
                )
            )
        )
    }

    /**
     * At 257 bytes this is the longest value in the connect_device group. It spans 3686 to 3942
     * and ends just before connectDeviceSearchTips at 3944.
     */
    internal val connectDevicePowerTips: Lazy<StringResource> = lazy {
        // The field is declared between two search entries, but its bytes come before both of
        // them. Byte order in the file follows the offsets, not the order of declarations here.
        StringResource(
            "string:connect_device_power_tips",
            "connect_device_power_tips",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    3686, 257
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    3686, 257
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    3686, 257
                )
            )
        )
    }

    /**
     * Range 1975 to 2053 (1975 + 79 − 1). It sits between connectDeviceAuthFail, which ends at
     * 1973, and connectDeviceConnectFailContent at 2055.
     */
    internal val connectDeviceConditionsConfirmed: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_conditions_confirmed",
            "connect_device_conditions_confirmed",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1975, 79
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1975, 79
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1975, 79
                )
            )
        )
    }

    /**
     * 57 bytes from 2170, so the last byte is 2226, and connectDeviceNoDevice follows at 2228.
     */
    internal val connectDeviceConnecting: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_connecting",
            "connect_device_connecting",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2170, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2170, 57
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2170, 57
                )
            )
        )
    }

    /**
     * Offset 2115, size 54, last byte 2168. This range comes right before connectDeviceConnecting
     * at 2170, although that field is declared earlier in the object.
     */
    internal val connectDeviceConnectSuccess: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_connect_success",
            "connect_device_connect_success",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2115, 54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2115, 54
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2115, 54
                )
            )
        )
    }

    /**
     * Bytes 1727 to 1784. connectDeviceAuthFail begins at 1786, and connectDeviceActivating ends
     * at 1725 just before this range.
     */
    internal val connectDeviceActiveFailContent: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_active_fail_content",
            "connect_device_active_fail_content",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1727, 58
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1727, 58
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1727, 58
                )
            )
        )
    }

    /**
     * Offset 1669 follows compassTitle, which ends at 1667. The 57 bytes run to 1725, and
     * connectDeviceActiveFailContent starts at 1727.
     */
    internal val connectDeviceActivating: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_activating",
            "connect_device_activating",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1669, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1669, 57
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1669, 57
                )
            )
        )
    }

    /**
     * 158 bytes from 2974 end at 3131, so connectDevicePermissionLocationDenied can start at 3133
     * without overlap.
     */
    internal val connectDevicePermissionLocationContent: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_permission_location_content",
            "connect_device_permission_location_content",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2974, 158
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2974, 158
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2974, 158
                )
            )
        )
    }

    /**
     * Range 3133 to 3357, at 225 bytes one of the longer permission texts.
     * connectDevicePermissionLocationNotify takes over at 3359.
     */
    internal val connectDevicePermissionLocationDenied: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_permission_location_denied",
            "connect_device_permission_location_denied",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    3133, 225
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    3133, 225
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    3133, 225
                )
            )
        )
    }

    /**
     * Starts at 2392, right after connectDeviceNoSimCard ends at 2390. Its 159 bytes finish at
     * 2550, before the bluetooth-denied range at 2552.
     */
    internal val connectDevicePermissionBluetoothContent: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_permission_bluetooth_content",
            "connect_device_permission_bluetooth_content",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2392, 159
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2392, 159
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2392, 159
                )
            )
        )
    }

    /**
     * 226 bytes from 2552, the largest of the permission entries. The last byte is 2777, and the
     * bluetooth notify text begins at 2779.
     */
    internal val connectDevicePermissionBluetoothDenied: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_permission_bluetooth_denied",
            "connect_device_permission_bluetooth_denied",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2552, 226
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2552, 226
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2552, 226
                )
            )
        )
    }

    /**
     * Bytes 3359 to 3551. connectDevicePermissionRequestDenied starts at 3553, so the location
     * entries and the request-denied entry are adjacent in the file.
     */
    internal val connectDevicePermissionLocationNotify: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_permission_location_notify",
            "connect_device_permission_location_notify",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    3359, 193
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    3359, 193
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    3359, 193
                )
            )
        )
    }

    /**
     * Offset 2779 with size 194 reaches 2972. The location content entry at 2974 follows, so the
     * bluetooth and location permission entries alternate in the file.
     */
    internal val connectDevicePermissionBluetoothNotify: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_permission_bluetooth_notify",
            "connect_device_permission_bluetooth_notify",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2779, 194
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2779, 194
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2779, 194
                )
            )
        )
    }

    /**
     * 132 bytes from 3553 end at 3684, and connectDevicePowerTips starts at 3686.
     */
    internal val connectDevicePermissionRequestDenied: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_permission_request_denied",
            "connect_device_permission_request_denied",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    3553, 132
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    3553, 132
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    3553, 132
                )
            )
        )
    }

    /**
     * Range 2228 to 2299. connectDeviceNoSimCard follows at 2301 and connectDeviceConnecting ends
     * at 2226 before it.
     */
    internal val connectDeviceNoDevice: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_no_device",
            "connect_device_no_device",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2228, 72
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2228, 72
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2228, 72
                )
            )
        )
    }

    /**
     * 90 bytes from 2301, last byte 2390. The bluetooth permission content starts two bytes later,
     * at 2392.
     */
    internal val connectDeviceNoSimCard: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_no_sim_card",
            "connect_device_no_sim_card",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2301, 90
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2301, 90
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2301, 90
                )
            )
        )
    }

    /**
     * Offset 1786, size 188, last byte 1973. This is the third-longest connect_device value after
     * the power tips and the bluetooth denied text.
     */
    internal val connectDeviceAuthFail: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_auth_fail",
            "connect_device_auth_fail",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1786, 188
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1786, 188
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1786, 188
                )
            )
        )
    }

    /**
     * Bytes 2055 to 2113, between connectDeviceConditionsConfirmed (ends 2053) and
     * connectDeviceConnectSuccess (starts 2115).
     */
    internal val connectDeviceConnectFailContent: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_connect_fail_content",
            "connect_device_connect_fail_content",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    2055, 59
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    2055, 59
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    2055, 59
                )
            )
        )
    }

    /**
     * Last entry of the connect_device group by offset: 51 bytes from 4108 end at 4158, and
     * createChatActionSendTo begins at 4160.
     */
    internal val connectDeviceStartSearch: Lazy<StringResource> = lazy {
        StringResource(
            "string:connect_device_start_search",
            "connect_device_start_search",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4108, 51
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4108, 51
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4108, 51
                )
            )
        )
    }

    /**
     * 62 bytes from 6861 run to 6922, and deviceUpdateFailed starts at 6924.
     */
    internal val deviceUpdateDownloadingFirmware: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_downloading_firmware",
            "device_update_downloading_firmware",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6861, 62
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6861, 62
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6861, 62
                )
            )
        )
    }

    /**
     * Offset 7528, size 50, last byte 7577. This is the highest device_update range;
     * feedbackContentEmpty follows at 7579.
     */
    internal val deviceUpdateUpdating: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_updating",
            "device_update_updating",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7528, 50
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7528, 50
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7528, 50
                )
            )
        )
    }

    /**
     * Bytes 7442 to 7526. It precedes deviceUpdateUpdating at 7528 in the file, though it is
     * declared after it here.
     */
    internal val deviceUpdateUpdatingDontLeave: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_updating_dont_leave",
            "device_update_updating_dont_leave",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7442, 85
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7442, 85
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7442, 85
                )
            )
        )
    }

    /**
     * 44 bytes at 6924 end on 6967. deviceUpdateLatestVersionFormat follows at 6969.
     */
    internal val deviceUpdateFailed: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_failed",
            "device_update_failed",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6924, 44
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6924, 44
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6924, 44
                )
            )
        )
    }

    /**
     * At 238 bytes this is the longest device_update value. It covers 7203 to 7440, just ahead of
     * deviceUpdateUpdatingDontLeave at 7442.
     */
    internal val deviceUpdateTips: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_tips",
            "device_update_tips",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7203, 238
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7203, 238
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7203, 238
                )
            )
        )
    }

    /**
     * Range 7149 to 7201. deviceUpdateTips begins at 7203, and the new-firmware entry ends at 7147
     * before it.
     */
    internal val deviceUpdateSuccessMessage: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_success_message",
            "device_update_success_message",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7149, 53
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7149, 53
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7149, 53
                )
            )
        )
    }

    /**
     * Offset 6807 with size 53 ends at 6859, and the downloading-firmware range starts at 6861.
     */
    internal val deviceUpdateDownloadFailed: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_download_failed",
            "device_update_download_failed",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6807, 53
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6807, 53
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6807, 53
                )
            )
        )
    }

    /**
     * 83 bytes from 6969 reach 7051. deviceUpdateNewFirmwareAvailableFormat starts at 7053.
     */
    internal val deviceUpdateLatestVersionFormat: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_latest_version_format",
            "device_update_latest_version_format",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6969, 83
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6969, 83
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6969, 83
                )
            )
        )
    }

    /**
     * Bytes 7053 to 7147 (7053 + 95 − 1), and deviceUpdateSuccessMessage follows at 7149.
     */
    internal val deviceUpdateNewFirmwareAvailableFormat: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_new_firmware_available_format",
            "device_update_new_firmware_available_format",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7053, 95
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7053, 95
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7053, 95
                )
            )
        )
    }

    /**
     * Offset 6751, size 55, last byte 6805. deviceUpdateDownloadFailed starts at 6807.
     */
    internal val deviceUpdateActionUpdateNow: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_action_update_now",
            "device_update_action_update_now",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6751, 55
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6751, 55
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6751, 55
                )
            )
        )
    }

    /**
     * 57 bytes from 6693 end at 6749, and deviceUpdateActionUpdateNow picks up at 6751.
     */
    internal val deviceUpdateActionRetryUpdate: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_action_retry_update",
            "device_update_action_retry_update",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6693, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6693, 57
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6693, 57
                )
            )
        )
    }

    /**
     * First device_update range in the file: it starts at 6623, right after deviceSettingWeixin
     * ends at 6621, and its 69 bytes finish at 6691.
     */
    internal val deviceUpdateActionBackToSettings: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_update_action_back_to_settings",
            "device_update_action_back_to_settings",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6623, 69
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6623, 69
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6623, 69
                )
            )
        )
    }

    /**
     * Bytes 7579 to 7636. It opens the feedback group, and feedbackDescTitle follows at 7638.
     */
    internal val feedbackContentEmpty: Lazy<StringResource> = lazy {
        StringResource(
            "string:feedback_content_empty",
            "feedback_content_empty",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7579, 58
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7579, 58
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7579, 58
                )
            )
        )
    }

    /**
     * 43 bytes from 7638 end at 7680. feedbackSubmittingProgress comes next in the file at 7682,
     * not feedbackSubmitting.
     */
    internal val feedbackDescTitle: Lazy<StringResource> = lazy {
        StringResource(
            "string:feedback_desc_title",
            "feedback_desc_title",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7638, 43
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7638, 43
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7638, 43
                )
            )
        )
    }

    /**
     * Offset 7739, size 43, last byte 7781. feedbackUploadLog follows at 7783, and the progress
     * entry ends at 7737 before it.
     */
    internal val feedbackSubmitting: Lazy<StringResource> = lazy {
        StringResource(
            "string:feedback_submitting",
            "feedback_submitting",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7739, 43
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7739, 43
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7739, 43
                )
            )
        )
    }

    /**
     * Range 7682 to 7737. In the file it sits before feedbackSubmitting at 7739, although it is
     * declared after it here.
     */
    internal val feedbackSubmittingProgress: Lazy<StringResource> = lazy {
        StringResource(
            "string:feedback_submitting_progress",
            "feedback_submitting_progress",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7682, 56
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7682, 56
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7682, 56
                )
            )
        )
    }

    /**
     * 71 bytes from 7783 end at 7853, and homeDeleteContactConfirm starts at 7855.
     */
    internal val feedbackUploadLog: Lazy<StringResource> = lazy {
        StringResource(
            "string:feedback_upload_log",
            "feedback_upload_log",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7783, 71
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7783, 71
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7783, 71
                )
            )
        )
    }

    /**
     * 205 bytes from 4676 reach 4880. deviceSetContactAddLimit follows at 4882.
     */
    internal val deviceResetTips: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_reset_tips",
            "device_reset_tips",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4676, 205
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4676, 205
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4676, 205
                )
            )
        )
    }

    /**
     * Bytes 4607 to 4674. deviceResetTips starts at 4676, and deviceModifyLockPin ends at 4605
     * before it.
     */
    internal val deviceResetConfirm: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_reset_confirm",
            "device_reset_confirm",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4607, 68
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4607, 68
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4607, 68
                )
            )
        )
    }

    /**
     * Offset 4552, size 54, last byte 4605. Its range comes after deviceModifyLockPinTips (4320 to
     * 4550) even though this field is declared first.
     */
    internal val deviceModifyLockPin: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_modify_lock_pin",
            "device_modify_lock_pin",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4552, 54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4552, 54
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4552, 54
                )
            )
        )
    }

    /**
     * 231 bytes from 4320 reach 4550. It starts right after createVmErrorContactExists ends at
     * 4318.
     */
    internal val deviceModifyLockPinTips: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_modify_lock_pin_tips",
            "device_modify_lock_pin_tips",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4320, 231
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4320, 231
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4320, 231
                )
            )
        )
    }

    /**
     * Range 6127 to 6173, and deviceSettingNotConnected begins at 6175.
     */
    internal val deviceSettingLockPin: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_lock_pin",
            "device_setting_lock_pin",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6127, 47
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6127, 47
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6127, 47
                )
            )
        )
    }

    /**
     * 74 bytes from 6052 end at 6125. deviceSettingLockPin follows at 6127, so the "is" entry
     * comes first in the file.
     */
    internal val deviceSettingLockPinIs: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_lock_pin_is",
            "device_setting_lock_pin_is",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6052, 74
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6052, 74
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6052, 74
                )
            )
        )
    }

    /**
     * Offset 4211, size 41, last byte 4251. createVmErrorContactExists starts at 4253.
     */
    internal val createMultiSend: Lazy<StringResource> = lazy {
        StringResource(
            "string:create_multi_send",
            "create_multi_send",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4211, 41
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4211, 41
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4211, 41
                )
            )
        )
    }

    /**
     * Bytes 4160 to 4209. It is the first create_ range, coming after connectDeviceStartSearch
     * ends at 4158.
     */
    internal val createChatActionSendTo: Lazy<StringResource> = lazy {
        StringResource(
            "string:create_chat_action_send_to",
            "create_chat_action_send_to",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4160, 50
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4160, 50
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4160, 50
                )
            )
        )
    }

    /**
     * 66 bytes from 4253 end at 4318. The lock PIN tips range begins at 4320.
     */
    internal val createVmErrorContactExists: Lazy<StringResource> = lazy {
        StringResource(
            "string:create_vm_error_contact_exists",
            "create_vm_error_contact_exists",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4253, 66
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4253, 66
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4253, 66
                )
            )
        )
    }

    /**
     * Offset 10 is the lowest in the strings files. The 102 bytes run to 111, and
     * activeFinishTitle starts at 113.
     */
    internal val activeFinishTips: Lazy<StringResource> = lazy {
        // appType also uses offset 10, but in the keys file. Offsets are only compared within one
        // path, so the two entries do not clash.
        StringResource(
            "string:active_finish_tips",
            "active_finish_tips",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    10, 102
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    10, 102
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    10, 102
                )
            )
        )
    }

    /**
     * 43 bytes from 113 end at 155, and appName follows at 157.
     */
    internal val activeFinishTitle: Lazy<StringResource> = lazy {
        StringResource(
            "string:active_finish_title",
            "active_finish_title",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    113, 43
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    113, 43
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    113, 43
                )
            )
        )
    }

    /**
     * Range 7855 to 7941. It opens the home group in the file, and homeDraftPrefix starts at 7943.
     */
    internal val homeDeleteContactConfirm: Lazy<StringResource> = lazy {
        StringResource(
            "string:home_delete_contact_confirm",
            "home_delete_contact_confirm",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7855, 87
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7855, 87
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7855, 87
                )
            )
        )
    }

    /**
     * 90 bytes from 7981 reach 8070. homeFuncCreate follows at 8072.
     */
    internal val homeEmptyMessage: Lazy<StringResource> = lazy {
        StringResource(
            "string:home_empty_message",
            "home_empty_message",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7981, 90
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7981, 90
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7981, 90
                )
            )
        )
    }

    /**
     * Highest offset in this object: 64 bytes from 8193 end at 8256, and no entry here starts
     * after it.
     */
    internal val homeModifyChatChangeName: Lazy<StringResource> = lazy {
        // A new string placed after this one in the files would need an offset of at least 8257.
        // The existing entries leave one byte after each range, which would make 8258.
        StringResource(
            "string:home_modify_chat_change_name",
            "home_modify_chat_change_name",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    8193, 64
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    8193, 64
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    8193, 64
                )
            )
        )
    }

    /**
     * Offset 7943, size 37, last byte 7979. Along with compassTitle, 37 bytes is the smallest size
     * among the strings-file entries.
     */
    internal val homeDraftPrefix: Lazy<StringResource> = lazy {
        StringResource(
            "string:home_draft_prefix",
            "home_draft_prefix",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    7943, 37
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    7943, 37
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    7943, 37
                )
            )
        )
    }

    /**
     * Bytes 8072 to 8111. homeFuncDevice comes next at 8113, before homeFuncPull.
     */
    internal val homeFuncCreate: Lazy<StringResource> = lazy {
        StringResource(
            "string:home_func_create",
            "home_func_create",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    8072, 40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    8072, 40
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    8072, 40
                )
            )
        )
    }

    /**
     * 38 bytes from 8154 end at 8191, and homeModifyChatChangeName follows at 8193.
     */
    internal val homeFuncPull: Lazy<StringResource> = lazy {
        StringResource(
            "string:home_func_pull",
            "home_func_pull",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    8154, 38
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    8154, 38
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    8154, 38
                )
            )
        )
    }

    /**
     * Range 8113 to 8152. homeFuncPull starts at 8154, so the file order of the three home_func
     * entries is create, device, pull.
     */
    internal val homeFuncDevice: Lazy<StringResource> = lazy {
        StringResource(
            "string:home_func_device",
            "home_func_device",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    8113, 40
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    8113, 40
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    8113, 40
                )
            )
        )
    }

    /**
     * 239 bytes from 4947 reach 5185. deviceSettingCardNumber starts at 5187.
     */
    internal val deviceSetContactTips: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_set_contact_tips",
            "device_set_contact_tips",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4947, 239
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4947, 239
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4947, 239
                )
            )
        )
    }

    /**
     * Offset 4882, size 64, last byte 4945. deviceSetContactTips follows at 4947 and
     * deviceResetTips ends at 4880 before it.
     */
    internal val deviceSetContactAddLimit: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_set_contact_add_limit",
            "device_set_contact_add_limit",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    4882, 64
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    4882, 64
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    4882, 64
                )
            )
        )
    }

    /**
     * Bytes 5401 to 5455, and deviceSettingConnectDevice begins at 5457.
     */
    internal val deviceSettingCommonQuestions: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_common_questions",
            "device_setting_common_questions",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5401, 55
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5401, 55
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5401, 55
                )
            )
        )
    }

    /**
     * 51 bytes from 5894 end at 5944. deviceSettingLocationSearching follows at 5946.
     */
    internal val deviceSettingInstructions: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_instructions",
            "device_setting_instructions",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5894, 51
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5894, 51
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5894, 51
                )
            )
        )
    }

    /**
     * Range 6232 to 6283. deviceSettingSatelliteLocation starts at 6285.
     */
    internal val deviceSettingReset: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_reset",
            "device_setting_reset",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6232, 52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6232, 52
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6232, 52
                )
            )
        )
    }

    /**
     * Offset 6347, size 56, last byte 6402. deviceSettingSwitchDevice follows at 6404.
     */
    internal val deviceSettingSerialNumber: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_serial_number",
            "device_setting_serial_number",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6347, 56
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6347, 56
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6347, 56
                )
            )
        )
    }

    /**
     * 51 bytes from 5349 reach 5399. It follows both the count and none variants in the file, and
     * deviceSettingCommonQuestions starts at 5401.
     */
    internal val deviceSettingCarrierInfo: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_carrier_info",
            "device_setting_carrier_info",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5349, 51
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5349, 51
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5349, 51
                )
            )
        )
    }

    /**
     * Bytes 5242 to 5294. It is the first of the three carrier entries, and the none variant
     * starts at 5296.
     */
    internal val deviceSettingCarrierInfoCount: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_carrier_info_count",
            "device_setting_carrier_info_count",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5242, 53
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5242, 53
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5242, 53
                )
            )
        )
    }

    /**
     * 52 bytes from 5296 end at 5347, and the plain carrier info range starts at 5349.
     */
    internal val deviceSettingCarrierInfoNone: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_carrier_info_none",
            "device_setting_carrier_info_none",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5296, 52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5296, 52
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5296, 52
                )
            )
        )
    }

    /**
     * Range 6577 to 6621. It is the last device_setting range in the file, and the device_update
     * entries begin at 6623.
     */
    internal val deviceSettingWeixin: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_weixin",
            "device_setting_weixin",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6577, 45
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6577, 45
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6577, 45
                )
            )
        )
    }

    /**
     * Offset 6404 with size 52 ends at 6455. deviceSettingVmChangeDeviceContent starts at 6457.
     */
    internal val deviceSettingSwitchDevice: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_switch_device",
            "device_setting_switch_device",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6404, 52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6404, 52
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6404, 52
                )
            )
        )
    }

    /**
     * 75 bytes from 5703 reach 5777, and deviceSettingFirmwareUpdate follows at 5779.
     */
    internal val deviceSettingFirmwareCurrentVersion: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_firmware_current_version",
            "device_setting_firmware_current_version",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5703, 75
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5703, 75
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5703, 75
                )
            )
        )
    }

    /**
     * Bytes 5779 to 5832. deviceSettingFunctionComingSoon starts at 5834.
     */
    internal val deviceSettingFirmwareUpdate: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_firmware_update",
            "device_setting_firmware_update",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5779, 54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5779, 54
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5779, 54
                )
            )
        )
    }

    /**
     * Offset 5834, size 59, last byte 5892. deviceSettingInstructions follows at 5894.
     */
    internal val deviceSettingFunctionComingSoon: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_function_coming_soon",
            "device_setting_function_coming_soon",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5834, 59
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5834, 59
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5834, 59
                )
            )
        )
    }

    /**
     * 56 bytes from 6175 end at 6230, and deviceSettingReset starts at 6232.
     */
    internal val deviceSettingNotConnected: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_not_connected",
            "device_setting_not_connected",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6175, 56
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6175, 56
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6175, 56
                )
            )
        )
    }

    /**
     * Range 5187 to 5240, the first device_setting range in the file, right after
     * deviceSetContactTips ends at 5185.
     */
    internal val deviceSettingCardNumber: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_card_number",
            "device_setting_card_number",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5187, 54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5187, 54
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5187, 54
                )
            )
        )
    }

    /**
     * 57 bytes from 5457 reach 5513. deviceSettingDeviceBattery starts at 5515.
     */
    internal val deviceSettingConnectDevice: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_connect_device",
            "device_setting_connect_device",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5457, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5457, 57
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5457, 57
                )
            )
        )
    }

    /**
     * Bytes 5573 to 5639. deviceSettingEmergencyContacts follows at 5641.
     */
    internal val deviceSettingDisconnectBluetooth: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_disconnect_bluetooth",
            "device_setting_disconnect_bluetooth",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5573, 67
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5573, 67
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5573, 67
                )
            )
        )
    }

    /**
     * Offset 5946, size 53, last byte 5998. deviceSettingLocationSuccess starts at 6000.
     */
    internal val deviceSettingLocationSearching: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_location_searching",
            "device_setting_location_searching",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5946, 53
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5946, 53
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5946, 53
                )
            )
        )
    }

    /**
     * 51 bytes from 6000 end at 6050, and deviceSettingLockPinIs follows at 6052.
     */
    internal val deviceSettingLocationSuccess: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_location_success",
            "device_setting_location_success",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6000, 51
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6000, 51
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6000, 51
                )
            )
        )
    }

    /**
     * At 119 bytes this is the longest device_setting value. It covers 6457 to 6575, just before
     * deviceSettingWeixin at 6577.
     */
    internal val deviceSettingVmChangeDeviceContent: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_vm_change_device_content",
            "device_setting_vm_change_device_content",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6457, 119
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6457, 119
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6457, 119
                )
            )
        )
    }

    /**
     * Range 5641 to 5701. deviceSettingFirmwareCurrentVersion starts at 5703.
     */
    internal val deviceSettingEmergencyContacts: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_emergency_contacts",
            "device_setting_emergency_contacts",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5641, 61
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5641, 61
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5641, 61
                )
            )
        )
    }

    /**
     * 61 bytes from 6285 reach 6345. deviceSettingSerialNumber follows at 6347.
     */
    internal val deviceSettingSatelliteLocation: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_satellite_location",
            "device_setting_satellite_location",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    6285, 61
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    6285, 61
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    6285, 61
                )
            )
        )
    }

    /**
     * Offset 5515, size 57, last byte 5571. deviceSettingDisconnectBluetooth starts at 5573.
     */
    internal val deviceSettingDeviceBattery: Lazy<StringResource> = lazy {
        StringResource(
            "string:device_setting_device_battery",
            "device_setting_device_battery",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    5515, 57
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    5515, 57
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    5515, 57
                )
            )
        )
    }

    /**
     * Bytes 615 to 656. chatReceiptContent begins at 658 and chatLocationCopied ends at 613 before
     * it.
     */
    internal val chatLocationInfo: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_location_info",
            "chat_location_info",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    615, 42
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    615, 42
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    615, 42
                )
            )
        )
    }

    /**
     * 56 bytes from 558 end at 613. Here the copied entry comes before the info entry in the file,
     * unlike their declaration order.
     */
    internal val chatLocationCopied: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_location_copied",
            "chat_location_copied",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    558, 56
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    558, 56
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    558, 56
                )
            )
        )
    }

    /**
     * Range 1130 to 1189. It closes the chat group, and compassPermissionDenied starts at 1191.
     */
    internal val chatVoiceFileLost: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_voice_file_lost",
            "chat_voice_file_lost",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1130, 60
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1130, 60
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1130, 60
                )
            )
        )
    }

    /**
     * Offset 1066, size 63, last byte 1128. chatVoiceFileLost follows at 1130.
     */
    internal val chatVoiceFileDamaged: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_voice_file_damaged",
            "chat_voice_file_damaged",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1066, 63
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1066, 63
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1066, 63
                )
            )
        )
    }

    /**
     * 47 bytes from 1018 reach 1064, and chatVoiceFileDamaged starts at 1066.
     */
    internal val chatSpeechMessage: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_speech_message",
            "chat_speech_message",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1018, 47
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1018, 47
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1018, 47
                )
            )
        )
    }

    /**
     * Bytes 511 to 556, and chatLocationCopied begins at 558.
     */
    internal val chatImageMessage: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_image_message",
            "chat_image_message",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    511, 46
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    511, 46
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    511, 46
                )
            )
        )
    }

    /**
     * 42 bytes from 975 end at 1016. chatSpeechMessage follows at 1018, and the receipt content
     * ends at 973 before it.
     */
    internal val chatReceiptTitle: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_receipt_title",
            "chat_receipt_title",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    975, 42
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    975, 42
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    975, 42
                )
            )
        )
    }

    /**
     * At 316 bytes this is the largest size in the object. It covers 658 to 973 (658 + 316 − 1),
     * and chatReceiptTitle starts at 975.
     */
    internal val chatReceiptContent: Lazy<StringResource> = lazy {
        // Even at this size the three items still share one offset, so the long text must line up
        // byte for byte in the HK, MO and default files.
        StringResource(
            "string:chat_receipt_content",
            "chat_receipt_content",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    658, 316
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    658, 316
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    658, 316
                )
            )
        )
    }

    /**
     * Range 346 to 406, the first chat range in the file, right after bdStatusDisconnected ends at
     * 344.
     */
    internal val chatAddressTypeMultiPhone: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_address_type_multi_phone",
            "chat_address_type_multi_phone",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    346, 61
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    346, 61
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    346, 61
                )
            )
        )
    }

    /**
     * 47 bytes from 408 end at 454. chatBottomBarCharCount follows at 456.
     */
    internal val chatAddressTypePhone: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_address_type_phone",
            "chat_address_type_phone",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    408, 47
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    408, 47
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    408, 47
                )
            )
        )
    }

    /**
     * Offset 456, size 54, last byte 509. chatImageMessage starts at 511.
     */
    internal val chatBottomBarCharCount: Lazy<StringResource> = lazy {
        StringResource(
            "string:chat_bottom_bar_char_count",
            "chat_bottom_bar_char_count",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    456, 54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    456, 54
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    456, 54
                )
            )
        )
    }

    /**
     * Bytes 198 to 236. It starts right after appName ends at 196, and bdStatusConnecting follows
     * at 238.
     */
    internal val bdStatusConnected: Lazy<StringResource> = lazy {
        StringResource(
            "string:bd_status_connected",
            "bd_status_connected",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    198, 39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    198, 39
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    198, 39
                )
            )
        )
    }

    /**
     * 52 bytes from 238 reach 289, and bdStatusDisconnected begins at 291.
     */
    internal val bdStatusConnecting: Lazy<StringResource> = lazy {
        StringResource(
            "string:bd_status_connecting",
            "bd_status_connecting",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    238, 52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    238, 52
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    238, 52
                )
            )
        )
    }

    /**
     * Range 291 to 344. The chat address entries start at 346.
     */
    internal val bdStatusDisconnected: Lazy<StringResource> = lazy {
        StringResource(
            "string:bd_status_disconnected",
            "bd_status_disconnected",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    291, 54
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    291, 54
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    291, 54
                )
            )
        )
    }

    /**
     * 134 bytes from 1496 end at 1629. compassTitle follows at 1631, so the request text comes
     * after the description in the file.
     */
    internal val compassPermissionRequest: Lazy<StringResource> = lazy {
        StringResource(
            "string:compass_permission_request",
            "compass_permission_request",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1496, 134
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1496, 134
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1496, 134
                )
            )
        )
    }

    /**
     * Offset 1191, size 125, last byte 1315. It opens the compass group, right after
     * chatVoiceFileLost ends at 1189.
     */
    internal val compassPermissionDenied: Lazy<StringResource> = lazy {
        StringResource(
            "string:compass_permission_denied",
            "compass_permission_denied",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1191, 125
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1191, 125
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1191, 125
                )
            )
        )
    }

    /**
     * Bytes 1317 to 1494, the longest compass value at 178 bytes. compassPermissionRequest starts
     * at 1496.
     */
    internal val compassPermissionDescription: Lazy<StringResource> = lazy {
        StringResource(
            "string:compass_permission_description",
            "compass_permission_description",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1317, 178
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1317, 178
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1317, 178
                )
            )
        )
    }

    /**
     * 37 bytes from 1631 end at 1667. connectDeviceActivating begins at 1669, which links the
     * compass and connect_device ranges.
     */
    internal val compassTitle: Lazy<StringResource> = lazy {
        StringResource(
            "string:compass_title",
            "compass_title",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
                    1631, 37
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
                    "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
                    1631, 37
                ),
                ResourceItem(
                    setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
                    1631, 37
                )
            )
        )
    }

    /**
     * Builds nothing and touches none of the Lazy fields above. It returns whatever the
     * activeSuccessTitle property of the given Res.string value yields, so the result depends
     * entirely on that receiver.
     */
    fun activeSuccessTitle(strings: Res.string): StringResource = strings.activeSuccessTitle

    /**
     * Same pattern as activeSuccessTitle: it reads activeSuccessAction from the passed receiver
     * and returns it unchanged, with no caching here.
     */
    fun activeSuccessAction(strings: Res.string): StringResource = strings.activeSuccessAction
}

/**
 * The getter holds no state of its own. Each read returns StringResources.activeFinishTips.value,
 * which is built once and then reused, so repeated reads during recomposition create no new
 * objects.
 */
internal val Res.string.active_finish_tips: StringResource
    get() = StringResources.activeFinishTips.value

/**
 * Resolves to the 43-byte range at offset 113 in whichever strings file the current locale
 * selects.
 */
internal val Res.string.active_finish_title: StringResource
    get() = StringResources.activeFinishTitle.value

/**
 * The extension name repeats the key "app_name" while the backing field is appName. Adding a
 * string means adding both a Lazy field and a getter like this one.
 */
internal val Res.string.app_name: StringResource
    get() = StringResources.appName.value

/**
 * The StringResource returned here has a single keys-file item, so the locale cannot change which
 * bytes are read.
 */
internal val Res.string.app_type: StringResource
    get() = StringResources.appType.value

/**
 * The first access builds the three-item set for offset 198, size 39, and later accesses return
 * that same object.
 */
internal val Res.string.bd_status_connected: StringResource
    get() = StringResources.bdStatusConnected.value

/**
 * Returns the resource whose items read 52 bytes at 238. The getter does no locale matching
 * itself; the resources library does that when the text is requested.
 */
internal val Res.string.bd_status_connecting: StringResource
    get() = StringResources.bdStatusConnecting.value

/**
 * Points at bytes 291 to 344, the last bd_status range before the chat_address entries begin at
 * 346.
 */
internal val Res.string.bd_status_disconnected: StringResource
    get() = StringResources.bdStatusDisconnected.value

/**
 * Forwards to chatAddressTypeMultiPhone, which reads offset 346, length 61, in each of the three
 * strings files.
 */
internal val Res.string.chat_address_type_multi_phone: StringResource
    get() = StringResources.chatAddressTypeMultiPhone.value

/**
 * Forwards to chatAddressTypePhone, whose 47 bytes start at 408, one byte after the multi-phone
 * range ends.
 */
internal val Res.string.chat_address_type_phone: StringResource
    get() = StringResources.chatAddressTypePhone.value

/**
 * Returns the 54-byte entry at 456. Reading it before any other chat getter still builds only this
 * one Lazy.
 */
internal val Res.string.chat_bottom_bar_char_count: StringResource
    get() = StringResources.chatBottomBarCharCount.value

/**
 * Triggers construction of chatLocationCopied alone. Other fields stay unbuilt until their own
 * getters run.
 */
internal val Res.string.chat_location_copied: StringResource
    get() = StringResources.chatLocationCopied.value

/**
 * Forwards to chatLocationInfo, 42 bytes from offset 615.
 */
internal val Res.string.chat_location_info: StringResource
    get() = StringResources.chatLocationInfo.value

/**
 * Returns the largest entry in the object, 316 bytes starting at 658.
 */
internal val Res.string.chat_receipt_content: StringResource
    get() = StringResources.chatReceiptContent.value

/**
 * Forwards to chatReceiptTitle, 42 bytes from 975. The zh-HK and zh-MO items read the same range
 * as the default item.
 */
internal val Res.string.chat_receipt_title: StringResource
    get() = StringResources.chatReceiptTitle.value

/**
 * Forwards to chatVoiceFileDamaged, offset 1066, size 63.
 */
internal val Res.string.chat_voice_file_damaged: StringResource
    get() = StringResources.chatVoiceFileDamaged.value

/**
 * Forwards to chatVoiceFileLost, bytes 1130 to 1189.
 */
internal val Res.string.chat_voice_file_lost: StringResource
    get() = StringResources.chatVoiceFileLost.value

/**
 * Returns the compass denial entry at 1191. Concurrent first reads still produce a single instance
 * because the Lazy is synchronized.
 */
internal val Res.string.compass_permission_denied: StringResource
    get() = StringResources.compassPermissionDenied.value

/**
 * Forwards to compassPermissionDescription, 178 bytes from 1317.
 */
internal val Res.string.compass_permission_description: StringResource
    get() = StringResources.compassPermissionDescription.value

/**
 * Forwards to compassPermissionRequest, whose range 1496 to 1629 follows the description in the
 * file.
 */
internal val Res.string.compass_permission_request: StringResource
    get() = StringResources.compassPermissionRequest.value

/**
 * Returns the 37-byte compassTitle entry at 1631.
 */
internal val Res.string.compass_title: StringResource
    get() = StringResources.compassTitle.value

/**
 * Forwards to connectDeviceActivating, offset 1669, size 57.
 */
internal val Res.string.connect_device_activating: StringResource
    get() = StringResources.connectDeviceActivating.value

/**
 * Forwards to connectDeviceActiveFailContent, bytes 1727 to 1784.
 */
internal val Res.string.connect_device_active_fail_content: StringResource
    get() = StringResources.connectDeviceActiveFailContent.value

/**
 * Returns the 188-byte auth failure entry at 1786.
 */
internal val Res.string.connect_device_auth_fail: StringResource
    get() = StringResources.connectDeviceAuthFail.value

/**
 * Forwards to connectDeviceConditionsConfirmed, offset 1975, length 79.
 */
internal val Res.string.connect_device_conditions_confirmed: StringResource
    get() = StringResources.connectDeviceConditionsConfirmed.value

/**
 * Forwards to connectDeviceConnectFailContent, bytes 2055 to 2113.
 */
internal val Res.string.connect_device_connect_fail_content: StringResource
    get() = StringResources.connectDeviceConnectFailContent.value

/**
 * Returns the 54-byte entry at 2115.
 */
internal val Res.string.connect_device_connect_success: StringResource
    get() = StringResources.connectDeviceConnectSuccess.value

/**
 * Forwards to connectDeviceConnecting, 57 bytes from 2170.
 */
internal val Res.string.connect_device_connecting: StringResource
    get() = StringResources.connectDeviceConnecting.value

/**
 * Forwards to connectDeviceNoDevice, bytes 2228 to 2299.
 */
internal val Res.string.connect_device_no_device: StringResource
    get() = StringResources.connectDeviceNoDevice.value

/**
 * Returns the 90-byte entry at 2301.
 */
internal val Res.string.connect_device_no_sim_card: StringResource
    get() = StringResources.connectDeviceNoSimCard.value

/**
 * Forwards to connectDevicePermissionBluetoothContent, offset 2392, size 159.
 */
internal val Res.string.connect_device_permission_bluetooth_content: StringResource
    get() = StringResources.connectDevicePermissionBluetoothContent.value

/**
 * Returns the 226-byte bluetooth denial entry at 2552.
 */
internal val Res.string.connect_device_permission_bluetooth_denied: StringResource
    get() = StringResources.connectDevicePermissionBluetoothDenied.value

/**
 * Forwards to connectDevicePermissionBluetoothNotify, bytes 2779 to 2972.
 */
internal val Res.string.connect_device_permission_bluetooth_notify: StringResource
    get() = StringResources.connectDevicePermissionBluetoothNotify.value

/**
 * Forwards to connectDevicePermissionLocationContent, 158 bytes from 2974.
 */
internal val Res.string.connect_device_permission_location_content: StringResource
    get() = StringResources.connectDevicePermissionLocationContent.value

/**
 * Returns the 225-byte location denial entry at 3133.
 */
internal val Res.string.connect_device_permission_location_denied: StringResource
    get() = StringResources.connectDevicePermissionLocationDenied.value

/**
 * Forwards to connectDevicePermissionLocationNotify, offset 3359, length 193.
 */
internal val Res.string.connect_device_permission_location_notify: StringResource
    get() = StringResources.connectDevicePermissionLocationNotify.value

/**
 * Forwards to connectDevicePermissionRequestDenied, bytes 3553 to 3684.
 */
internal val Res.string.connect_device_permission_request_denied: StringResource
    get() = StringResources.connectDevicePermissionRequestDenied.value

/**
 * Returns the longest connect_device value, 257 bytes from 3686.
 */
internal val Res.string.connect_device_power_tips: StringResource
    get() = StringResources.connectDevicePowerTips.value

/**
 * Forwards to connectDeviceSearchTips, offset 3944, size 94.
 */
internal val Res.string.connect_device_search_tips: StringResource
    get() = StringResources.connectDeviceSearchTips.value

/**
 * Forwards to connectDeviceSearching, bytes 4039 to 4106.
 */
internal val Res.string.connect_device_searching: StringResource
    get() = StringResources.connectDeviceSearching.value

/**
 * Returns the 51-byte entry at 4108, the end of the connect_device ranges.
 */
internal val Res.string.connect_device_start_search: StringResource
    get() = StringResources.connectDeviceStartSearch.value

/**
 * Forwards to createChatActionSendTo, 50 bytes from 4160.
 */
internal val Res.string.create_chat_action_send_to: StringResource
    get() = StringResources.createChatActionSendTo.value

/**
 * Forwards to createMultiSend, offset 4211, size 41.
 */
internal val Res.string.create_multi_send: StringResource
    get() = StringResources.createMultiSend.value

/**
 * Returns the 66-byte entry at 4253.
 */
internal val Res.string.create_vm_error_contact_exists: StringResource
    get() = StringResources.createVmErrorContactExists.value

/**
 * Forwards to deviceModifyLockPin, bytes 4552 to 4605.
 */
internal val Res.string.device_modify_lock_pin: StringResource
    get() = StringResources.deviceModifyLockPin.value

/**
 * Forwards to deviceModifyLockPinTips, 231 bytes from 4320.
 */
internal val Res.string.device_modify_lock_pin_tips: StringResource
    get() = StringResources.deviceModifyLockPinTips.value

/**
 * Returns the 68-byte reset confirmation entry at 4607.
 */
internal val Res.string.device_reset_confirm: StringResource
    get() = StringResources.deviceResetConfirm.value

/**
 * Forwards to deviceResetTips, offset 4676, length 205.
 */
internal val Res.string.device_reset_tips: StringResource
    get() = StringResources.deviceResetTips.value

/**
 * Forwards to deviceSetContactAddLimit, bytes 4882 to 4945.
 */
internal val Res.string.device_set_contact_add_limit: StringResource
    get() = StringResources.deviceSetContactAddLimit.value

/**
 * Returns the 239-byte contact tips entry at 4947.
 */
internal val Res.string.device_set_contact_tips: StringResource
    get() = StringResources.deviceSetContactTips.value

/**
 * Forwards to deviceSettingCardNumber, 54 bytes from 5187.
 */
internal val Res.string.device_setting_card_number: StringResource
    get() = StringResources.deviceSettingCardNumber.value

/**
 * Forwards to deviceSettingCarrierInfo, offset 5349, size 51.
 */
internal val Res.string.device_setting_carrier_info: StringResource
    get() = StringResources.deviceSettingCarrierInfo.value

/**
 * Returns the 53-byte entry at 5242, the first carrier range in the file.
 */
internal val Res.string.device_setting_carrier_info_count: StringResource
    get() = StringResources.deviceSettingCarrierInfoCount.value

/**
 * Forwards to deviceSettingCarrierInfoNone, bytes 5296 to 5347.
 */
internal val Res.string.device_setting_carrier_info_none: StringResource
    get() = StringResources.deviceSettingCarrierInfoNone.value

/**
 * Forwards to deviceSettingCommonQuestions, 55 bytes from 5401.
 */
internal val Res.string.device_setting_common_questions: StringResource
    get() = StringResources.deviceSettingCommonQuestions.value

/**
 * Returns the 57-byte entry at 5457.
 */
internal val Res.string.device_setting_connect_device: StringResource
    get() = StringResources.deviceSettingConnectDevice.value

/**
 * Forwards to deviceSettingDeviceBattery, offset 5515, length 57.
 */
internal val Res.string.device_setting_device_battery: StringResource
    get() = StringResources.deviceSettingDeviceBattery.value

/**
 * Forwards to deviceSettingDisconnectBluetooth, bytes 5573 to 5639.
 */
internal val Res.string.device_setting_disconnect_bluetooth: StringResource
    get() = StringResources.deviceSettingDisconnectBluetooth.value

/**
 * Returns the 61-byte entry at 5641.
 */
internal val Res.string.device_setting_emergency_contacts: StringResource
    get() = StringResources.deviceSettingEmergencyContacts.value

/**
 * Forwards to deviceSettingFirmwareCurrentVersion, 75 bytes from 5703.
 */
internal val Res.string.device_setting_firmware_current_version: StringResource
    get() = StringResources.deviceSettingFirmwareCurrentVersion.value

/**
 * Forwards to deviceSettingFirmwareUpdate, offset 5779, size 54.
 */
internal val Res.string.device_setting_firmware_update: StringResource
    get() = StringResources.deviceSettingFirmwareUpdate.value

/**
 * Returns the 59-byte entry at 5834.
 */
internal val Res.string.device_setting_function_coming_soon: StringResource
    get() = StringResources.deviceSettingFunctionComingSoon.value

/**
 * Forwards to deviceSettingInstructions, bytes 5894 to 5944.
 */
internal val Res.string.device_setting_instructions: StringResource
    get() = StringResources.deviceSettingInstructions.value

/**
 * Forwards to deviceSettingLocationSearching, 53 bytes from 5946.
 */
internal val Res.string.device_setting_location_searching: StringResource
    get() = StringResources.deviceSettingLocationSearching.value

/**
 * Returns the 51-byte entry at 6000.
 */
internal val Res.string.device_setting_location_success: StringResource
    get() = StringResources.deviceSettingLocationSuccess.value

/**
 * Forwards to deviceSettingLockPin, offset 6127, length 47.
 */
internal val Res.string.device_setting_lock_pin: StringResource
    get() = StringResources.deviceSettingLockPin.value

/**
 * Forwards to deviceSettingLockPinIs, bytes 6052 to 6125.
 */
internal val Res.string.device_setting_lock_pin_is: StringResource
    get() = StringResources.deviceSettingLockPinIs.value

/**
 * Returns the 56-byte entry at 6175.
 */
internal val Res.string.device_setting_not_connected: StringResource
    get() = StringResources.deviceSettingNotConnected.value

/**
 * Forwards to deviceSettingReset, 52 bytes from 6232.
 */
internal val Res.string.device_setting_reset: StringResource
    get() = StringResources.deviceSettingReset.value

/**
 * Forwards to deviceSettingSatelliteLocation, offset 6285, size 61.
 */
internal val Res.string.device_setting_satellite_location: StringResource
    get() = StringResources.deviceSettingSatelliteLocation.value

/**
 * Returns the 56-byte entry at 6347.
 */
internal val Res.string.device_setting_serial_number: StringResource
    get() = StringResources.deviceSettingSerialNumber.value

/**
 * Forwards to deviceSettingSwitchDevice, bytes 6404 to 6455.
 */
internal val Res.string.device_setting_switch_device: StringResource
    get() = StringResources.deviceSettingSwitchDevice.value

/**
 * Returns the longest device_setting value, 119 bytes from 6457.
 */
internal val Res.string.device_setting_vm_change_device_content: StringResource
    get() = StringResources.deviceSettingVmChangeDeviceContent.value

/**
 * Forwards to deviceSettingWeixin, offset 6577, length 45.
 */
internal val Res.string.device_setting_weixin: StringResource
    get() = StringResources.deviceSettingWeixin.value

/**
 * Forwards to deviceUpdateActionBackToSettings, bytes 6623 to 6691.
 */
internal val Res.string.device_update_action_back_to_settings: StringResource
    get() = StringResources.deviceUpdateActionBackToSettings.value

/**
 * Returns the 57-byte entry at 6693.
 */
internal val Res.string.device_update_action_retry_update: StringResource
    get() = StringResources.deviceUpdateActionRetryUpdate.value

/**
 * Forwards to deviceUpdateActionUpdateNow, 55 bytes from 6751.
 */
internal val Res.string.device_update_action_update_now: StringResource
    get() = StringResources.deviceUpdateActionUpdateNow.value

/**
 * Forwards to deviceUpdateDownloadFailed, offset 6807, size 53.
 */
internal val Res.string.device_update_download_failed: StringResource
    get() = StringResources.deviceUpdateDownloadFailed.value

/**
 * Returns the 62-byte entry at 6861.
 */
internal val Res.string.device_update_downloading_firmware: StringResource
    get() = StringResources.deviceUpdateDownloadingFirmware.value

/**
 * Forwards to deviceUpdateFailed, bytes 6924 to 6967.
 */
internal val Res.string.device_update_failed: StringResource
    get() = StringResources.deviceUpdateFailed.value

/**
 * Forwards to deviceUpdateLatestVersionFormat, 83 bytes from 6969.
 */
internal val Res.string.device_update_latest_version_format: StringResource
    get() = StringResources.deviceUpdateLatestVersionFormat.value

/**
 * Returns the 95-byte entry at 7053.
 */
internal val Res.string.device_update_new_firmware_available_format: StringResource
    get() = StringResources.deviceUpdateNewFirmwareAvailableFormat.value

/**
 * Forwards to deviceUpdateSuccessMessage, offset 7149, length 53.
 */
internal val Res.string.device_update_success_message: StringResource
    get() = StringResources.deviceUpdateSuccessMessage.value

/**
 * Returns the longest device_update value, 238 bytes from 7203.
 */
internal val Res.string.device_update_tips: StringResource
    get() = StringResources.deviceUpdateTips.value

/**
 * Forwards to deviceUpdateUpdating, bytes 7528 to 7577.
 */
internal val Res.string.device_update_updating: StringResource
    get() = StringResources.deviceUpdateUpdating.value

/**
 * Forwards to deviceUpdateUpdatingDontLeave, 85 bytes from 7442.
 */
internal val Res.string.device_update_updating_dont_leave: StringResource
    get() = StringResources.deviceUpdateUpdatingDontLeave.value

/**
 * Returns the 58-byte entry at 7579.
 */
internal val Res.string.feedback_content_empty: StringResource
    get() = StringResources.feedbackContentEmpty.value

/**
 * Forwards to feedbackDescTitle, offset 7638, size 43.
 */
internal val Res.string.feedback_desc_title: StringResource
    get() = StringResources.feedbackDescTitle.value

/**
 * Forwards to feedbackSubmitting, bytes 7739 to 7781.
 */
internal val Res.string.feedback_submitting: StringResource
    get() = StringResources.feedbackSubmitting.value

/**
 * Returns the 56-byte entry at 7682.
 */
internal val Res.string.feedback_submitting_progress: StringResource
    get() = StringResources.feedbackSubmittingProgress.value

/**
 * Forwards to feedbackUploadLog, 71 bytes from 7783.
 */
internal val Res.string.feedback_upload_log: StringResource
    get() = StringResources.feedbackUploadLog.value

/**
 * Forwards to homeDeleteContactConfirm, offset 7855, length 87.
 */
internal val Res.string.home_delete_contact_confirm: StringResource
    get() = StringResources.homeDeleteContactConfirm.value

/**
 * Returns the 37-byte entry at 7943.
 */
internal val Res.string.home_draft_prefix: StringResource
    get() = StringResources.homeDraftPrefix.value

/**
 * Forwards to homeEmptyMessage, bytes 7981 to 8070.
 */
internal val Res.string.home_empty_message: StringResource
    get() = StringResources.homeEmptyMessage.value

/**
 * Forwards to homeFuncCreate, 40 bytes from 8072.
 */
internal val Res.string.home_func_create: StringResource
    get() = StringResources.homeFuncCreate.value

/**
 * Returns the 40-byte entry at 8113.
 */
internal val Res.string.home_func_device: StringResource
    get() = StringResources.homeFuncDevice.value

/**
 * Forwards to homeFuncPull, offset 8154, size 38.
 */
internal val Res.string.home_func_pull: StringResource
    get() = StringResources.homeFuncPull.value

/**
 * Returns the highest range in the object, 64 bytes from 8193 ending on 8256. The first read
 * builds it like every getter above.
 */
internal val Res.string.home_modify_chat_change_name: StringResource
    get() = StringResources.homeModifyChatChangeName.value
