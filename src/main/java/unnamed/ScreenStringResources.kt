@file:OptIn(InternalResourceApi::class)

package unnamed

import kotlin.Lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/*
 * Strings the screens name that the other accessor files do not define. Their entries follow the
 * last entry of each .cvr file, so no earlier offset moves; each file therefore has its own offset.
 */
val Res.string.activePreButton: StringResource get() = activePreButtonLazy.value

private val activePreButtonLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:active_pre_button", "active_pre_button",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 15939, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 15939, 41),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 15931, 41),
    )
  )
}

val Res.string.activePreSubtitle: StringResource get() = activePreSubtitleLazy.value

private val activePreSubtitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:active_pre_subtitle", "active_pre_subtitle",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 15981, 87),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 15981, 87),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 15973, 87),
    )
  )
}

val Res.string.activePreTitle: StringResource get() = activePreTitleLazy.value

private val activePreTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:active_pre_title", "active_pre_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16069, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16069, 48),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16061, 48),
    )
  )
}

val Res.string.activeSuccessAction: StringResource get() = activeSuccessActionLazy.value

private val activeSuccessActionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:active_success_action", "active_success_action",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16118, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16118, 45),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16110, 45),
    )
  )
}

val Res.string.activeSuccessTitle: StringResource get() = activeSuccessTitleLazy.value

private val activeSuccessTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:active_success_title", "active_success_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16164, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16164, 44),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16156, 44),
    )
  )
}

val Res.string.back_to_device: StringResource get() = back_to_deviceLazy.value

private val back_to_deviceLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:back_to_device", "back_to_device",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16209, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16209, 46),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16201, 46),
    )
  )
}

val Res.string.cancel: StringResource get() = cancelLazy.value

private val cancelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel", "cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16256, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16256, 22),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16248, 22),
    )
  )
}

val Res.string.cancelAuthCodeEmpty: StringResource get() = cancelAuthCodeEmptyLazy.value

private val cancelAuthCodeEmptyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_code_empty", "cancel_auth_code_empty",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16279, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16279, 54),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16271, 54),
    )
  )
}

val Res.string.cancelAuthDialogContent: StringResource get() = cancelAuthDialogContentLazy.value

private val cancelAuthDialogContentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_dialog_content", "cancel_auth_dialog_content",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16334, 154),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16334, 154),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16326, 154),
    )
  )
}

val Res.string.cancelAuthDialogTitle: StringResource get() = cancelAuthDialogTitleLazy.value

private val cancelAuthDialogTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_dialog_title", "cancel_auth_dialog_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16489, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16489, 56),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16481, 56),
    )
  )
}

val Res.string.cancelAuthIdCardEmpty: StringResource get() = cancelAuthIdCardEmptyLazy.value

private val cancelAuthIdCardEmptyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_id_card_empty", "cancel_auth_id_card_empty",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16546, 65),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16546, 65),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16538, 65),
    )
  )
}

val Res.string.cancelAuthNameEmpty: StringResource get() = cancelAuthNameEmptyLazy.value

private val cancelAuthNameEmptyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_name_empty", "cancel_auth_name_empty",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16612, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16612, 50),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16604, 50),
    )
  )
}

val Res.string.cancelAuthSuccess: StringResource get() = cancelAuthSuccessLazy.value

private val cancelAuthSuccessLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_success", "cancel_auth_success",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16663, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16663, 55),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16655, 55),
    )
  )
}

val Res.string.chat_delete: StringResource get() = chat_deleteLazy.value

private val chat_deleteLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_delete", "chat_delete",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16719, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16719, 27),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16711, 27),
    )
  )
}

val Res.string.chat_draft_prefix: StringResource get() = chat_draft_prefixLazy.value

private val chat_draft_prefixLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_draft_prefix", "chat_draft_prefix",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16747, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16747, 37),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16739, 37),
    )
  )
}

val Res.string.chat_modify: StringResource get() = chat_modifyLazy.value

private val chat_modifyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_modify", "chat_modify",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16785, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16785, 27),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16777, 27),
    )
  )
}

val Res.string.chat_send_dialog_number: StringResource get() = chat_send_dialog_numberLazy.value

private val chat_send_dialog_numberLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_send_dialog_number", "chat_send_dialog_number",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16813, 71),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16813, 71),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16805, 71),
    )
  )
}

