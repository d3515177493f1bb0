/*
 * Maps string keys to StringResource descriptors that tell the Compose resources runtime where
 * each localized text lives. Each public extension property reads a private Lazy. That Lazy's
 * initializer calls a create function once and caches the result, so later reads return the same
 * instance. Except for one resource read from a keys file, each create function lists three
 * ResourceItems: zh-HK, zh-MO and an unqualified fallback, each naming a compiled strings file, a
 * byte offset and a size. HK and MO items share identical numbers, while default-file offsets
 * trail them by 4 bytes, and later by 8, after two entries whose default copies are shorter. The
 * file-level opt-in allows calling the constructors guarded by InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package unnamed

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every accessor follows one chain: the getter reads a private Lazy, and that Lazy runs a create
 * function on first use. The receiver is never touched, so every StringAccessor instance yields
 * the same StringResource here.
 */
val ResourceIds.StringAccessor.regionCn: StringResource get() = regionCnLazy.value

/**
 * An extension property cannot have a backing field, so the cached value lives in regionHkLazy and
 * not on the receiver object.
 */
val ResourceIds.StringAccessor.regionHk: StringResource get() = regionHkLazy.value

/**
 * The MO in this name is part of the key. The RegionQualifier("MO") items inside the resource are
 * chosen by the reader's locale, and all three region resources carry both HK and MO items.
 */
val ResourceIds.StringAccessor.regionMo: StringResource get() = regionMoLazy.value

/**
 * Each getter names its Lazy directly, and all holders share the type Lazy<StringResource>.
 * Pointing a getter at the wrong holder would therefore compile and silently return another key's
 * text.
 */
val ResourceIds.StringAccessor.searchDeviceConnect: StringResource get() = searchDeviceConnectLazy.value

val ResourceIds.StringAccessor.searchDeviceFailContent: StringResource get() = searchDeviceFailContentLazy.value

val ResourceIds.StringAccessor.searchDeviceFound: StringResource get() = searchDeviceFoundLazy.value

/**
 * Reads searchDeviceNotMineLazy; forcing it builds only this resource, not the other search-device
 * ones.
 */
val ResourceIds.StringAccessor.searchDeviceNotMine: StringResource get() = searchDeviceNotMineLazy.value

val ResourceIds.StringAccessor.sendMessageBack: StringResource get() = sendMessageBackLazy.value

/**
 * The unsuffixed key is its own resource with its own Lazy and byte range, separate from the
 * numbered tips below.
 */
val ResourceIds.StringAccessor.sendMessageFailTips: StringResource get() = sendMessageFailTipsLazy.value

/**
 * The numbers in these names do not follow file order: by offset the numbered keys run 14, 15, 1,
 * 2, 3, 4, 5, and the unsuffixed key comes after all of them.
 */
val ResourceIds.StringAccessor.sendMessageFailTips1: StringResource get() = sendMessageFailTips1Lazy.value

/**
 * Resolves to the first numbered fail-tips range in the files, which is also the largest of them
 * at 100 bytes.
 */
val ResourceIds.StringAccessor.sendMessageFailTips14: StringResource get() = sendMessageFailTips14Lazy.value

val ResourceIds.StringAccessor.sendMessageFailTips15: StringResource get() = sendMessageFailTips15Lazy.value

val ResourceIds.StringAccessor.sendMessageFailTips2: StringResource get() = sendMessageFailTips2Lazy.value

val ResourceIds.StringAccessor.sendMessageFailTips3: StringResource get() = sendMessageFailTips3Lazy.value

val ResourceIds.StringAccessor.sendMessageFailTips4: StringResource get() = sendMessageFailTips4Lazy.value

val ResourceIds.StringAccessor.sendMessageFailTips5: StringResource get() = sendMessageFailTips5Lazy.value

val ResourceIds.StringAccessor.sendMessageFailTitle: StringResource get() = sendMessageFailTitleLazy.value

val ResourceIds.StringAccessor.sendMessageResend: StringResource get() = sendMessageResendLazy.value

/**
 * Its resource has a 113-byte range, the longest among the sending, sent and success keys.
 */
val ResourceIds.StringAccessor.sendMessageSendingTips: StringResource get() = sendMessageSendingTipsLazy.value

val ResourceIds.StringAccessor.sendMessageSendingTitle: StringResource get() = sendMessageSendingTitleLazy.value

val ResourceIds.StringAccessor.sendMessageSentTips: StringResource get() = sendMessageSentTipsLazy.value

val ResourceIds.StringAccessor.sendMessageSentTitle: StringResource get() = sendMessageSentTitleLazy.value

val ResourceIds.StringAccessor.sendMessageSuccessTips: StringResource get() = sendMessageSuccessTipsLazy.value

val ResourceIds.StringAccessor.sendMessageSuccessTitle: StringResource get() = sendMessageSuccessTitleLazy.value

/**
 * Resolves to a 177-byte range, the largest of any send_message key.
 */
val ResourceIds.StringAccessor.sendMessageWaitSignalTips: StringResource get() = sendMessageWaitSignalTipsLazy.value

val ResourceIds.StringAccessor.sendMessageWaitSignalTitle: StringResource get() = sendMessageWaitSignalTitleLazy.value

/**
 * The home_verify_pin resources lie before the first size difference between files, so their
 * default items repeat the HK/MO offsets exactly.
 */
val ResourceIds.StringAccessor.homeVerifyPinDisconnect: StringResource get() = homeVerifyPinDisconnectLazy.value

val ResourceIds.StringAccessor.homeVerifyPinEmpty: StringResource get() = homeVerifyPinEmptyLazy.value

val ResourceIds.StringAccessor.homeVerifyPinFail: StringResource get() = homeVerifyPinFailLazy.value

val ResourceIds.StringAccessor.homeVerifyPinInvalid: StringResource get() = homeVerifyPinInvalidLazy.value

val ResourceIds.StringAccessor.homeVerifyPinLabel: StringResource get() = homeVerifyPinLabelLazy.value

val ResourceIds.StringAccessor.homeVerifyPinTitle: StringResource get() = homeVerifyPinTitleLazy.value

/**
 * The five input placeholder accessors resolve to consecutive ranges that all sit 4 bytes lower in
 * the default file than in HK/MO.
 */
val ResourceIds.StringAccessor.inputFeedbackPlaceholder: StringResource get() = inputFeedbackPlaceholderLazy.value

val ResourceIds.StringAccessor.inputLockPinPlaceholder: StringResource get() = inputLockPinPlaceholderLazy.value

val ResourceIds.StringAccessor.inputMessagePlaceholder: StringResource get() = inputMessagePlaceholderLazy.value

val ResourceIds.StringAccessor.inputNamePlaceholder: StringResource get() = inputNamePlaceholderLazy.value

val ResourceIds.StringAccessor.inputPhonePlaceholder: StringResource get() = inputPhonePlaceholderLazy.value

val ResourceIds.StringAccessor.locationActionCopy: StringResource get() = locationActionCopyLazy.value

val ResourceIds.StringAccessor.locationActionToBaidu: StringResource get() = locationActionToBaiduLazy.value

val ResourceIds.StringAccessor.locationActionToGaode: StringResource get() = locationActionToGaodeLazy.value

val ResourceIds.StringAccessor.messageReceiptNotReceived: StringResource get() = messageReceiptNotReceivedLazy.value

val ResourceIds.StringAccessor.messageReceiptReceived: StringResource get() = messageReceiptReceivedLazy.value

val ResourceIds.StringAccessor.messageStatusSent: StringResource get() = messageStatusSentLazy.value

/**
 * The max and min multi-send resources are the same size (59 bytes) and sit next to each other in
 * the files.
 */
val ResourceIds.StringAccessor.multiSendMaxContacts: StringResource get() = multiSendMaxContactsLazy.value

val ResourceIds.StringAccessor.multiSendMinContacts: StringResource get() = multiSendMinContactsLazy.value

val ResourceIds.StringAccessor.pullButtonContinue: StringResource get() = pullButtonContinueLazy.value

val ResourceIds.StringAccessor.pullButtonRestart: StringResource get() = pullButtonRestartLazy.value

val ResourceIds.StringAccessor.pullFailTitle: StringResource get() = pullFailTitleLazy.value

val ResourceIds.StringAccessor.pullNewMessageTips: StringResource get() = pullNewMessageTipsLazy.value

