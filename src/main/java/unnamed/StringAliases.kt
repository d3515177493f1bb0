package unnamed

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/*
 * The other spelling of an accessor: callers name some keys in camelCase where the accessor is
 * snake_case and the other way round. Each returns the accessor it names.
 */
val Res.string.appName: StringResource get() = app_name

val Res.string.chatLocationCopied: StringResource get() = chat_location_copied

val Res.string.chatLocationInfo: StringResource get() = chat_location_info

val Res.string.chatReceiptContent: StringResource get() = chat_receipt_content

val Res.string.chatReceiptTitle: StringResource get() = chat_receipt_title

val Res.string.chatVoiceFileDamaged: StringResource get() = chat_voice_file_damaged

val Res.string.chatVoiceFileLost: StringResource get() = chat_voice_file_lost

val Res.string.deviceResetConfirm: StringResource get() = device_reset_confirm

val Res.string.deviceResetTips: StringResource get() = device_reset_tips

val Res.string.deviceSetContactAddLimit: StringResource get() = device_set_contact_add_limit

val Res.string.deviceSettingReset: StringResource get() = device_setting_reset

val Res.string.deviceUpdateDownloadFailed: StringResource get() = device_update_download_failed

val Res.string.deviceUpdateDownloadingFirmware: StringResource get() = device_update_downloading_firmware

val Res.string.feedbackDescTitle: StringResource get() = feedback_desc_title

val Res.string.feedbackUploadLog: StringResource get() = feedback_upload_log

val Res.string.home_modify_contact_empty: StringResource get() = homeModifyContactEmpty

val Res.string.home_modify_contact_title: StringResource get() = homeModifyContactTitle

val Res.string.home_modify_contact_too_long: StringResource get() = homeModifyContactTooLong

val Res.string.home_verify_pin_disconnect: StringResource get() = homeVerifyPinDisconnect

val Res.string.home_verify_pin_empty: StringResource get() = homeVerifyPinEmpty

val Res.string.home_verify_pin_fail: StringResource get() = homeVerifyPinFail

val Res.string.home_verify_pin_invalid: StringResource get() = homeVerifyPinInvalid

val Res.string.home_verify_pin_label: StringResource get() = homeVerifyPinLabel

val Res.string.home_verify_pin_title: StringResource get() = homeVerifyPinTitle

val Res.string.input_name_placeholder: StringResource get() = inputNamePlaceholder

val Res.string.input_phone_placeholder: StringResource get() = inputPhonePlaceholder

val Res.string.text_cancel: StringResource get() = textCancel

val Res.string.text_name: StringResource get() = textName

val Res.string.text_operation_failed: StringResource get() = textOperationFailed

val Res.string.text_operation_success: StringResource get() = textOperationSuccess

val Res.string.text_phone: StringResource get() = textPhone

val Res.string.text_region: StringResource get() = textRegion

val Res.string.text_sure: StringResource get() = textSure

val Res.string.text_tips: StringResource get() = textTips

val Res.string.text_warning: StringResource get() = textWarning

val Res.string.url_privacy_policy: StringResource get() = urlPrivacyPolicy

val Res.string.url_user_agreement: StringResource get() = urlUserAgreement

val Res.string.user_agreement_agree: StringResource get() = userAgreementAgree

val Res.string.user_agreement_and: StringResource get() = userAgreementAnd

val Res.string.user_agreement_content_prefix: StringResource get() = userAgreementContentPrefix

val Res.string.user_agreement_content_suffix: StringResource get() = userAgreementContentSuffix

val Res.string.user_agreement_disagree: StringResource get() = userAgreementDisagree

val Res.string.user_agreement_policy: StringResource get() = userAgreementPolicy

val Res.string.user_agreement_policy_title: StringResource get() = userAgreementPolicyTitle

val Res.string.user_agreement_terms: StringResource get() = userAgreementTerms

val Res.string.user_agreement_terms_title: StringResource get() = userAgreementTermsTitle

val Res.string.user_agreement_welcome: StringResource get() = userAgreementWelcome

// Getter-style calls (strings.getTextCancel()) of the accessors.
fun Res.string.getDeviceSettingLockPin(): StringResource = device_setting_lock_pin

fun Res.string.getDeviceSettingLockPinIs(): StringResource = device_setting_lock_pin_is

fun Res.string.getDeviceSettingSwitchDevice(): StringResource = device_setting_switch_device

fun Res.string.getDeviceSettingVmChangeDeviceContent(): StringResource = device_setting_vm_change_device_content

fun Res.string.getTextCancel(): StringResource = textCancel

fun Res.string.getTextModify(): StringResource = textModify

fun Res.string.getTextSure(): StringResource = textSure

// Getter-style calls on the StringResources object.
internal fun StringResources.getAppName(): StringResource = Res.string.app_name

internal fun StringResources.getTextTips(): StringResource = Res.string.textTips

internal fun StringResources.getTextSure(): StringResource = Res.string.textSure

internal fun StringResources.getTextCancel(): StringResource = Res.string.textCancel

internal fun StringResources.getCompassPermissionRequest(): StringResource = Res.string.compass_permission_request

internal fun StringResources.getCompassPermissionDescription(): StringResource = Res.string.compass_permission_description

internal fun StringResources.getCompassPermissionDenied(): StringResource = Res.string.compass_permission_denied

internal fun StringResources.getDeviceSettingEmergencyContacts(strings: Res.string): StringResource =
    strings.device_setting_emergency_contacts

internal fun StringResources.getDeviceSetContactTips(strings: Res.string): StringResource = strings.device_set_contact_tips

object TitleStrings {
    fun compassTitle(strings: Res.string): StringResource = strings.compass_title
}

object HintStrings {
    fun compassHint(strings: Res.string): StringResource = strings.compassHint
}

object TextResources {
    @Composable
    fun stringOf(resource: StringResource): String = stringResource(resource)
}

fun getTextSave(strings: Res.string): StringResource = strings.textSave

fun getTextAdd(strings: Res.string): StringResource = strings.textAdd