val Res.string.chat_send_dialog_title: StringResource get() = chat_send_dialog_titleLazy.value

private val chat_send_dialog_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_send_dialog_title", "chat_send_dialog_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16885, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16885, 46),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16877, 46),
    )
  )
}

val Res.string.chat_send_input_placeholder: StringResource get() = chat_send_input_placeholderLazy.value

private val chat_send_input_placeholderLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_send_input_placeholder", "chat_send_input_placeholder",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16932, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16932, 63),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16924, 63),
    )
  )
}

val Res.string.coinCountLabel: StringResource get() = coinCountLabelLazy.value

private val coinCountLabelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:coin_count_label", "coin_count_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16996, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16996, 40),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16988, 40),
    )
  )
}

val Res.string.compassHint: StringResource get() = compassHintLazy.value

private val compassHintLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:compass_hint", "compass_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17037, 88),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17037, 88),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17029, 88),
    )
  )
}

val Res.string.compressingLoading: StringResource get() = compressingLoadingLazy.value

private val compressingLoadingLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:compressing_loading", "compressing_loading",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17126, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17126, 47),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17118, 47),
    )
  )
}

val Res.string.confirm: StringResource get() = confirmLazy.value

private val confirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:confirm", "confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17174, 23),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17174, 23),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17166, 23),
    )
  )
}

val Res.string.connectFailed: StringResource get() = connectFailedLazy.value

private val connectFailedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connect_failed", "connect_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17198, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17198, 38),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17190, 38),
    )
  )
}

val Res.string.connectSuccess: StringResource get() = connectSuccessLazy.value

private val connectSuccessLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connect_success", "connect_success",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17237, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17237, 39),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17229, 39),
    )
  )
}

val Res.string.connecting_agreement_required: StringResource get() = connecting_agreement_requiredLazy.value

private val connecting_agreement_requiredLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_agreement_required", "connecting_agreement_required",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17277, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17277, 101),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17269, 101),
    )
  )
}

val Res.string.connecting_connect_description: StringResource get() = connecting_connect_descriptionLazy.value

private val connecting_connect_descriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_connect_description", "connecting_connect_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17379, 106),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17379, 106),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17371, 106),
    )
  )
}

val Res.string.connecting_connect_title: StringResource get() = connecting_connect_titleLazy.value

private val connecting_connect_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_connect_title", "connecting_connect_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17486, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17486, 56),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17478, 56),
    )
  )
}

val Res.string.connecting_fail_lock: StringResource get() = connecting_fail_lockLazy.value

private val connecting_fail_lockLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_fail_lock", "connecting_fail_lock",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17543, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17543, 68),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17535, 68),
    )
  )
}

val Res.string.connecting_fail_occupied: StringResource get() = connecting_fail_occupiedLazy.value

private val connecting_fail_occupiedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_fail_occupied", "connecting_fail_occupied",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17612, 72),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17612, 72),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17604, 72),
    )
  )
}

val Res.string.connecting_found_description: StringResource get() = connecting_found_descriptionLazy.value

private val connecting_found_descriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_found_description", "connecting_found_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17685, 104),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17685, 104),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17677, 104),
    )
  )
}

val Res.string.connecting_no_device: StringResource get() = connecting_no_deviceLazy.value

private val connecting_no_deviceLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_no_device", "connecting_no_device",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17790, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17790, 64),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17782, 64),
    )
  )
}

val Res.string.connecting_pending_unlink: StringResource get() = connecting_pending_unlinkLazy.value

private val connecting_pending_unlinkLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_pending_unlink", "connecting_pending_unlink",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17855, 85),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17855, 85),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17847, 85),
    )
  )
}

val Res.string.connecting_search_title: StringResource get() = connecting_search_titleLazy.value

private val connecting_search_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_search_title", "connecting_search_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17941, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17941, 47),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17933, 47),
    )
  )
}

val Res.string.connecting_searching_tips: StringResource get() = connecting_searching_tipsLazy.value

private val connecting_searching_tipsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_searching_tips", "connecting_searching_tips",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17989, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17989, 101),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17981, 101),
    )
  )
}

val Res.string.connecting_searching_title: StringResource get() = connecting_searching_titleLazy.value