val ResourceIds.StringAccessor.pullSendingTitle: StringResource get() = pullSendingTitleLazy.value

val ResourceIds.StringAccessor.pullSuccessNoMessageTitle: StringResource get() = pullSuccessNoMessageTitleLazy.value

val ResourceIds.StringAccessor.pullSuccessWithMessageTitle: StringResource get() = pullSuccessWithMessageTitleLazy.value

/**
 * Its resource starts at byte 8258, the lowest offset these functions use in the strings files,
 * and that offset is identical in all three.
 */
val ResourceIds.StringAccessor.homeModifyContactEmpty: StringResource get() = homeModifyContactEmptyLazy.value

val ResourceIds.StringAccessor.homeModifyContactTitle: StringResource get() = homeModifyContactTitleLazy.value

val ResourceIds.StringAccessor.homeModifyContactTooLong: StringResource get() = homeModifyContactTooLongLazy.value

val ResourceIds.StringAccessor.homeTimeYesterday: StringResource get() = homeTimeYesterdayLazy.value

/**
 * Unlike the accessors around it, this one ends in a resource with no locale-specific items, read
 * from a keys file rather than from the strings files.
 */
val ResourceIds.StringAccessor.sentryDsn: StringResource get() = sentryDsnLazy.value

val ResourceIds.StringAccessor.settingAboutUs: StringResource get() = settingAboutUsLazy.value

val ResourceIds.StringAccessor.settingCopyright: StringResource get() = settingCopyrightLazy.value

val ResourceIds.StringAccessor.settingFeedback: StringResource get() = settingFeedbackLazy.value

/**
 * In the files, setting_icp comes after setting_icp_info rather than before it, so adjacency by
 * name does not imply adjacency by offset.
 */
val ResourceIds.StringAccessor.settingIcp: StringResource get() = settingIcpLazy.value

val ResourceIds.StringAccessor.settingIcpInfo: StringResource get() = settingIcpInfoLazy.value

val ResourceIds.StringAccessor.settingTitle: StringResource get() = settingTitleLazy.value

/**
 * As with the icp pair, setting_update is stored after setting_update_current_version.
 */
val ResourceIds.StringAccessor.settingUpdate: StringResource get() = settingUpdateLazy.value

val ResourceIds.StringAccessor.settingUpdateCurrentVersion: StringResource get() = settingUpdateCurrentVersionLazy.value

/**
 * From the text accessors onward, default-file offsets trail the HK/MO ones by 8 bytes rather than
 * 4.
 */
val ResourceIds.StringAccessor.textActiveDevice: StringResource get() = textActiveDeviceLazy.value

/**
 * Resolves to the smallest range here, 24 bytes.
 */
val ResourceIds.StringAccessor.textAdd: StringResource get() = textAddLazy.value

val ResourceIds.StringAccessor.textCancel: StringResource get() = textCancelLazy.value

val ResourceIds.StringAccessor.textConnectDevice: StringResource get() = textConnectDeviceLazy.value

val ResourceIds.StringAccessor.textContact: StringResource get() = textContactLazy.value

val ResourceIds.StringAccessor.textDelete: StringResource get() = textDeleteLazy.value

val ResourceIds.StringAccessor.textFinish: StringResource get() = textFinishLazy.value

val ResourceIds.StringAccessor.textKnow: StringResource get() = textKnowLazy.value

val ResourceIds.StringAccessor.textModify: StringResource get() = textModifyLazy.value

val ResourceIds.StringAccessor.textName: StringResource get() = textNameLazy.value

val ResourceIds.StringAccessor.textNote: StringResource get() = textNoteLazy.value

val ResourceIds.StringAccessor.textOperationFailed: StringResource get() = textOperationFailedLazy.value

val ResourceIds.StringAccessor.textOperationSuccess: StringResource get() = textOperationSuccessLazy.value

val ResourceIds.StringAccessor.textPhone: StringResource get() = textPhoneLazy.value

val ResourceIds.StringAccessor.textRegion: StringResource get() = textRegionLazy.value

/**
 * Its resource holds the highest offsets in the strings files; no range in this code reaches past
 * it.
 */
val ResourceIds.StringAccessor.textSave: StringResource get() = textSaveLazy.value

/**
 * The home group covers bytes 8258 through 8839, identical in all three files. The Lazy object is
 * created when the file's top-level properties initialize, but createHomeModifyContactEmpty runs
 * only on the first .value read.
 */
private val homeModifyContactEmptyLazy: Lazy<StringResource> = lazy { createHomeModifyContactEmpty() }

/**
 * lazy without a mode argument is synchronized, so two threads reading homeModifyContactTitle for
 * the first time still share one StringResource.
 */
private val homeModifyContactTitleLazy: Lazy<StringResource> = lazy { createHomeModifyContactTitle() }

/**
 * If createHomeModifyContactTooLong threw, the Lazy would store nothing and the next .value would
 * call it again instead of caching the failure.
 */
private val homeModifyContactTooLongLazy: Lazy<StringResource> = lazy { createHomeModifyContactTooLong() }

/**
 * Private to the file, so the homeTimeYesterday getter is the only outside route to this cached
 * resource.
 */
private val homeTimeYesterdayLazy: Lazy<StringResource> = lazy { createHomeTimeYesterday() }

private val homeVerifyPinDisconnectLazy: Lazy<StringResource> = lazy { createHomeVerifyPinDisconnect() }

private val homeVerifyPinEmptyLazy: Lazy<StringResource> = lazy { createHomeVerifyPinEmpty() }

/**
 * After the first read the same object is returned every time, so two reads compare equal by
 * identity.
 */
private val homeVerifyPinFailLazy: Lazy<StringResource> = lazy { createHomeVerifyPinFail() }

private val homeVerifyPinInvalidLazy: Lazy<StringResource> = lazy { createHomeVerifyPinInvalid() }

private val homeVerifyPinLabelLazy: Lazy<StringResource> = lazy { createHomeVerifyPinLabel() }

/**
 * Closing holder of the home group; its create function is the last one with no difference between
 * HK/MO and default offsets.
 */
private val homeVerifyPinTitleLazy: Lazy<StringResource> = lazy { createHomeVerifyPinTitle() }

/**
 * First of four image_compress_dialog holders, covering bytes 8841 to 9204 in the HK/MO files. Its
 * own resource is one of two whose default item is shorter than the HK/MO one.
 */
private val imageCompressDialogBetaTipsLazy: Lazy<StringResource> = lazy { createImageCompressDialogBetaTips() }

private val imageCompressDialogCompressingLazy: Lazy<StringResource> = lazy { createImageCompressDialogCompressing() }

private val imageCompressDialogReselectLazy: Lazy<StringResource> = lazy { createImageCompressDialogReselect() }

private val imageCompressDialogTitleLazy: Lazy<StringResource> = lazy { createImageCompressDialogTitle() }

/**
 * The input placeholder holders cover 9206 to 9575 in the HK/MO files and sit 4 bytes lower in the
 * default file.
 */
private val inputFeedbackPlaceholderLazy: Lazy<StringResource> = lazy { createInputFeedbackPlaceholder() }

private val inputLockPinPlaceholderLazy: Lazy<StringResource> = lazy { createInputLockPinPlaceholder() }

private val inputMessagePlaceholderLazy: Lazy<StringResource> = lazy { createInputMessagePlaceholder() }

private val inputNamePlaceholderLazy: Lazy<StringResource> = lazy { createInputNamePlaceholder() }

private val inputPhonePlaceholderLazy: Lazy<StringResource> = lazy { createInputPhonePlaceholder() }

/**
 * The location holders span 9577 to 9750 in HK/MO. Each keeps its own Lazy, so forcing one never
 * builds its neighbours.
 */
private val locationActionCopyLazy: Lazy<StringResource> = lazy { createLocationActionCopy() }

private val locationActionToBaiduLazy: Lazy<StringResource> = lazy { createLocationActionToBaidu() }

private val locationActionToGaodeLazy: Lazy<StringResource> = lazy { createLocationActionToGaode() }

/**
 * The message receipt and status holders span 9752 to 9900 in HK/MO (9862 + 39 - 1 = 9900).
 */
private val messageReceiptNotReceivedLazy: Lazy<StringResource> = lazy { createMessageReceiptNotReceived() }

