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

val Res.string.back_to_device: StringResource get() = back_to_deviceLazy.value

private val back_to_deviceLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:back_to_device", "back_to_device",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16118, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16118, 46),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16110, 46),
    )
  )
}

val Res.string.cancel: StringResource get() = cancelLazy.value

private val cancelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel", "cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16165, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16165, 22),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16157, 22),
    )
  )
}

val Res.string.cancelAuthCodeEmpty: StringResource get() = cancelAuthCodeEmptyLazy.value

private val cancelAuthCodeEmptyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_code_empty", "cancel_auth_code_empty",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16188, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16188, 54),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16180, 54),
    )
  )
}

val Res.string.cancelAuthDialogContent: StringResource get() = cancelAuthDialogContentLazy.value

private val cancelAuthDialogContentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_dialog_content", "cancel_auth_dialog_content",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16243, 154),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16243, 154),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16235, 154),
    )
  )
}

val Res.string.cancelAuthDialogTitle: StringResource get() = cancelAuthDialogTitleLazy.value

private val cancelAuthDialogTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_dialog_title", "cancel_auth_dialog_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16398, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16398, 56),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16390, 56),
    )
  )
}

val Res.string.cancelAuthIdCardEmpty: StringResource get() = cancelAuthIdCardEmptyLazy.value

private val cancelAuthIdCardEmptyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_id_card_empty", "cancel_auth_id_card_empty",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16455, 65),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16455, 65),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16447, 65),
    )
  )
}

val Res.string.cancelAuthNameEmpty: StringResource get() = cancelAuthNameEmptyLazy.value

private val cancelAuthNameEmptyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_name_empty", "cancel_auth_name_empty",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16521, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16521, 50),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16513, 50),
    )
  )
}

val Res.string.cancelAuthSuccess: StringResource get() = cancelAuthSuccessLazy.value

private val cancelAuthSuccessLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:cancel_auth_success", "cancel_auth_success",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16572, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16572, 55),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16564, 55),
    )
  )
}

val Res.string.chat_delete: StringResource get() = chat_deleteLazy.value

private val chat_deleteLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_delete", "chat_delete",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16628, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16628, 27),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16620, 27),
    )
  )
}

val Res.string.chat_draft_prefix: StringResource get() = chat_draft_prefixLazy.value

private val chat_draft_prefixLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_draft_prefix", "chat_draft_prefix",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16656, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16656, 37),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16648, 37),
    )
  )
}

val Res.string.chat_modify: StringResource get() = chat_modifyLazy.value

private val chat_modifyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_modify", "chat_modify",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16694, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16694, 27),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16686, 27),
    )
  )
}

val Res.string.chat_send_dialog_number: StringResource get() = chat_send_dialog_numberLazy.value

private val chat_send_dialog_numberLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_send_dialog_number", "chat_send_dialog_number",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16722, 71),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16722, 71),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16714, 71),
    )
  )
}

val Res.string.chat_send_dialog_title: StringResource get() = chat_send_dialog_titleLazy.value

private val chat_send_dialog_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_send_dialog_title", "chat_send_dialog_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16794, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16794, 46),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16786, 46),
    )
  )
}

val Res.string.chat_send_input_placeholder: StringResource get() = chat_send_input_placeholderLazy.value

private val chat_send_input_placeholderLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:chat_send_input_placeholder", "chat_send_input_placeholder",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16841, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16841, 63),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16833, 63),
    )
  )
}

val Res.string.coinCountLabel: StringResource get() = coinCountLabelLazy.value

private val coinCountLabelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:coin_count_label", "coin_count_label",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16905, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16905, 40),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16897, 40),
    )
  )
}

val Res.string.compressingLoading: StringResource get() = compressingLoadingLazy.value

private val compressingLoadingLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:compressing_loading", "compressing_loading",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16946, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16946, 47),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16938, 47),
    )
  )
}

val Res.string.confirm: StringResource get() = confirmLazy.value

private val confirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:confirm", "confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 16994, 23),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 16994, 23),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 16986, 23),
    )
  )
}

val Res.string.connectFailed: StringResource get() = connectFailedLazy.value

private val connectFailedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connect_failed", "connect_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17018, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17018, 38),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17010, 38),
    )
  )
}

val Res.string.connectSuccess: StringResource get() = connectSuccessLazy.value

private val connectSuccessLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connect_success", "connect_success",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17057, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17057, 39),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17049, 39),
    )
  )
}