private val connecting_searching_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_searching_title", "connecting_searching_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18091, 70),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18091, 70),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18083, 70),
    )
  )
}

val Res.string.connecting_start_search: StringResource get() = connecting_start_searchLazy.value

private val connecting_start_searchLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_start_search", "connecting_start_search",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18162, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18162, 47),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18154, 47),
    )
  )
}

val Res.string.countFormat: StringResource get() = countFormatLazy.value

private val countFormatLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:count_format", "count_format",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18210, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18210, 32),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18202, 32),
    )
  )
}

val Res.string.device_setting_battery: StringResource get() = device_setting_batteryLazy.value

private val device_setting_batteryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_battery", "device_setting_battery",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18243, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18243, 38),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18235, 38),
    )
  )
}

val Res.string.device_setting_connect: StringResource get() = device_setting_connectLazy.value

private val device_setting_connectLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_connect", "device_setting_connect",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18282, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18282, 46),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18274, 46),
    )
  )
}

val Res.string.device_setting_device_id: StringResource get() = device_setting_device_idLazy.value

private val device_setting_device_idLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_device_id", "device_setting_device_id",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18329, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18329, 44),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18321, 44),
    )
  )
}

val Res.string.device_setting_disconnect: StringResource get() = device_setting_disconnectLazy.value

private val device_setting_disconnectLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_disconnect", "device_setting_disconnect",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18374, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18374, 49),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18366, 49),
    )
  )
}

val Res.string.device_setting_tips: StringResource get() = device_setting_tipsLazy.value

private val device_setting_tipsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_tips", "device_setting_tips",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18424, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18424, 43),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18416, 43),
    )
  )
}

val Res.string.device_setting_tips_message: StringResource get() = device_setting_tips_messageLazy.value

private val device_setting_tips_messageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_tips_message", "device_setting_tips_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18468, 163),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18468, 163),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18460, 163),
    )
  )
}

val Res.string.device_setting_wifi: StringResource get() = device_setting_wifiLazy.value

private val device_setting_wifiLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_wifi", "device_setting_wifi",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18632, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18632, 43),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18624, 43),
    )
  )
}

val Res.string.device_setting_wifi_connected: StringResource get() = device_setting_wifi_connectedLazy.value

private val device_setting_wifi_connectedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_wifi_connected", "device_setting_wifi_connected",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18676, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18676, 49),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18668, 49),
    )
  )
}

val Res.string.device_setting_wifi_disconnected: StringResource get() = device_setting_wifi_disconnectedLazy.value

private val device_setting_wifi_disconnectedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_wifi_disconnected", "device_setting_wifi_disconnected",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18726, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18726, 52),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18718, 52),
    )
  )
}

val Res.string.device_update_back_home: StringResource get() = device_update_back_homeLazy.value

private val device_update_back_homeLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_back_home", "device_update_back_home",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18779, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18779, 47),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18771, 47),
    )
  )
}

val Res.string.device_update_cannot_back: StringResource get() = device_update_cannot_backLazy.value

private val device_update_cannot_backLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_cannot_back", "device_update_cannot_back",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18827, 69),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18827, 69),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18819, 69),
    )
  )
}

val Res.string.device_update_downloading: StringResource get() = device_update_downloadingLazy.value

private val device_update_downloadingLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_downloading", "device_update_downloading",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18897, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18897, 57),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18889, 57),
    )
  )
}

val Res.string.device_update_fail: StringResource get() = device_update_failLazy.value

private val device_update_failLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_fail", "device_update_fail",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18955, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18955, 42),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18947, 42),
    )
  )
}

val Res.string.device_update_have_new: StringResource get() = device_update_have_newLazy.value

private val device_update_have_newLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_have_new", "device_update_have_new",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18998, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18998, 58),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18990, 58),
    )
  )
}

val Res.string.device_update_keep_power: StringResource get() = device_update_keep_powerLazy.value

private val device_update_keep_powerLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_keep_power", "device_update_keep_power",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19057, 88),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19057, 88),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19049, 88),
    )
  )
}

val Res.string.device_update_old: StringResource get() = device_update_oldLazy.value

private val device_update_oldLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_old", "device_update_old",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19146, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19146, 49),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19138, 49),
    )
  )
}