private val messageReceiptReceivedLazy: Lazy<StringResource> = lazy { createMessageReceiptReceived() }

private val messageStatusSentLazy: Lazy<StringResource> = lazy { createMessageStatusSent() }

/**
 * Both multi_send holders point at 59-byte ranges, back to back at 9902 and 9962 in HK/MO.
 */
private val multiSendMaxContactsLazy: Lazy<StringResource> = lazy { createMultiSendMaxContacts() }

private val multiSendMinContactsLazy: Lazy<StringResource> = lazy { createMultiSendMinContacts() }

/**
 * The pull holders span 10022 to 10428 in HK/MO, the last being 10358 + 71 - 1.
 */
private val pullButtonContinueLazy: Lazy<StringResource> = lazy { createPullButtonContinue() }

private val pullButtonRestartLazy: Lazy<StringResource> = lazy { createPullButtonRestart() }

private val pullFailTitleLazy: Lazy<StringResource> = lazy { createPullFailTitle() }

private val pullNewMessageTipsLazy: Lazy<StringResource> = lazy { createPullNewMessageTips() }

private val pullSendingTitleLazy: Lazy<StringResource> = lazy { createPullSendingTitle() }

private val pullSuccessNoMessageTitleLazy: Lazy<StringResource> = lazy { createPullSuccessNoMessageTitle() }

private val pullSuccessWithMessageTitleLazy: Lazy<StringResource> = lazy { createPullSuccessWithMessageTitle() }

/**
 * The region holders cover three 33-byte ranges, from 10430 to 10530 in HK/MO.
 */
private val regionCnLazy: Lazy<StringResource> = lazy { createRegionCn() }

private val regionHkLazy: Lazy<StringResource> = lazy { createRegionHk() }

private val regionMoLazy: Lazy<StringResource> = lazy { createRegionMo() }

/**
 * The search-device holders cover 10532 to 10714 in HK/MO.
 */
private val searchDeviceConnectLazy: Lazy<StringResource> = lazy { createSearchDeviceConnect() }

private val searchDeviceFailContentLazy: Lazy<StringResource> = lazy { createSearchDeviceFailContent() }

private val searchDeviceFoundLazy: Lazy<StringResource> = lazy { createSearchDeviceFound() }

private val searchDeviceNotMineLazy: Lazy<StringResource> = lazy { createSearchDeviceNotMine() }

/**
 * The send_message holders form the largest group, 10716 to 12071 in HK/MO, and all their default
 * ranges are 4 bytes lower.
 */
private val sendMessageBackLazy: Lazy<StringResource> = lazy { createSendMessageBack() }

/**
 * Declared before the numbered tips holders, yet its range sits after all of them in the files.
 */
private val sendMessageFailTipsLazy: Lazy<StringResource> = lazy { createSendMessageFailTips() }

private val sendMessageFailTips1Lazy: Lazy<StringResource> = lazy { createSendMessageFailTips1() }

/**
 * Its range is the first of the numbered tips by offset, even though this holder is declared after
 * tips1.
 */
private val sendMessageFailTips14Lazy: Lazy<StringResource> = lazy { createSendMessageFailTips14() }

private val sendMessageFailTips15Lazy: Lazy<StringResource> = lazy { createSendMessageFailTips15() }

private val sendMessageFailTips2Lazy: Lazy<StringResource> = lazy { createSendMessageFailTips2() }

private val sendMessageFailTips3Lazy: Lazy<StringResource> = lazy { createSendMessageFailTips3() }

private val sendMessageFailTips4Lazy: Lazy<StringResource> = lazy { createSendMessageFailTips4() }

private val sendMessageFailTips5Lazy: Lazy<StringResource> = lazy { createSendMessageFailTips5() }

private val sendMessageFailTitleLazy: Lazy<StringResource> = lazy { createSendMessageFailTitle() }

private val sendMessageResendLazy: Lazy<StringResource> = lazy { createSendMessageResend() }

private val sendMessageSendingTipsLazy: Lazy<StringResource> = lazy { createSendMessageSendingTips() }

private val sendMessageSendingTitleLazy: Lazy<StringResource> = lazy { createSendMessageSendingTitle() }

private val sendMessageSentTipsLazy: Lazy<StringResource> = lazy { createSendMessageSentTips() }

private val sendMessageSentTitleLazy: Lazy<StringResource> = lazy { createSendMessageSentTitle() }

private val sendMessageSuccessTipsLazy: Lazy<StringResource> = lazy { createSendMessageSuccessTips() }

private val sendMessageSuccessTitleLazy: Lazy<StringResource> = lazy { createSendMessageSuccessTitle() }

private val sendMessageWaitSignalTipsLazy: Lazy<StringResource> = lazy { createSendMessageWaitSignalTips() }

private val sendMessageWaitSignalTitleLazy: Lazy<StringResource> = lazy { createSendMessageWaitSignalTitle() }

/**
 * Holder for the one resource built from a keys file instead of the strings files. Forcing it only
 * constructs a descriptor from literal values.
 */
private val sentryDsnLazy: Lazy<StringResource> = lazy { createSentryDsn() }

/**
 * The setting holders span 12073 to 12464 in HK/MO and sit 4 bytes lower in the default file.
 */
private val settingAboutUsLazy: Lazy<StringResource> = lazy { createSettingAboutUs() }

private val settingCopyrightLazy: Lazy<StringResource> = lazy { createSettingCopyright() }

private val settingFeedbackLazy: Lazy<StringResource> = lazy { createSettingFeedback() }

private val settingIcpLazy: Lazy<StringResource> = lazy { createSettingIcp() }

/**
 * Its range precedes setting_icp's in the files although the holder is declared after it.
 */
private val settingIcpInfoLazy: Lazy<StringResource> = lazy { createSettingIcpInfo() }

private val settingTitleLazy: Lazy<StringResource> = lazy { createSettingTitle() }

private val settingUpdateLazy: Lazy<StringResource> = lazy { createSettingUpdate() }

/**
 * Its range precedes setting_update's in the files; declaration order here is by name, not by
 * offset.
 */
private val settingUpdateCurrentVersionLazy: Lazy<StringResource> = lazy { createSettingUpdateCurrentVersion() }

/**
 * First speech_compress holder; the group spans 12466 to 14015 in HK/MO. Its own create function
 * is where the default offsets fall a further 4 bytes behind.
 */
private val speechCompressDialogBetaTipsLazy: Lazy<StringResource> = lazy { createSpeechCompressDialogBetaTips() }

private val speechCompressDialogCompressingLazy: Lazy<StringResource> = lazy { createSpeechCompressDialogCompressing() }

/**
 * Split over two lines only for length; it behaves like every single-line holder.
 */
private val speechCompressDialogNoRecordPermissionConfirmLazy: Lazy<StringResource> =
        lazy { createSpeechCompressDialogNoRecordPermissionConfirm() }

private val speechCompressDialogNoRecordPermissionContentLazy: Lazy<StringResource> =
        lazy { createSpeechCompressDialogNoRecordPermissionContent() }

private val speechCompressDialogNoRecordPermissionTitleLazy: Lazy<StringResource> =
        lazy { createSpeechCompressDialogNoRecordPermissionTitle() }

private val speechCompressDialogPressToRecordLazy: Lazy<StringResource> =
        lazy { createSpeechCompressDialogPressToRecord() }

private val speechCompressDialogRecordPermissionContentLazy: Lazy<StringResource> =
        lazy { createSpeechCompressDialogRecordPermissionContent() }

private val speechCompressDialogRecordPermissionNotifyLazy: Lazy<StringResource> =
        lazy { createSpeechCompressDialogRecordPermissionNotify() }

/**
 * Like the other record-permission holders, it wraps a resource of more than 150 bytes, among the
 * longest in the group.
 */
private val speechCompressDialogRecordPermissionToastLazy: Lazy<StringResource> =
        lazy { createSpeechCompressDialogRecordPermissionToast() }

private val speechCompressDialogRecordedLazy: Lazy<StringResource> = lazy { createSpeechCompressDialogRecorded() }

private val speechCompressDialogRecordingLazy: Lazy<StringResource> = lazy { createSpeechCompressDialogRecording() }

private val speechCompressDialogReleaseToStopLazy: Lazy<StringResource> =
        lazy { createSpeechCompressDialogReleaseToStop() }