val Res.string.connecting_agreement_required: StringResource get() = connecting_agreement_requiredLazy.value

private val connecting_agreement_requiredLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_agreement_required", "connecting_agreement_required",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17097, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17097, 101),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17089, 101),
    )
  )
}

val Res.string.connecting_connect_description: StringResource get() = connecting_connect_descriptionLazy.value

private val connecting_connect_descriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_connect_description", "connecting_connect_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17199, 106),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17199, 106),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17191, 106),
    )
  )
}

val Res.string.connecting_connect_title: StringResource get() = connecting_connect_titleLazy.value

private val connecting_connect_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_connect_title", "connecting_connect_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17306, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17306, 56),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17298, 56),
    )
  )
}

val Res.string.connecting_fail_lock: StringResource get() = connecting_fail_lockLazy.value

private val connecting_fail_lockLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_fail_lock", "connecting_fail_lock",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17363, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17363, 68),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17355, 68),
    )
  )
}

val Res.string.connecting_fail_occupied: StringResource get() = connecting_fail_occupiedLazy.value

private val connecting_fail_occupiedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_fail_occupied", "connecting_fail_occupied",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17432, 72),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17432, 72),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17424, 72),
    )
  )
}

val Res.string.connecting_found_description: StringResource get() = connecting_found_descriptionLazy.value

private val connecting_found_descriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_found_description", "connecting_found_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17505, 104),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17505, 104),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17497, 104),
    )
  )
}

val Res.string.connecting_no_device: StringResource get() = connecting_no_deviceLazy.value

private val connecting_no_deviceLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_no_device", "connecting_no_device",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17610, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17610, 64),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17602, 64),
    )
  )
}

val Res.string.connecting_pending_unlink: StringResource get() = connecting_pending_unlinkLazy.value

private val connecting_pending_unlinkLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_pending_unlink", "connecting_pending_unlink",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17675, 85),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17675, 85),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17667, 85),
    )
  )
}

val Res.string.connecting_search_title: StringResource get() = connecting_search_titleLazy.value

private val connecting_search_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_search_title", "connecting_search_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17761, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17761, 47),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17753, 47),
    )
  )
}

val Res.string.connecting_searching_tips: StringResource get() = connecting_searching_tipsLazy.value

private val connecting_searching_tipsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_searching_tips", "connecting_searching_tips",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17809, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17809, 101),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17801, 101),
    )
  )
}

val Res.string.connecting_searching_title: StringResource get() = connecting_searching_titleLazy.value

private val connecting_searching_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_searching_title", "connecting_searching_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17911, 70),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17911, 70),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17903, 70),
    )
  )
}

val Res.string.connecting_start_search: StringResource get() = connecting_start_searchLazy.value

private val connecting_start_searchLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:connecting_start_search", "connecting_start_search",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 17982, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 17982, 47),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 17974, 47),
    )
  )
}

val Res.string.countFormat: StringResource get() = countFormatLazy.value

private val countFormatLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:count_format", "count_format",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18030, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18030, 32),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18022, 32),
    )
  )
}

val Res.string.device_setting_battery: StringResource get() = device_setting_batteryLazy.value

private val device_setting_batteryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_battery", "device_setting_battery",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18063, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18063, 38),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18055, 38),
    )
  )
}

val Res.string.device_setting_connect: StringResource get() = device_setting_connectLazy.value

private val device_setting_connectLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_connect", "device_setting_connect",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18102, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18102, 46),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18094, 46),
    )
  )
}

val Res.string.device_setting_device_id: StringResource get() = device_setting_device_idLazy.value

private val device_setting_device_idLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_device_id", "device_setting_device_id",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18149, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18149, 44),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18141, 44),
    )
  )
}

val Res.string.device_setting_disconnect: StringResource get() = device_setting_disconnectLazy.value

private val device_setting_disconnectLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_disconnect", "device_setting_disconnect",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18194, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18194, 49),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18186, 49),
    )
  )
}

val Res.string.device_setting_tips: StringResource get() = device_setting_tipsLazy.value

private val device_setting_tipsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_tips", "device_setting_tips",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18244, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18244, 43),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18236, 43),
    )
  )
}

val Res.string.device_setting_tips_message: StringResource get() = device_setting_tips_messageLazy.value

private val device_setting_tips_messageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_tips_message", "device_setting_tips_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18288, 163),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18288, 163),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18280, 163),
    )
  )
}