val Res.string.device_update_success: StringResource get() = device_update_successLazy.value

private val device_update_successLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_success", "device_update_success",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19196, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19196, 45),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19188, 45),
    )
  )
}

val Res.string.device_update_update_now: StringResource get() = device_update_update_nowLazy.value

private val device_update_update_nowLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_update_now", "device_update_update_now",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19242, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19242, 48),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19234, 48),
    )
  )
}

val Res.string.dialogCancel: StringResource get() = dialogCancelLazy.value

private val dialogCancelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:dialog_cancel", "dialog_cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19291, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19291, 29),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19283, 29),
    )
  )
}

val Res.string.dialogConfirm: StringResource get() = dialogConfirmLazy.value

private val dialogConfirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:dialog_confirm", "dialog_confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19321, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19321, 30),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19313, 30),
    )
  )
}

val Res.string.failConfirm: StringResource get() = failConfirmLazy.value

private val failConfirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:fail_confirm", "fail_confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19352, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19352, 32),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19344, 32),
    )
  )
}

val Res.string.failRetry: StringResource get() = failRetryLazy.value

private val failRetryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:fail_retry", "fail_retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19385, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19385, 26),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19377, 26),
    )
  )
}

val Res.string.failTitle: StringResource get() = failTitleLazy.value

private val failTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:fail_title", "fail_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19412, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19412, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19404, 34),
    )
  )
}

val Res.string.failureReason: StringResource get() = failureReasonLazy.value

private val failureReasonLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:failure_reason", "failure_reason",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19447, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19447, 38),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19439, 38),
    )
  )
}

val Res.string.footer: StringResource get() = footerLazy.value

private val footerLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:footer", "footer",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19486, 78),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19486, 78),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19478, 78),
    )
  )
}

val Res.string.home_empty_tip: StringResource get() = home_empty_tipLazy.value

private val home_empty_tipLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_empty_tip", "home_empty_tip",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19565, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19565, 86),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19557, 86),
    )
  )
}

val Res.string.home_title: StringResource get() = home_titleLazy.value

private val home_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_title", "home_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19652, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19652, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19644, 34),
    )
  )
}

val Res.string.idCardFormatError: StringResource get() = idCardFormatErrorLazy.value

private val idCardFormatErrorLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:id_card_format_error", "id_card_format_error",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19687, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19687, 64),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19679, 64),
    )
  )
}

val Res.string.idCardInvalid: StringResource get() = idCardInvalidLazy.value

private val idCardInvalidLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:id_card_invalid", "id_card_invalid",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19752, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19752, 59),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19744, 59),
    )
  )
}

val Res.string.idCardRequired: StringResource get() = idCardRequiredLazy.value

private val idCardRequiredLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:id_card_required", "id_card_required",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19812, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19812, 56),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19804, 56),
    )
  )
}

val Res.string.image_message: StringResource get() = image_messageLazy.value

private val image_messageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_message", "image_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19869, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19869, 33),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19861, 33),
    )
  )
}

val Res.string.initDeviceFailed: StringResource get() = initDeviceFailedLazy.value

private val initDeviceFailedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:init_device_failed", "init_device_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19903, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19903, 54),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19895, 54),
    )
  )
}

val Res.string.loc_report_desc: StringResource get() = loc_report_descLazy.value

private val loc_report_descLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_desc", "loc_report_desc",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19958, 99),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19958, 99),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19950, 99),
    )
  )
}

val Res.string.loc_report_off: StringResource get() = loc_report_offLazy.value

private val loc_report_offLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_off", "loc_report_off",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20058, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20058, 30),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20050, 30),
    )
  )
}

val Res.string.loc_report_option: StringResource get() = loc_report_optionLazy.value

private val loc_report_optionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_option", "loc_report_option",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20089, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20089, 53),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20081, 53),
    )
  )
}

val Res.string.loc_report_tip_content: StringResource get() = loc_report_tip_contentLazy.value

private val loc_report_tip_contentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_tip_content", "loc_report_tip_content",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20143, 134),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20143, 134),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20135, 134),
    )
  )
}

val Res.string.loc_report_tip_title: StringResource get() = loc_report_tip_titleLazy.value

private val loc_report_tip_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_tip_title", "loc_report_tip_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20278, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20278, 44),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20270, 44),
    )
  )
}