private val speechCompressDialogRestartLazy: Lazy<StringResource> = lazy { createSpeechCompressDialogRestart() }

private val speechCompressDialogTitleLazy: Lazy<StringResource> = lazy { createSpeechCompressDialogTitle() }

/**
 * The only speech_compress holder without the dialog prefix; its range, 13951 to 14015 in HK/MO,
 * closes the speech group.
 */
private val speechCompressRecordTimeShortLazy: Lazy<StringResource> = lazy { createSpeechCompressRecordTimeShort() }

/**
 * The text holders run from 14017 to 14528 in HK/MO and sit 8 bytes lower in the default file.
 */
private val textActiveDeviceLazy: Lazy<StringResource> = lazy { createTextActiveDevice() }

private val textAddLazy: Lazy<StringResource> = lazy { createTextAdd() }

private val textCancelLazy: Lazy<StringResource> = lazy { createTextCancel() }

private val textConnectDeviceLazy: Lazy<StringResource> = lazy { createTextConnectDevice() }

private val textContactLazy: Lazy<StringResource> = lazy { createTextContact() }

private val textDeleteLazy: Lazy<StringResource> = lazy { createTextDelete() }

private val textFinishLazy: Lazy<StringResource> = lazy { createTextFinish() }

private val textKnowLazy: Lazy<StringResource> = lazy { createTextKnow() }

private val textModifyLazy: Lazy<StringResource> = lazy { createTextModify() }

private val textNameLazy: Lazy<StringResource> = lazy { createTextName() }

private val textNoteLazy: Lazy<StringResource> = lazy { createTextNote() }

private val textOperationFailedLazy: Lazy<StringResource> = lazy { createTextOperationFailed() }

private val textOperationSuccessLazy: Lazy<StringResource> = lazy { createTextOperationSuccess() }

private val textPhoneLazy: Lazy<StringResource> = lazy { createTextPhone() }

private val textRegionLazy: Lazy<StringResource> = lazy { createTextRegion() }

/**
 * Last holder declared; its resource ends at byte 14528 in HK/MO and at 14520 in the default file.
 */
private val textSaveLazy: Lazy<StringResource> = lazy { createTextSave() }

// Each item points at a byte range (offset, size) inside a compiled string file for one set of locale qualifiers.
private fun createHomeModifyContactEmpty(): StringResource = StringResource(
  id = "string:home_modify_contact_empty",
  key = "home_modify_contact_empty",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8258L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8258L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8258L,
      size = 65L,
    ),
  )
)

/**
 * Returns a new StringResource on each call; only homeModifyContactTitleLazy calls it, so one
 * instance is kept. The 53-byte range starts at 8324, one byte past the end of
 * home_modify_contact_empty (8258 + 65 = 8323). The numbers must match the compiled files byte for
 * byte, or reads would take part of a neighbouring entry.
 */
private fun createHomeModifyContactTitle(): StringResource = StringResource(
  id = "string:home_modify_contact_title",
  key = "home_modify_contact_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8324L,
      size = 53L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8324L,
      size = 53L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8324L,
      size = 53L,
    ),
  )
)

/**
 * HK and MO point at 11565 but the default file at 11561. The default copy of
 * image_compress_dialog_beta_tips is 187 bytes instead of 191, so every later default range up to
 * the speech group sits 4 bytes lower. The size is 46 in all three items.
 */
private fun createSendMessageSendingTitle(): StringResource = StringResource(
  id = "string:send_message_sending_title",
  key = "send_message_sending_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11565L,
      size = 46L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11565L,
      size = 46L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11561L,
      size = 46L,
    ),
  )
)

/**
 * Covers 76 bytes from 8378 to 8453 in all three files. 8378 = 8324 + 53 + 1 keeps the one-byte
 * spacing seen between consecutive ranges.
 */
private fun createHomeModifyContactTooLong(): StringResource = StringResource(
  id = "string:home_modify_contact_too_long",
  key = "home_modify_contact_too_long",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8378L,
      size = 76L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8378L,
      size = 76L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8378L,
      size = 76L,
    ),
  )
)

/**
 * A 58-byte range directly after send_message_sending_title: HK/MO 11565 + 46 + 1 = 11612, and the
 * default 11561 + 46 + 1 = 11608.
 */
private fun createSendMessageSentTips(): StringResource = StringResource(
  id = "string:send_message_sent_tips",
  key = "send_message_sent_tips",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11612L,
      size = 58L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11612L,
      size = 58L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11608L,
      size = 58L,
    ),
  )
)

/**
 * 35 bytes at 8455 (8378 + 76 + 1). It lies before byte 8841, where the files first differ, so the
 * default item repeats the HK/MO numbers exactly.
 */
private fun createHomeTimeYesterday(): StringResource = StringResource(
  id = "string:home_time_yesterday",
  key = "home_time_yesterday",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8455L,
      size = 35L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8455L,
      size = 35L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8455L,
      size = 35L,
    ),
  )
)

/**
 * 43 bytes; HK/MO 11671 = 11612 + 58 + 1, and default 11667 = 11608 + 58 + 1, preserving the
 * 4-byte lag.
 */
private fun createSendMessageSentTitle(): StringResource = StringResource(
  id = "string:send_message_sent_title",
  key = "send_message_sent_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11671L,
      size = 43L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11671L,
      size = 43L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11667L,
      size = 43L,
    ),
  )
)

/**
 * 50 bytes at 8491 in every file, since 8455 + 35 + 1 = 8491.
 */
private fun createHomeVerifyPinDisconnect(): StringResource = StringResource(
  id = "string:home_verify_pin_disconnect",
  key = "home_verify_pin_disconnect",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8491L,
      size = 50L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8491L,
      size = 50L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8491L,
      size = 50L,
    ),
  )
)

/**
 * 57 bytes; HK/MO start at 11715 (11671 + 43 + 1) and the default at 11711 (11667 + 43 + 1).
 */
private fun createSendMessageSuccessTips(): StringResource = StringResource(
  id = "string:send_message_success_tips",
  key = "send_message_success_tips",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11715L,
      size = 57L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11715L,
      size = 57L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11711L,
      size = 57L,
    ),
  )
)

/**
 * 57 bytes at 8542 = 8491 + 50 + 1, with all three items identical.
 */
private fun createHomeVerifyPinEmpty(): StringResource = StringResource(
  id = "string:home_verify_pin_empty",
  key = "home_verify_pin_empty",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8542L,
      size = 57L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8542L,
      size = 57L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8542L,
      size = 57L,
    ),
  )
)

/**
 * 50 bytes; HK/MO 11773 = 11715 + 57 + 1, and the default 11769.
 */
private fun createSendMessageSuccessTitle(): StringResource = StringResource(
  id = "string:send_message_success_title",
  key = "send_message_success_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11773L,
      size = 50L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11773L,
      size = 50L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11769L,
      size = 50L,
    ),
  )
)

/**
 * 44 bytes at 8600 = 8542 + 57 + 1 in all three files.
 */
private fun createHomeVerifyPinFail(): StringResource = StringResource(
  id = "string:home_verify_pin_fail",
  key = "home_verify_pin_fail",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8600L,
      size = 44L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8600L,
      size = 44L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8600L,
      size = 44L,
    ),
  )
)

/**
 * 177 bytes, the largest send_message range. HK/MO span 11824 to 12000 (11773 + 50 + 1 = 11824),
 * and the default spans 11820 to 11996.
 */
private fun createSendMessageWaitSignalTips(): StringResource = StringResource(
  id = "string:send_message_wait_signal_tips",
  key = "send_message_wait_signal_tips",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11824L,
      size = 177L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11824L,
      size = 177L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11820L,
      size = 177L,
    ),
  )
)

/**
 * 67 bytes at 8645 = 8600 + 44 + 1; the three items differ only in qualifiers and path.
 */
private fun createHomeVerifyPinInvalid(): StringResource = StringResource(
  id = "string:home_verify_pin_invalid",
  key = "home_verify_pin_invalid",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8645L,
      size = 67L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8645L,
      size = 67L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8645L,
      size = 67L,
    ),
  )
)

/**
 * 70 bytes; 12002 = 11824 + 177 + 1 for HK/MO and 11998 = 11820 + 177 + 1 for the default file.
 */