val Res.string.device_setting_wifi: StringResource get() = device_setting_wifiLazy.value

private val device_setting_wifiLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_wifi", "device_setting_wifi",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18452, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18452, 43),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18444, 43),
    )
  )
}

val Res.string.device_setting_wifi_connected: StringResource get() = device_setting_wifi_connectedLazy.value

private val device_setting_wifi_connectedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_wifi_connected", "device_setting_wifi_connected",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18496, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18496, 49),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18488, 49),
    )
  )
}

val Res.string.device_setting_wifi_disconnected: StringResource get() = device_setting_wifi_disconnectedLazy.value

private val device_setting_wifi_disconnectedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_setting_wifi_disconnected", "device_setting_wifi_disconnected",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18546, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18546, 52),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18538, 52),
    )
  )
}

val Res.string.device_update_back_home: StringResource get() = device_update_back_homeLazy.value

private val device_update_back_homeLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_back_home", "device_update_back_home",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18599, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18599, 47),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18591, 47),
    )
  )
}

val Res.string.device_update_cannot_back: StringResource get() = device_update_cannot_backLazy.value

private val device_update_cannot_backLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_cannot_back", "device_update_cannot_back",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18647, 69),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18647, 69),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18639, 69),
    )
  )
}

val Res.string.device_update_downloading: StringResource get() = device_update_downloadingLazy.value

private val device_update_downloadingLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_downloading", "device_update_downloading",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18717, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18717, 57),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18709, 57),
    )
  )
}

val Res.string.device_update_fail: StringResource get() = device_update_failLazy.value

private val device_update_failLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_fail", "device_update_fail",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18775, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18775, 42),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18767, 42),
    )
  )
}

val Res.string.device_update_have_new: StringResource get() = device_update_have_newLazy.value

private val device_update_have_newLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_have_new", "device_update_have_new",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18818, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18818, 58),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18810, 58),
    )
  )
}

val Res.string.device_update_keep_power: StringResource get() = device_update_keep_powerLazy.value

private val device_update_keep_powerLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_keep_power", "device_update_keep_power",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18877, 88),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18877, 88),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18869, 88),
    )
  )
}

val Res.string.device_update_old: StringResource get() = device_update_oldLazy.value

private val device_update_oldLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_old", "device_update_old",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 18966, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 18966, 49),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 18958, 49),
    )
  )
}

val Res.string.device_update_success: StringResource get() = device_update_successLazy.value

private val device_update_successLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_success", "device_update_success",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19016, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19016, 45),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19008, 45),
    )
  )
}

val Res.string.device_update_update_now: StringResource get() = device_update_update_nowLazy.value

private val device_update_update_nowLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:device_update_update_now", "device_update_update_now",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19062, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19062, 48),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19054, 48),
    )
  )
}

val Res.string.dialogCancel: StringResource get() = dialogCancelLazy.value

private val dialogCancelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:dialog_cancel", "dialog_cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19111, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19111, 29),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19103, 29),
    )
  )
}

val Res.string.dialogConfirm: StringResource get() = dialogConfirmLazy.value

private val dialogConfirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:dialog_confirm", "dialog_confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19141, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19141, 30),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19133, 30),
    )
  )
}

val Res.string.failConfirm: StringResource get() = failConfirmLazy.value

private val failConfirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:fail_confirm", "fail_confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19172, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19172, 32),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19164, 32),
    )
  )
}

val Res.string.failRetry: StringResource get() = failRetryLazy.value

private val failRetryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:fail_retry", "fail_retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19205, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19205, 26),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19197, 26),
    )
  )
}

val Res.string.failTitle: StringResource get() = failTitleLazy.value

private val failTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:fail_title", "fail_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19232, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19232, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19224, 34),
    )
  )
}

val Res.string.failureReason: StringResource get() = failureReasonLazy.value

private val failureReasonLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:failure_reason", "failure_reason",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19267, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19267, 38),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19259, 38),
    )
  )
}

val Res.string.footer: StringResource get() = footerLazy.value

private val footerLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:footer", "footer",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19306, 78),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19306, 78),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19298, 78),
    )
  )
}

val Res.string.home_empty_tip: StringResource get() = home_empty_tipLazy.value

private val home_empty_tipLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_empty_tip", "home_empty_tip",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19385, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19385, 86),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19377, 86),
    )
  )
}

val Res.string.home_title: StringResource get() = home_titleLazy.value