val Res.string.loc_report_title: StringResource get() = loc_report_titleLazy.value

private val loc_report_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_title", "loc_report_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20323, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20323, 40),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20315, 40),
    )
  )
}

val Res.string.locationPermissionMessage: StringResource get() = locationPermissionMessageLazy.value

private val locationPermissionMessageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:location_permission_message", "location_permission_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20364, 135),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20364, 135),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20356, 135),
    )
  )
}

val Res.string.locationPermissionSettings: StringResource get() = locationPermissionSettingsLazy.value

private val locationPermissionSettingsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:location_permission_settings", "location_permission_settings",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20500, 116),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20500, 116),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20492, 116),
    )
  )
}

val Res.string.locationPermissionUsage: StringResource get() = locationPermissionUsageLazy.value

private val locationPermissionUsageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:location_permission_usage", "location_permission_usage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20617, 117),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20617, 117),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20609, 117),
    )
  )
}

val Res.string.multiSendAdd: StringResource get() = multiSendAddLazy.value

private val multiSendAddLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_add", "multi_send_add",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20735, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20735, 30),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20727, 30),
    )
  )
}

val Res.string.multiSendCheckLocation: StringResource get() = multiSendCheckLocationLazy.value

private val multiSendCheckLocationLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_check_location", "multi_send_check_location",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20766, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20766, 49),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20758, 49),
    )
  )
}

val Res.string.multiSendCountTip: StringResource get() = multiSendCountTipLazy.value

private val multiSendCountTipLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_count_tip", "multi_send_count_tip",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20816, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20816, 76),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20808, 76),
    )
  )
}

val Res.string.multiSendInputHint: StringResource get() = multiSendInputHintLazy.value

private val multiSendInputHintLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_input_hint", "multi_send_input_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20893, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20893, 57),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20885, 57),
    )
  )
}

val Res.string.multiSendSubmit: StringResource get() = multiSendSubmitLazy.value

private val multiSendSubmitLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_submit", "multi_send_submit",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20951, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20951, 33),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20943, 33),
    )
  )
}

val Res.string.multiSendTitle: StringResource get() = multiSendTitleLazy.value

private val multiSendTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_title", "multi_send_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20985, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20985, 40),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20977, 40),
    )
  )
}

val Res.string.multi_send_vm_error_max_contacts: StringResource get() = multi_send_vm_error_max_contactsLazy.value

private val multi_send_vm_error_max_contactsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_vm_error_max_contacts", "multi_send_vm_error_max_contacts",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21026, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21026, 76),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21018, 76),
    )
  )
}

val Res.string.multi_send_vm_error_min_contacts: StringResource get() = multi_send_vm_error_min_contactsLazy.value

private val multi_send_vm_error_min_contactsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_vm_error_min_contacts", "multi_send_vm_error_min_contacts",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21103, 80),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21103, 80),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21095, 80),
    )
  )
}

val Res.string.nameRequired: StringResource get() = nameRequiredLazy.value

private val nameRequiredLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:name_required", "name_required",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21184, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21184, 41),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21176, 41),
    )
  )
}

val Res.string.nearbyPermissionMessage: StringResource get() = nearbyPermissionMessageLazy.value

private val nearbyPermissionMessageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:nearby_permission_message", "nearby_permission_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21226, 121),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21226, 121),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21218, 121),
    )
  )
}

val Res.string.nearbyPermissionSettings: StringResource get() = nearbyPermissionSettingsLazy.value

private val nearbyPermissionSettingsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:nearby_permission_settings", "nearby_permission_settings",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21348, 114),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21348, 114),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21340, 114),
    )
  )
}

val Res.string.nearbyPermissionUsage: StringResource get() = nearbyPermissionUsageLazy.value

private val nearbyPermissionUsageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:nearby_permission_usage", "nearby_permission_usage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21463, 115),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21463, 115),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21455, 115),
    )
  )
}

val Res.string.noCount: StringResource get() = noCountLazy.value

private val noCountLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:no_count", "no_count",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21579, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21579, 32),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21571, 32),
    )
  )
}

val Res.string.permissionDenied: StringResource get() = permissionDeniedLazy.value

private val permissionDeniedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:permission_denied", "permission_denied",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21612, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21612, 45),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21604, 45),
    )
  )
}