private fun createSendMessageWaitSignalTitle(): StringResource = StringResource(
  id = "string:send_message_wait_signal_title",
  key = "send_message_wait_signal_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12002L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12002L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11998L,
      size = 70L,
    ),
  )
)

/**
 * 81 bytes at 8713 = 8645 + 67 + 1, identical in all three files.
 */
private fun createHomeVerifyPinLabel(): StringResource = StringResource(
  id = "string:home_verify_pin_label",
  key = "home_verify_pin_label",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8713L,
      size = 81L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8713L,
      size = 81L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8713L,
      size = 81L,
    ),
  )
)

/**
 * The only resource here with a single item: empty qualifiers and a separate keys.commonMain.cvr
 * file. Every locale, zh-HK and zh-MO included, reads the same 98 bytes starting at offset 70. Its
 * offsets are independent of the strings files, so shifts there never affect it.
 */
private fun createSentryDsn(): StringResource = StringResource(
  id = "string:sentry_dsn",
  key = "sentry_dsn",
  items = setOf(
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
      offset = 70L,
      size = 98L,
    ),
  )
)

/**
 * 45 bytes at 8795 = 8713 + 81 + 1. It ends at 8839, so the image_compress_dialog range begins at
 * 8841 in every file.
 */
private fun createHomeVerifyPinTitle(): StringResource = StringResource(
  id = "string:home_verify_pin_title",
  key = "home_verify_pin_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8795L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8795L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8795L,
      size = 45L,
    ),
  )
)

/**
 * 40 bytes; the first setting range, at 12073 (12002 + 70 + 1) for HK/MO and at 12069 in the
 * default file.
 */
private fun createSettingAboutUs(): StringResource = StringResource(
  id = "string:setting_about_us",
  key = "setting_about_us",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12073L,
      size = 40L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12073L,
      size = 40L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12069L,
      size = 40L,
    ),
  )
)

/**
 * One of only two resources whose sizes differ: 191 bytes in HK/MO but 187 in the default file,
 * both starting at 8841. Each next range begins one byte after the previous end, so this 4-byte
 * difference lowers every later default offset by 4 (9033 versus 9029 for the next key). Editing
 * either copy means regenerating every later offset in that file.
 */
private fun createImageCompressDialogBetaTips(): StringResource = StringResource(
  id = "string:image_compress_dialog_beta_tips",
  key = "image_compress_dialog_beta_tips",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 8841L,
      size = 191L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 8841L,
      size = 191L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 8841L,
      size = 187L,
    ),
  )
)

/**
 * 61 bytes at 12114 for HK/MO (12073 + 40 + 1) and 12110 in the default file.
 */
private fun createSettingCopyright(): StringResource = StringResource(
  id = "string:setting_copyright",
  key = "setting_copyright",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12114L,
      size = 61L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12114L,
      size = 61L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12110L,
      size = 61L,
    ),
  )
)

/**
 * The first range after the size difference: HK/MO 9033 = 8841 + 191 + 1, and default 9029 = 8841
 * + 187 + 1, both 65 bytes long.
 */
private fun createImageCompressDialogCompressing(): StringResource = StringResource(
  id = "string:image_compress_dialog_compressing",
  key = "image_compress_dialog_compressing",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9033L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9033L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9029L,
      size = 65L,
    ),
  )
)

/**
 * 40 bytes; 12176 = 12114 + 61 + 1 for HK/MO, and 12172 for the default file.
 */
private fun createSettingFeedback(): StringResource = StringResource(
  id = "string:setting_feedback",
  key = "setting_feedback",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12176L,
      size = 40L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12176L,
      size = 40L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12172L,
      size = 40L,
    ),
  )
)

/**
 * 54 bytes at 9099 (9033 + 65 + 1) in HK/MO and 9095 in the default file.
 */
private fun createImageCompressDialogReselect(): StringResource = StringResource(
  id = "string:image_compress_dialog_reselect",
  key = "image_compress_dialog_reselect",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9099L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9099L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9095L,
      size = 54L,
    ),
  )
)

/**
 * 31 bytes at 12298 for HK/MO and 12294 in the default file. It follows setting_icp_info (12217 +
 * 80 + 1 = 12298), so the longer key is stored first.
 */
private fun createSettingIcp(): StringResource = StringResource(
  id = "string:setting_icp",
  key = "setting_icp",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12298L,
      size = 31L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12298L,
      size = 31L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12294L,
      size = 31L,
    ),
  )
)

/**
 * 51 bytes at 9154 = 9099 + 54 + 1 for HK/MO, and 9150 in the default file; it closes the
 * image_compress_dialog group.
 */
private fun createImageCompressDialogTitle(): StringResource = StringResource(
  id = "string:image_compress_dialog_title",
  key = "image_compress_dialog_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9154L,
      size = 51L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9154L,
      size = 51L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9150L,
      size = 51L,
    ),
  )
)

/**
 * 80 bytes; 12217 = 12176 + 40 + 1 for HK/MO, and 12213 for the default file.
 */
private fun createSettingIcpInfo(): StringResource = StringResource(
  id = "string:setting_icp_info",
  key = "setting_icp_info",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12217L,
      size = 80L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12217L,
      size = 80L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12213L,
      size = 80L,
    ),
  )
)

/**
 * 78 bytes at 9206 (9154 + 51 + 1) in HK/MO and 9202 in the default file, opening the input
 * placeholder ranges.
 */
private fun createInputFeedbackPlaceholder(): StringResource = StringResource(
  id = "string:input_feedback_placeholder",
  key = "input_feedback_placeholder",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9206L,
      size = 78L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9206L,
      size = 78L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9202L,
      size = 78L,
    ),
  )
)

/**
 * 29 bytes at 12330 = 12298 + 31 + 1, and 12326 in the default file.
 */
private fun createSettingTitle(): StringResource = StringResource(
  id = "string:setting_title",
  key = "setting_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12330L,
      size = 29L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12330L,
      size = 29L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12326L,
      size = 29L,
    ),
  )
)

/**
 * 70 bytes; HK/MO 9285 = 9206 + 78 + 1, and default 9281.
 */
private fun createInputLockPinPlaceholder(): StringResource = StringResource(
  id = "string:input_lock_pin_placeholder",
  key = "input_lock_pin_placeholder",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9285L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9285L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9281L,
      size = 70L,
    ),
  )
)

/**
 * 66 bytes at 12360 = 12330 + 29 + 1 (default 12356). It is stored before setting_update, not
 * after it.
 */
private fun createSettingUpdateCurrentVersion(): StringResource = StringResource(
  id = "string:setting_update_current_version",
  key = "setting_update_current_version",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12360L,
      size = 66L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12360L,
      size = 66L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12356L,
      size = 66L,
    ),
  )
)

/**
 * 65 bytes at 9356 = 9285 + 70 + 1 in HK/MO, and 9352 in the default file.
 */
private fun createInputMessagePlaceholder(): StringResource = StringResource(
  id = "string:input_message_placeholder",
  key = "input_message_placeholder",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9356L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9356L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9352L,
      size = 65L,
    ),
  )
)

/**
 * 38 bytes at 12427 = 12360 + 66 + 1 (default 12423). It ends at 12464, the last setting byte in
 * HK/MO.
 */
private fun createSettingUpdate(): StringResource = StringResource(
  id = "string:setting_update",
  key = "setting_update",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12427L,
      size = 38L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12427L,
      size = 38L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12423L,
      size = 38L,
    ),
  )
)

/**
 * 78 bytes; 9422 = 9356 + 65 + 1 for HK/MO, and 9418 for the default file.
 */
private fun createInputNamePlaceholder(): StringResource = StringResource(
  id = "string:input_name_placeholder",
  key = "input_name_placeholder",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9422L,
      size = 78L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9422L,
      size = 78L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9418L,
      size = 78L,
    ),
  )
)

/**
 * The second size difference: 192 bytes in HK/MO at 12466 (12427 + 38 + 1), but 188 in the default
 * file at 12462. The default file was already 4 bytes behind, and this adds 4 more, so default
 * offsets trail HK/MO by 8 from here on (12659 versus 12651 next).
 */
private fun createSpeechCompressDialogBetaTips(): StringResource = StringResource(
  id = "string:speech_compress_dialog_beta_tips",
  key = "speech_compress_dialog_beta_tips",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12466L,
      size = 192L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12466L,
      size = 192L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12462L,
      size = 188L,
    ),
  )
)