private val home_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_title", "home_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19472, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19472, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19464, 34),
    )
  )
}

val Res.string.idCardFormatError: StringResource get() = idCardFormatErrorLazy.value

private val idCardFormatErrorLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:id_card_format_error", "id_card_format_error",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19507, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19507, 64),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19499, 64),
    )
  )
}

val Res.string.image_message: StringResource get() = image_messageLazy.value

private val image_messageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_message", "image_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19572, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19572, 33),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19564, 33),
    )
  )
}

val Res.string.initDeviceFailed: StringResource get() = initDeviceFailedLazy.value

private val initDeviceFailedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:init_device_failed", "init_device_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19606, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19606, 54),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19598, 54),
    )
  )
}

val Res.string.loc_report_desc: StringResource get() = loc_report_descLazy.value

private val loc_report_descLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_desc", "loc_report_desc",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19661, 99),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19661, 99),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19653, 99),
    )
  )
}

val Res.string.loc_report_off: StringResource get() = loc_report_offLazy.value

private val loc_report_offLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_off", "loc_report_off",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19761, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19761, 30),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19753, 30),
    )
  )
}

val Res.string.loc_report_option: StringResource get() = loc_report_optionLazy.value

private val loc_report_optionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_option", "loc_report_option",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19792, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19792, 53),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19784, 53),
    )
  )
}

val Res.string.loc_report_tip_content: StringResource get() = loc_report_tip_contentLazy.value

private val loc_report_tip_contentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_tip_content", "loc_report_tip_content",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19846, 134),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19846, 134),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19838, 134),
    )
  )
}

val Res.string.loc_report_tip_title: StringResource get() = loc_report_tip_titleLazy.value

private val loc_report_tip_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_tip_title", "loc_report_tip_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 19981, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 19981, 44),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 19973, 44),
    )
  )
}

val Res.string.loc_report_title: StringResource get() = loc_report_titleLazy.value

private val loc_report_titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:loc_report_title", "loc_report_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20026, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20026, 40),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20018, 40),
    )
  )
}

val Res.string.locationPermissionMessage: StringResource get() = locationPermissionMessageLazy.value

private val locationPermissionMessageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:location_permission_message", "location_permission_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20067, 135),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20067, 135),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20059, 135),
    )
  )
}

val Res.string.locationPermissionSettings: StringResource get() = locationPermissionSettingsLazy.value

private val locationPermissionSettingsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:location_permission_settings", "location_permission_settings",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20203, 116),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20203, 116),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20195, 116),
    )
  )
}

val Res.string.locationPermissionUsage: StringResource get() = locationPermissionUsageLazy.value

private val locationPermissionUsageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:location_permission_usage", "location_permission_usage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20320, 117),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20320, 117),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20312, 117),
    )
  )
}

val Res.string.multiSendAdd: StringResource get() = multiSendAddLazy.value

private val multiSendAddLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_add", "multi_send_add",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20438, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20438, 30),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20430, 30),
    )
  )
}

val Res.string.multiSendCheckLocation: StringResource get() = multiSendCheckLocationLazy.value

private val multiSendCheckLocationLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_check_location", "multi_send_check_location",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20469, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20469, 49),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20461, 49),
    )
  )
}

val Res.string.multiSendCountTip: StringResource get() = multiSendCountTipLazy.value

private val multiSendCountTipLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_count_tip", "multi_send_count_tip",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20519, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20519, 76),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20511, 76),
    )
  )
}

val Res.string.multiSendInputHint: StringResource get() = multiSendInputHintLazy.value

private val multiSendInputHintLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_input_hint", "multi_send_input_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20596, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20596, 57),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20588, 57),
    )
  )
}

val Res.string.multiSendSubmit: StringResource get() = multiSendSubmitLazy.value

private val multiSendSubmitLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_submit", "multi_send_submit",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20654, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20654, 33),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20646, 33),
    )
  )
}

val Res.string.multiSendTitle: StringResource get() = multiSendTitleLazy.value

private val multiSendTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_title", "multi_send_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20688, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20688, 40),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20680, 40),
    )
  )
}

val Res.string.multi_send_vm_error_max_contacts: StringResource get() = multi_send_vm_error_max_contactsLazy.value

private val multi_send_vm_error_max_contactsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_vm_error_max_contacts", "multi_send_vm_error_max_contacts",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20729, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20729, 76),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20721, 76),
    )
  )
}