val Res.string.permissionSettingsCancel: StringResource get() = permissionSettingsCancelLazy.value

private val permissionSettingsCancelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:permission_settings_cancel", "permission_settings_cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21658, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21658, 42),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21650, 42),
    )
  )
}

val Res.string.permissionSettingsContent: StringResource get() = permissionSettingsContentLazy.value

private val permissionSettingsContentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:permission_settings_content", "permission_settings_content",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21701, 123),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21701, 123),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21693, 123),
    )
  )
}

val Res.string.permissionSettingsTitle: StringResource get() = permissionSettingsTitleLazy.value

private val permissionSettingsTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:permission_settings_title", "permission_settings_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21825, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21825, 57),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21817, 57),
    )
  )
}

val Res.string.phoneInvalid: StringResource get() = phoneInvalidLazy.value

private val phoneInvalidLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:phone_invalid", "phone_invalid",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21883, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21883, 53),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21875, 53),
    )
  )
}

val Res.string.phoneRequired: StringResource get() = phoneRequiredLazy.value

private val phoneRequiredLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:phone_required", "phone_required",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21937, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21937, 50),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21929, 50),
    )
  )
}

val Res.string.pullConfirm: StringResource get() = pullConfirmLazy.value

private val pullConfirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_confirm", "pull_confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21988, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21988, 36),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21980, 36),
    )
  )
}

val Res.string.pullDescription: StringResource get() = pullDescriptionLazy.value

private val pullDescriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_description", "pull_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22025, 140),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22025, 140),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22017, 140),
    )
  )
}

val Res.string.pullRetry: StringResource get() = pullRetryLazy.value

private val pullRetryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_retry", "pull_retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22166, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22166, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22158, 34),
    )
  )
}

val Res.string.pullTitleEmpty: StringResource get() = pullTitleEmptyLazy.value

private val pullTitleEmptyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_title_empty", "pull_title_empty",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22201, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22201, 44),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22193, 44),
    )
  )
}

val Res.string.pullTitleWithMessages: StringResource get() = pullTitleWithMessagesLazy.value

private val pullTitleWithMessagesLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_title_with_messages", "pull_title_with_messages",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22246, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22246, 52),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22238, 52),
    )
  )
}

val Res.string.readDeviceFailed: StringResource get() = readDeviceFailedLazy.value

private val readDeviceFailedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:read_device_failed", "read_device_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22299, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22299, 58),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22291, 58),
    )
  )
}

val Res.string.recordPermissionCancel: StringResource get() = recordPermissionCancelLazy.value

private val recordPermissionCancelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_cancel", "record_permission_cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22358, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22358, 40),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22350, 40),
    )
  )
}

val Res.string.recordPermissionContent: StringResource get() = recordPermissionContentLazy.value

private val recordPermissionContentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_content", "record_permission_content",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22399, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22399, 101),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22391, 101),
    )
  )
}

val Res.string.recordPermissionDenied: StringResource get() = recordPermissionDeniedLazy.value

private val recordPermissionDeniedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_denied", "record_permission_denied",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22501, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22501, 64),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22493, 64),
    )
  )
}

val Res.string.recordPermissionNotice: StringResource get() = recordPermissionNoticeLazy.value

private val recordPermissionNoticeLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_notice", "record_permission_notice",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22566, 88),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22566, 88),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22558, 88),
    )
  )
}

val Res.string.recordPermissionSubject: StringResource get() = recordPermissionSubjectLazy.value

private val recordPermissionSubjectLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_subject", "record_permission_subject",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22655, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22655, 45),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22647, 45),
    )
  )
}

val Res.string.recordPermissionTitle: StringResource get() = recordPermissionTitleLazy.value

private val recordPermissionTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_title", "record_permission_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22701, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22701, 55),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22693, 55),
    )
  )
}

val Res.string.recordTooShort: StringResource get() = recordTooShortLazy.value

private val recordTooShortLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_too_short", "record_too_short",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22757, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22757, 48),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22749, 48),
    )
  )
}

val Res.string.requestFailed: StringResource get() = requestFailedLazy.value

private val requestFailedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:request_failed", "request_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22806, 62),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22806, 62),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22798, 62),
    )
  )
}