/**
 * 75 bytes at 9501 = 9422 + 78 + 1 (default 9497), the last input placeholder range.
 */
private fun createInputPhonePlaceholder(): StringResource = StringResource(
  id = "string:input_phone_placeholder",
  key = "input_phone_placeholder",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9501L,
      size = 75L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9501L,
      size = 75L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9497L,
      size = 75L,
    ),
  )
)

/**
 * 62 bytes. HK/MO 12659 = 12466 + 192 + 1 and default 12651 = 12462 + 188 + 1, the first place the
 * 8-byte lag shows.
 */
private fun createSpeechCompressDialogCompressing(): StringResource = StringResource(
  id = "string:speech_compress_dialog_compressing",
  key = "speech_compress_dialog_compressing",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12659L,
      size = 62L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12659L,
      size = 62L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12651L,
      size = 62L,
    ),
  )
)

/**
 * 44 bytes at 9577 = 9501 + 75 + 1 for HK/MO, and 9573 in the default file.
 */
private fun createLocationActionCopy(): StringResource = StringResource(
  id = "string:location_action_copy",
  key = "location_action_copy",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9577L,
      size = 44L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9577L,
      size = 44L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9573L,
      size = 44L,
    ),
  )
)

/**
 * 71 bytes; 12722 = 12659 + 62 + 1 for HK/MO, and 12714 = 12651 + 62 + 1 for the default file.
 */
private fun createSpeechCompressDialogNoRecordPermissionConfirm(): StringResource = StringResource(
  id = "string:speech_compress_dialog_no_record_permission_confirm",
  key = "speech_compress_dialog_no_record_permission_confirm",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12722L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12722L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12714L,
      size = 71L,
    ),
  )
)

/**
 * 64 bytes at 9622 (9577 + 44 + 1) in HK/MO and 9618 in the default file.
 */
private fun createLocationActionToBaidu(): StringResource = StringResource(
  id = "string:location_action_to_baidu",
  key = "location_action_to_baidu",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9622L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9622L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9618L,
      size = 64L,
    ),
  )
)

/**
 * 183 bytes at 12794 = 12722 + 71 + 1, and 12786 in the default file; one of the larger speech
 * ranges.
 */
private fun createSpeechCompressDialogNoRecordPermissionContent(): StringResource = StringResource(
  id = "string:speech_compress_dialog_no_record_permission_content",
  key = "speech_compress_dialog_no_record_permission_content",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12794L,
      size = 183L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12794L,
      size = 183L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12786L,
      size = 183L,
    ),
  )
)

/**
 * 64 bytes, the same size as the previous location range, so it starts at 9687 = 9622 + 64 + 1
 * (default 9683).
 */
private fun createLocationActionToGaode(): StringResource = StringResource(
  id = "string:location_action_to_gaode",
  key = "location_action_to_gaode",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9687L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9687L,
      size = 64L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9683L,
      size = 64L,
    ),
  )
)

/**
 * 89 bytes; HK/MO 12978 = 12794 + 183 + 1, and default 12970.
 */
private fun createSpeechCompressDialogNoRecordPermissionTitle(): StringResource = StringResource(
  id = "string:speech_compress_dialog_no_record_permission_title",
  key = "speech_compress_dialog_no_record_permission_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 12978L,
      size = 89L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 12978L,
      size = 89L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 12970L,
      size = 89L,
    ),
  )
)

/**
 * 56 bytes at 9752 = 9687 + 64 + 1 for HK/MO, and 9748 in the default file.
 */
private fun createMessageReceiptNotReceived(): StringResource = StringResource(
  id = "string:message_receipt_not_received",
  key = "message_receipt_not_received",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9752L,
      size = 56L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9752L,
      size = 56L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9748L,
      size = 56L,
    ),
  )
)

/**
 * 70 bytes at 13068 (12978 + 89 + 1) in HK/MO and 13060 in the default file.
 */
private fun createSpeechCompressDialogPressToRecord(): StringResource = StringResource(
  id = "string:speech_compress_dialog_press_to_record",
  key = "speech_compress_dialog_press_to_record",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13068L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13068L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13060L,
      size = 70L,
    ),
  )
)

/**
 * 52 bytes; 9809 = 9752 + 56 + 1 for HK/MO, and 9805 for the default file.
 */
private fun createMessageReceiptReceived(): StringResource = StringResource(
  id = "string:message_receipt_received",
  key = "message_receipt_received",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9809L,
      size = 52L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9809L,
      size = 52L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9805L,
      size = 52L,
    ),
  )
)

/**
 * 156 bytes at 13139 = 13068 + 70 + 1, and 13131 in the default file.
 */
private fun createSpeechCompressDialogRecordPermissionContent(): StringResource = StringResource(
  id = "string:speech_compress_dialog_record_permission_content",
  key = "speech_compress_dialog_record_permission_content",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13139L,
      size = 156L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13139L,
      size = 156L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13131L,
      size = 156L,
    ),
  )
)

/**
 * 39 bytes at 9862 = 9809 + 52 + 1 (default 9858).
 */
private fun createMessageStatusSent(): StringResource = StringResource(
  id = "string:message_status_sent",
  key = "message_status_sent",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9862L,
      size = 39L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9862L,
      size = 39L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9858L,
      size = 39L,
    ),
  )
)

/**
 * 179 bytes, the largest speech range; HK/MO 13296 = 13139 + 156 + 1, and default 13288.
 */
private fun createSpeechCompressDialogRecordPermissionNotify(): StringResource = StringResource(
  id = "string:speech_compress_dialog_record_permission_notify",
  key = "speech_compress_dialog_record_permission_notify",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13296L,
      size = 179L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13296L,
      size = 179L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13288L,
      size = 179L,
    ),
  )
)

/**
 * 59 bytes at 9902 = 9862 + 39 + 1 for HK/MO, and 9898 in the default file.
 */
private fun createMultiSendMaxContacts(): StringResource = StringResource(
  id = "string:multi_send_max_contacts",
  key = "multi_send_max_contacts",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9902L,
      size = 59L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9902L,
      size = 59L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9898L,
      size = 59L,
    ),
  )
)

/**
 * 154 bytes at 13476 (13296 + 179 + 1) in HK/MO and 13468 in the default file.
 */
private fun createSpeechCompressDialogRecordPermissionToast(): StringResource = StringResource(
  id = "string:speech_compress_dialog_record_permission_toast",
  key = "speech_compress_dialog_record_permission_toast",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13476L,
      size = 154L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13476L,
      size = 154L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13468L,
      size = 154L,
    ),
  )
)

/**
 * 59 bytes, matching the max-contacts size, so it starts at 9962 = 9902 + 59 + 1 (default 9958).
 */
private fun createMultiSendMinContacts(): StringResource = StringResource(
  id = "string:multi_send_min_contacts",
  key = "multi_send_min_contacts",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 9962L,
      size = 59L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 9962L,
      size = 59L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 9958L,
      size = 59L,
    ),
  )
)

/**
 * 71 bytes; 13631 = 13476 + 154 + 1 for HK/MO, and 13623 for the default file.
 */
private fun createSpeechCompressDialogRecorded(): StringResource = StringResource(
  id = "string:speech_compress_dialog_recorded",
  key = "speech_compress_dialog_recorded",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13631L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13631L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13623L,
      size = 71L,
    ),
  )
)

/**
 * 44 bytes at 10022 = 9962 + 59 + 1 in HK/MO, and 10018 in the default file; the first pull range.
 */
private fun createPullButtonContinue(): StringResource = StringResource(
  id = "string:pull_button_continue",
  key = "pull_button_continue",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10022L,
      size = 44L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10022L,
      size = 44L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10018L,
      size = 44L,
    ),
  )
)

/**
 * 68 bytes at 13703 = 13631 + 71 + 1 (default 13695).
 */
private fun createSpeechCompressDialogRecording(): StringResource = StringResource(
  id = "string:speech_compress_dialog_recording",
  key = "speech_compress_dialog_recording",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13703L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13703L,
      size = 68L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13695L,
      size = 68L,
    ),
  )
)

/**
 * 43 bytes; HK/MO 10067 = 10022 + 44 + 1, and default 10063.
 */