val Res.string.multi_send_vm_error_min_contacts: StringResource get() = multi_send_vm_error_min_contactsLazy.value

private val multi_send_vm_error_min_contactsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:multi_send_vm_error_min_contacts", "multi_send_vm_error_min_contacts",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20806, 80),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20806, 80),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20798, 80),
    )
  )
}

val Res.string.nearbyPermissionMessage: StringResource get() = nearbyPermissionMessageLazy.value

private val nearbyPermissionMessageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:nearby_permission_message", "nearby_permission_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 20887, 121),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 20887, 121),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 20879, 121),
    )
  )
}

val Res.string.nearbyPermissionSettings: StringResource get() = nearbyPermissionSettingsLazy.value

private val nearbyPermissionSettingsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:nearby_permission_settings", "nearby_permission_settings",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21009, 114),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21009, 114),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21001, 114),
    )
  )
}

val Res.string.nearbyPermissionUsage: StringResource get() = nearbyPermissionUsageLazy.value

private val nearbyPermissionUsageLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:nearby_permission_usage", "nearby_permission_usage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21124, 115),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21124, 115),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21116, 115),
    )
  )
}

val Res.string.noCount: StringResource get() = noCountLazy.value

private val noCountLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:no_count", "no_count",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21240, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21240, 32),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21232, 32),
    )
  )
}

val Res.string.permissionDenied: StringResource get() = permissionDeniedLazy.value

private val permissionDeniedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:permission_denied", "permission_denied",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21273, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21273, 45),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21265, 45),
    )
  )
}

val Res.string.permissionSettingsCancel: StringResource get() = permissionSettingsCancelLazy.value

private val permissionSettingsCancelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:permission_settings_cancel", "permission_settings_cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21319, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21319, 42),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21311, 42),
    )
  )
}

val Res.string.permissionSettingsContent: StringResource get() = permissionSettingsContentLazy.value

private val permissionSettingsContentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:permission_settings_content", "permission_settings_content",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21362, 123),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21362, 123),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21354, 123),
    )
  )
}

val Res.string.permissionSettingsTitle: StringResource get() = permissionSettingsTitleLazy.value

private val permissionSettingsTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:permission_settings_title", "permission_settings_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21486, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21486, 57),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21478, 57),
    )
  )
}

val Res.string.pullConfirm: StringResource get() = pullConfirmLazy.value

private val pullConfirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_confirm", "pull_confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21544, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21544, 36),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21536, 36),
    )
  )
}

val Res.string.pullDescription: StringResource get() = pullDescriptionLazy.value

private val pullDescriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_description", "pull_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21581, 140),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21581, 140),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21573, 140),
    )
  )
}

val Res.string.pullRetry: StringResource get() = pullRetryLazy.value

private val pullRetryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_retry", "pull_retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21722, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21722, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21714, 34),
    )
  )
}

val Res.string.pullTitleEmpty: StringResource get() = pullTitleEmptyLazy.value

private val pullTitleEmptyLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_title_empty", "pull_title_empty",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21757, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21757, 44),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21749, 44),
    )
  )
}

val Res.string.pullTitleWithMessages: StringResource get() = pullTitleWithMessagesLazy.value

private val pullTitleWithMessagesLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:pull_title_with_messages", "pull_title_with_messages",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21802, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21802, 52),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21794, 52),
    )
  )
}

val Res.string.readDeviceFailed: StringResource get() = readDeviceFailedLazy.value

private val readDeviceFailedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:read_device_failed", "read_device_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21855, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21855, 58),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21847, 58),
    )
  )
}

val Res.string.recordPermissionCancel: StringResource get() = recordPermissionCancelLazy.value

private val recordPermissionCancelLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_cancel", "record_permission_cancel",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21914, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21914, 40),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21906, 40),
    )
  )
}

val Res.string.recordPermissionContent: StringResource get() = recordPermissionContentLazy.value

private val recordPermissionContentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_content", "record_permission_content",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 21955, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 21955, 101),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 21947, 101),
    )
  )
}

val Res.string.recordPermissionDenied: StringResource get() = recordPermissionDeniedLazy.value

private val recordPermissionDeniedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_denied", "record_permission_denied",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22057, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22057, 64),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22049, 64),
    )
  )
}

val Res.string.recordPermissionNotice: StringResource get() = recordPermissionNoticeLazy.value

private val recordPermissionNoticeLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_notice", "record_permission_notice",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22122, 88),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22122, 88),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22114, 88),
    )
  )
}