val Res.string.retry: StringResource get() = retryLazy.value

private val retryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:retry", "retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22869, 21),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22869, 21),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22861, 21),
    )
  )
}

val Res.string.send_message_close: StringResource get() = send_message_closeLazy.value

private val send_message_closeLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:send_message_close", "send_message_close",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22891, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22891, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22883, 34),
    )
  )
}

val Res.string.send_message_done: StringResource get() = send_message_doneLazy.value

private val send_message_doneLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:send_message_done", "send_message_done",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22926, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22926, 33),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22918, 33),
    )
  )
}

val Res.string.send_message_retry: StringResource get() = send_message_retryLazy.value

private val send_message_retryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:send_message_retry", "send_message_retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22960, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22960, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22952, 34),
    )
  )
}

val Res.string.sendingDescription: StringResource get() = sendingDescriptionLazy.value

private val sendingDescriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:sending_description", "sending_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22995, 111),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22995, 111),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22987, 111),
    )
  )
}

val Res.string.sendingTitle: StringResource get() = sendingTitleLazy.value

private val sendingTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:sending_title", "sending_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23107, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23107, 37),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23099, 37),
    )
  )
}

val Res.string.settings_device_update: StringResource get() = settings_device_updateLazy.value

private val settings_device_updateLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:settings_device_update", "settings_device_update",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23145, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23145, 46),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23137, 46),
    )
  )
}

val Res.string.speechLabel: StringResource get() = speechLabelLazy.value

private val speechLabelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:speech_label", "speech_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23192, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23192, 32),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23184, 32),
    )
  )
}

val Res.string.status_read: StringResource get() = status_readLazy.value

private val status_readLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:status_read", "status_read",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23225, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23225, 27),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23217, 27),
    )
  )
}

val Res.string.status_sent: StringResource get() = status_sentLazy.value

private val status_sentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:status_sent", "status_sent",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23253, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23253, 31),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23245, 31),
    )
  )
}

val Res.string.status_unread: StringResource get() = status_unreadLazy.value

private val status_unreadLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:status_unread", "status_unread",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23285, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23285, 29),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23277, 29),
    )
  )
}

val Res.string.successDescription: StringResource get() = successDescriptionLazy.value

private val successDescriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:success_description", "success_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23315, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23315, 55),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23307, 55),
    )
  )
}

val Res.string.successTitle: StringResource get() = successTitleLazy.value

private val successTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:success_title", "success_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23371, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23371, 53),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23363, 53),
    )
  )
}

val Res.string.summaryTitle: StringResource get() = summaryTitleLazy.value

private val summaryTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:summary_title", "summary_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23425, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23425, 37),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23417, 37),
    )
  )
}

val Res.string.tips: StringResource get() = tipsLazy.value

private val tipsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:tips", "tips",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23463, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23463, 20),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23455, 20),
    )
  )
}

val Res.string.title: StringResource get() = titleLazy.value

private val titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:title", "title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23484, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23484, 29),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23476, 29),
    )
  )
}

val Res.string.titleLeft: StringResource get() = titleLeftLazy.value

private val titleLeftLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:title_left", "title_left",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23514, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23514, 26),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23506, 26),
    )
  )
}

val Res.string.titleRight: StringResource get() = titleRightLazy.value

private val titleRightLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:title_right", "title_right",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23541, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23541, 27),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23533, 27),
    )
  )
}

val Res.string.verifyCodeRequired: StringResource get() = verifyCodeRequiredLazy.value

private val verifyCodeRequiredLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:verify_code_required", "verify_code_required",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23569, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23569, 52),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23561, 52),
    )
  )
}

val Res.string.yesterday: StringResource get() = yesterdayLazy.value

private val yesterdayLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:yesterday", "yesterday",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23622, 25),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23622, 25),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23614, 25),
    )
  )
}

val Res.string.app_update_check: StringResource get() = app_update_checkLazy.value

private val app_update_checkLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:app_update_check", "app_update_check",
    setOf(
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr", 684, 84),
    )
  )
}

val Res.string.device_setting_instructions_path: StringResource get() = device_setting_instructions_pathLazy.value

private val device_setting_instructions_pathLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_instructions_path", "device_setting_instructions_path",
    setOf(
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr", 769, 128),
    )
  )
}