private fun createPullButtonRestart(): StringResource = StringResource(
  id = "string:pull_button_restart",
  key = "pull_button_restart",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10067L,
      size = 43L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10067L,
      size = 43L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10063L,
      size = 43L,
    ),
  )
)

/**
 * 70 bytes at 13772 (13703 + 68 + 1) for HK/MO and 13764 in the default file.
 */
private fun createSpeechCompressDialogReleaseToStop(): StringResource = StringResource(
  id = "string:speech_compress_dialog_release_to_stop",
  key = "speech_compress_dialog_release_to_stop",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13772L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13772L,
      size = 70L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13764L,
      size = 70L,
    ),
  )
)

/**
 * 39 bytes at 10111 = 10067 + 43 + 1, and 10107 in the default file.
 */
private fun createPullFailTitle(): StringResource = StringResource(
  id = "string:pull_fail_title",
  key = "pull_fail_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10111L,
      size = 39L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10111L,
      size = 39L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10107L,
      size = 39L,
    ),
  )
)

/**
 * 54 bytes; 13843 = 13772 + 70 + 1 for HK/MO, and 13835 for the default file.
 */
private fun createSpeechCompressDialogRestart(): StringResource = StringResource(
  id = "string:speech_compress_dialog_restart",
  key = "speech_compress_dialog_restart",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13843L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13843L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13835L,
      size = 54L,
    ),
  )
)

/**
 * 65 bytes at 10151 = 10111 + 39 + 1 in HK/MO (default 10147).
 */
private fun createPullNewMessageTips(): StringResource = StringResource(
  id = "string:pull_new_message_tips",
  key = "pull_new_message_tips",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10151L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10151L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10147L,
      size = 65L,
    ),
  )
)

/**
 * 52 bytes at 13898 = 13843 + 54 + 1, and 13890 in the default file.
 */
private fun createSpeechCompressDialogTitle(): StringResource = StringResource(
  id = "string:speech_compress_dialog_title",
  key = "speech_compress_dialog_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13898L,
      size = 52L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13898L,
      size = 52L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13890L,
      size = 52L,
    ),
  )
)

/**
 * 66 bytes; HK/MO 10217 = 10151 + 65 + 1, and default 10213.
 */
private fun createPullSendingTitle(): StringResource = StringResource(
  id = "string:pull_sending_title",
  key = "pull_sending_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10217L,
      size = 66L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10217L,
      size = 66L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10213L,
      size = 66L,
    ),
  )
)

/**
 * 65 bytes at 13951 (13898 + 52 + 1) in HK/MO and 13943 in the default file; the last speech
 * range, ending at 14015.
 */
private fun createSpeechCompressRecordTimeShort(): StringResource = StringResource(
  id = "string:speech_compress_record_time_short",
  key = "speech_compress_record_time_short",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 13951L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 13951L,
      size = 65L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 13943L,
      size = 65L,
    ),
  )
)

/**
 * 73 bytes at 10284 = 10217 + 66 + 1, and 10280 in the default file.
 */
private fun createPullSuccessNoMessageTitle(): StringResource = StringResource(
  id = "string:pull_success_no_message_title",
  key = "pull_success_no_message_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10284L,
      size = 73L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10284L,
      size = 73L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10280L,
      size = 73L,
    ),
  )
)

/**
 * 42 bytes; 14017 = 13951 + 65 + 1 for HK/MO, and 14009 for the default file, the first text range
 * with the 8-byte lag.
 */
private fun createTextActiveDevice(): StringResource = StringResource(
  id = "string:text_active_device",
  key = "text_active_device",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14017L,
      size = 42L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14017L,
      size = 42L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14009L,
      size = 42L,
    ),
  )
)

/**
 * 71 bytes at 10358 = 10284 + 73 + 1 (default 10354). It ends at 10428, closing the pull group.
 */
private fun createPullSuccessWithMessageTitle(): StringResource = StringResource(
  id = "string:pull_success_with_message_title",
  key = "pull_success_with_message_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10358L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10358L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10354L,
      size = 71L,
    ),
  )
)

/**
 * The smallest range here, 24 bytes, at 14060 = 14017 + 42 + 1 for HK/MO and 14052 in the default
 * file.
 */
private fun createTextAdd(): StringResource = StringResource(
  id = "string:text_add",
  key = "text_add",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14060L,
      size = 24L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14060L,
      size = 24L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14052L,
      size = 24L,
    ),
  )
)

/**
 * 33 bytes at 10430 = 10358 + 71 + 1 in HK/MO, and 10426 in the default file.
 */
private fun createRegionCn(): StringResource = StringResource(
  id = "string:region_cn",
  key = "region_cn",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10430L,
      size = 33L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10430L,
      size = 33L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10426L,
      size = 33L,
    ),
  )
)

/**
 * 27 bytes; 14085 = 14060 + 24 + 1 for HK/MO, and 14077 for the default file.
 */
private fun createTextCancel(): StringResource = StringResource(
  id = "string:text_cancel",
  key = "text_cancel",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14085L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14085L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14077L,
      size = 27L,
    ),
  )
)

/**
 * 33 bytes at 10464 = 10430 + 33 + 1 (default 10460). Like the other region keys, it still carries
 * both HK and MO items, because qualifiers select by the reader's locale and not by the key.
 */
private fun createRegionHk(): StringResource = StringResource(
  id = "string:region_hk",
  key = "region_hk",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10464L,
      size = 33L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10464L,
      size = 33L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10460L,
      size = 33L,
    ),
  )
)

/**
 * 43 bytes at 14113 = 14085 + 27 + 1, and 14105 in the default file.
 */
private fun createTextConnectDevice(): StringResource = StringResource(
  id = "string:text_connect_device",
  key = "text_connect_device",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14113L,
      size = 43L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14113L,
      size = 43L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14105L,
      size = 43L,
    ),
  )
)

/**
 * 33 bytes; HK/MO 10498 = 10464 + 33 + 1, and default 10494. It ends at 10530, the last region
 * byte.
 */
private fun createRegionMo(): StringResource = StringResource(
  id = "string:region_mo",
  key = "region_mo",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10498L,
      size = 33L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10498L,
      size = 33L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10494L,
      size = 33L,
    ),
  )
)

/**
 * 32 bytes at 14157 (14113 + 43 + 1) for HK/MO and 14149 in the default file.
 */
private fun createTextContact(): StringResource = StringResource(
  id = "string:text_contact",
  key = "text_contact",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14157L,
      size = 32L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14157L,
      size = 32L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14149L,
      size = 32L,
    ),
  )
)

/**
 * 37 bytes at 10532 = 10498 + 33 + 1 in HK/MO, and 10528 in the default file; the first
 * search-device range.
 */
private fun createSearchDeviceConnect(): StringResource = StringResource(
  id = "string:search_device_connect",
  key = "search_device_connect",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10532L,
      size = 37L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10532L,
      size = 37L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10528L,
      size = 37L,
    ),
  )
)

/**
 * 27 bytes; 14190 = 14157 + 32 + 1 for HK/MO, and 14182 for the default file.
 */
private fun createTextDelete(): StringResource = StringResource(
  id = "string:text_delete",
  key = "text_delete",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14190L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14190L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14182L,
      size = 27L,
    ),
  )
)

/**
 * 50 bytes at 10570 = 10532 + 37 + 1 (default 10566).
 */
private fun createSearchDeviceFailContent(): StringResource = StringResource(
  id = "string:search_device_fail_content",
  key = "search_device_fail_content",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10570L,
      size = 50L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10570L,
      size = 50L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10566L,
      size = 50L,
    ),
  )
)

/**
 * 27 bytes at 14218 = 14190 + 27 + 1, and 14210 in the default file.
 */
private fun createTextFinish(): StringResource = StringResource(
  id = "string:text_finish",
  key = "text_finish",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14218L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14218L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14210L,
      size = 27L,
    ),
  )
)

/**
 * 39 bytes; HK/MO 10621 = 10570 + 50 + 1, and default 10617.
 */
private fun createSearchDeviceFound(): StringResource = StringResource(
  id = "string:search_device_found",
  key = "search_device_found",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10621L,
      size = 39L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10621L,
      size = 39L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10617L,
      size = 39L,
    ),
  )
)

/**
 * 29 bytes at 14246 (14218 + 27 + 1) for HK/MO and 14238 in the default file.
 */