val Res.string.recordPermissionSubject: StringResource get() = recordPermissionSubjectLazy.value

private val recordPermissionSubjectLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_subject", "record_permission_subject",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22211, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22211, 45),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22203, 45),
    )
  )
}

val Res.string.recordPermissionTitle: StringResource get() = recordPermissionTitleLazy.value

private val recordPermissionTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_permission_title", "record_permission_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22257, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22257, 55),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22249, 55),
    )
  )
}

val Res.string.recordTooShort: StringResource get() = recordTooShortLazy.value

private val recordTooShortLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:record_too_short", "record_too_short",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22313, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22313, 48),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22305, 48),
    )
  )
}

val Res.string.requestFailed: StringResource get() = requestFailedLazy.value

private val requestFailedLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:request_failed", "request_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22362, 62),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22362, 62),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22354, 62),
    )
  )
}

val Res.string.retry: StringResource get() = retryLazy.value

private val retryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:retry", "retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22425, 21),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22425, 21),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22417, 21),
    )
  )
}

val Res.string.send_message_close: StringResource get() = send_message_closeLazy.value

private val send_message_closeLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:send_message_close", "send_message_close",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22447, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22447, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22439, 34),
    )
  )
}

val Res.string.send_message_done: StringResource get() = send_message_doneLazy.value

private val send_message_doneLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:send_message_done", "send_message_done",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22482, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22482, 33),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22474, 33),
    )
  )
}

val Res.string.send_message_retry: StringResource get() = send_message_retryLazy.value

private val send_message_retryLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:send_message_retry", "send_message_retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22516, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22516, 34),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22508, 34),
    )
  )
}

val Res.string.sendingDescription: StringResource get() = sendingDescriptionLazy.value

private val sendingDescriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:sending_description", "sending_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22551, 111),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22551, 111),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22543, 111),
    )
  )
}

val Res.string.sendingTitle: StringResource get() = sendingTitleLazy.value

private val sendingTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:sending_title", "sending_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22663, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22663, 37),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22655, 37),
    )
  )
}

val Res.string.settings_device_update: StringResource get() = settings_device_updateLazy.value

private val settings_device_updateLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:settings_device_update", "settings_device_update",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22701, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22701, 46),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22693, 46),
    )
  )
}

val Res.string.status_read: StringResource get() = status_readLazy.value

private val status_readLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:status_read", "status_read",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22748, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22748, 27),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22740, 27),
    )
  )
}

val Res.string.status_sent: StringResource get() = status_sentLazy.value

private val status_sentLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:status_sent", "status_sent",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22776, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22776, 31),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22768, 31),
    )
  )
}

val Res.string.status_unread: StringResource get() = status_unreadLazy.value

private val status_unreadLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:status_unread", "status_unread",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22808, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22808, 29),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22800, 29),
    )
  )
}

val Res.string.successDescription: StringResource get() = successDescriptionLazy.value

private val successDescriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:success_description", "success_description",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22838, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22838, 55),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22830, 55),
    )
  )
}

val Res.string.successTitle: StringResource get() = successTitleLazy.value

private val successTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:success_title", "success_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22894, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22894, 53),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22886, 53),
    )
  )
}

val Res.string.summaryTitle: StringResource get() = summaryTitleLazy.value

private val summaryTitleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:summary_title", "summary_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22948, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22948, 37),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22940, 37),
    )
  )
}

val Res.string.tips: StringResource get() = tipsLazy.value

private val tipsLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:tips", "tips",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 22986, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 22986, 20),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22978, 20),
    )
  )
}

val Res.string.title: StringResource get() = titleLazy.value

private val titleLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:title", "title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23007, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23007, 29),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 22999, 29),
    )
  )
}

val Res.string.titleLeft: StringResource get() = titleLeftLazy.value

private val titleLeftLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:title_left", "title_left",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23037, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23037, 26),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23029, 26),
    )
  )
}

val Res.string.titleRight: StringResource get() = titleRightLazy.value

private val titleRightLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:title_right", "title_right",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23064, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23064, 27),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23056, 27),
    )
  )
}

val Res.string.yesterday: StringResource get() = yesterdayLazy.value

private val yesterdayLazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:yesterday", "yesterday",
    setOf(
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr", 23092, 25),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("MO")), "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr", 23092, 25),
      ResourceItem(setOf(), "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr", 23084, 25),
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