private fun createTextKnow(): StringResource = StringResource(
  id = "string:text_know",
  key = "text_know",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14246L,
      size = 29L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14246L,
      size = 29L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14238L,
      size = 29L,
    ),
  )
)

/**
 * 54 bytes at 10661 = 10621 + 39 + 1 (default 10657); it ends at 10714, closing the search-device
 * group.
 */
private fun createSearchDeviceNotMine(): StringResource = StringResource(
  id = "string:search_device_not_mine",
  key = "search_device_not_mine",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10661L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10661L,
      size = 54L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10657L,
      size = 54L,
    ),
  )
)

/**
 * 27 bytes; 14276 = 14246 + 29 + 1 for HK/MO, and 14268 for the default file.
 */
private fun createTextModify(): StringResource = StringResource(
  id = "string:text_modify",
  key = "text_modify",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14276L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14276L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14268L,
      size = 27L,
    ),
  )
)

/**
 * 33 bytes at 10716 = 10661 + 54 + 1 in HK/MO, and 10712 in the default file; the first
 * send_message range.
 */
private fun createSendMessageBack(): StringResource = StringResource(
  id = "string:send_message_back",
  key = "send_message_back",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10716L,
      size = 33L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10716L,
      size = 33L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10712L,
      size = 33L,
    ),
  )
)

/**
 * 25 bytes at 14304 = 14276 + 27 + 1 (default 14296).
 */
private fun createTextName(): StringResource = StringResource(
  id = "string:text_name",
  key = "text_name",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14304L,
      size = 25L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14304L,
      size = 25L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14296L,
      size = 25L,
    ),
  )
)

/**
 * 100 bytes; HK/MO 10750 = 10716 + 33 + 1, and default 10746. It is stored before tips15 and
 * tips1, not after tips5.
 */
private fun createSendMessageFailTips14(): StringResource = StringResource(
  id = "string:send_message_fail_tips14",
  key = "send_message_fail_tips14",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10750L,
      size = 100L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10750L,
      size = 100L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10746L,
      size = 100L,
    ),
  )
)

/**
 * 25 bytes at 14330 = 14304 + 25 + 1, and 14322 in the default file.
 */
private fun createTextNote(): StringResource = StringResource(
  id = "string:text_note",
  key = "text_note",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14330L,
      size = 25L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14330L,
      size = 25L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14322L,
      size = 25L,
    ),
  )
)

/**
 * 80 bytes at 10851 (10750 + 100 + 1) for HK/MO and 10847 in the default file.
 */
private fun createSendMessageFailTips15(): StringResource = StringResource(
  id = "string:send_message_fail_tips15",
  key = "send_message_fail_tips15",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10851L,
      size = 80L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10851L,
      size = 80L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10847L,
      size = 80L,
    ),
  )
)

/**
 * 45 bytes; 14356 = 14330 + 25 + 1 for HK/MO, and 14348 for the default file.
 */
private fun createTextOperationFailed(): StringResource = StringResource(
  id = "string:text_operation_failed",
  key = "text_operation_failed",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14356L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14356L,
      size = 45L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14348L,
      size = 45L,
    ),
  )
)

/**
 * 87 bytes at 10932 = 10851 + 80 + 1, so tips1 follows tips15 in the files (default 10928).
 */
private fun createSendMessageFailTips1(): StringResource = StringResource(
  id = "string:send_message_fail_tips1",
  key = "send_message_fail_tips1",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 10932L,
      size = 87L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 10932L,
      size = 87L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 10928L,
      size = 87L,
    ),
  )
)

/**
 * 46 bytes at 14402 = 14356 + 45 + 1 (default 14394).
 */
private fun createTextOperationSuccess(): StringResource = StringResource(
  id = "string:text_operation_success",
  key = "text_operation_success",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14402L,
      size = 46L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14402L,
      size = 46L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14394L,
      size = 46L,
    ),
  )
)

/**
 * 71 bytes; HK/MO 11020 = 10932 + 87 + 1, and default 11016.
 */
private fun createSendMessageFailTips2(): StringResource = StringResource(
  id = "string:send_message_fail_tips2",
  key = "send_message_fail_tips2",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11020L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11020L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11016L,
      size = 71L,
    ),
  )
)

/**
 * 26 bytes at 14449 (14402 + 46 + 1) for HK/MO and 14441 in the default file.
 */
private fun createTextPhone(): StringResource = StringResource(
  id = "string:text_phone",
  key = "text_phone",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14449L,
      size = 26L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14449L,
      size = 26L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14441L,
      size = 26L,
    ),
  )
)

/**
 * 51 bytes at 11092 = 11020 + 71 + 1, and 11088 in the default file.
 */
private fun createSendMessageFailTips3(): StringResource = StringResource(
  id = "string:send_message_fail_tips3",
  key = "send_message_fail_tips3",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11092L,
      size = 51L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11092L,
      size = 51L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11088L,
      size = 51L,
    ),
  )
)

/**
 * 27 bytes; 14476 = 14449 + 26 + 1 for HK/MO, and 14468 for the default file.
 */
private fun createTextRegion(): StringResource = StringResource(
  id = "string:text_region",
  key = "text_region",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14476L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14476L,
      size = 27L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14468L,
      size = 27L,
    ),
  )
)

/**
 * 79 bytes at 11144 = 11092 + 51 + 1 (default 11140).
 */
private fun createSendMessageFailTips4(): StringResource = StringResource(
  id = "string:send_message_fail_tips4",
  key = "send_message_fail_tips4",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11144L,
      size = 79L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11144L,
      size = 79L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11140L,
      size = 79L,
    ),
  )
)

/**
 * 25 bytes at 14504 = 14476 + 27 + 1 for HK/MO and 14496 in the default file. It ends at 14528 and
 * 14520, the highest bytes any item here reads.
 */
private fun createTextSave(): StringResource = StringResource(
  id = "string:text_save",
  key = "text_save",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 14504L,
      size = 25L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 14504L,
      size = 25L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 14496L,
      size = 25L,
    ),
  )
)

/**
 * 71 bytes; HK/MO 11224 = 11144 + 79 + 1, and default 11220; the last numbered fail tip.
 */
private fun createSendMessageFailTips5(): StringResource = StringResource(
  id = "string:send_message_fail_tips5",
  key = "send_message_fail_tips5",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11224L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11224L,
      size = 71L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11220L,
      size = 71L,
    ),
  )
)

/**
 * 62 bytes at 11296 = 11224 + 71 + 1 (default 11292), so the unsuffixed key is stored after every
 * numbered one.
 */
private fun createSendMessageFailTips(): StringResource = StringResource(
  id = "string:send_message_fail_tips",
  key = "send_message_fail_tips",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11296L,
      size = 62L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11296L,
      size = 62L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11292L,
      size = 62L,
    ),
  )
)

/**
 * 47 bytes; 11359 = 11296 + 62 + 1 for HK/MO, and 11355 for the default file.
 */
private fun createSendMessageFailTitle(): StringResource = StringResource(
  id = "string:send_message_fail_title",
  key = "send_message_fail_title",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11359L,
      size = 47L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11359L,
      size = 47L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11355L,
      size = 47L,
    ),
  )
)

/**
 * 43 bytes at 11407 (11359 + 47 + 1) in HK/MO and 11403 in the default file.
 */
private fun createSendMessageResend(): StringResource = StringResource(
  id = "string:send_message_resend",
  key = "send_message_resend",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11407L,
      size = 43L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11407L,
      size = 43L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11403L,
      size = 43L,
    ),
  )
)

/**
 * 113 bytes at 11451 = 11407 + 43 + 1 (default 11447). It ends at 11563, so
 * send_message_sending_title begins at 11565 in HK/MO.
 */
private fun createSendMessageSendingTips(): StringResource = StringResource(
  id = "string:send_message_sending_tips",
  key = "send_message_sending_tips",
  items = setOf(
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("HK"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
      offset = 11451L,
      size = 113L,
    ),
    ResourceItem(
      qualifiers = setOf(
          LanguageQualifier("zh"),
          RegionQualifier("MO"),
        ),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
      offset = 11451L,
      size = 113L,
    ),
    ResourceItem(
      qualifiers = emptySet(),
      path = "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
      offset = 11447L,
      size = 113L,
    ),
  )
)
