/*
 * Declares Compose Multiplatform string resources that are built lazily. Each one is exposed both
 * as a public Lazy<StringResource> and as an extension property on Res.string that delegates to
 * that same Lazy. The first read of either calls a private builder, which assembles a
 * StringResource from an id, a key and a set of ResourceItem entries; later reads return the
 * cached object. Each ResourceItem pairs a qualifier set with a .cvr file path and the offset and
 * size of the value inside that file, so the lookup can choose a locale and read only that slice.
 * Text entries have zh-HK, zh-MO and unqualified variants, while the url entries have only an
 * unqualified one in keys.commonMain.cvr.
 */
@file:OptIn(InternalResourceApi::class)

package unnamed

import kotlin.Lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * lazy with no mode argument uses the synchronized mode, so buildTextSend runs once even if
 * several threads read it first. If the builder throws, the next read runs it again. The Lazy is
 * public, so anyone holding it gets the same instance as the property below.
 */
val textSend: Lazy<StringResource> = lazy { buildTextSend() }

/**
 * The delegate is the top-level Lazy of the same name rather than a new one, so reading
 * Res.string.textSend triggers the same single build. The receiver plays no part in choosing the
 * value.
 */
val Res.string.textSend: StringResource by textSend

/**
 * All three items have size 25, so the value's length is the same in every locale file, while the
 * regional offset 14530 sits 8 above the default 14522. Each entry ends one byte before the next:
 * 14530 + 25 = 14555, and text_submit starts at 14556. An offset or size that overlapped its
 * neighbour would read part of that neighbour's text. The id is the key prefixed with "string:", a
 * pattern every builder here repeats.
 */
private fun buildTextSend(): StringResource = StringResource(
    id = "string:text_send",
    key = "text_send",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14530,
            25,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14530,
            25,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14522,
            25,
        ),
    ),
)

val textSubmit: Lazy<StringResource> = lazy { buildTextSubmit() }

/**
 * Callers may read this property or textSubmit.value; both return the object built by
 * buildTextSubmit.
 */
val Res.string.textSubmit: StringResource by textSubmit

/**
 * Same layout as text_send but with size 27. The regional slices span 14556 to 14582 and the
 * default slice spans 14548 to 14574, ending just before text_sure at 14584 and 14576.
 */
private fun buildTextSubmit(): StringResource = StringResource(
    id = "string:text_submit",
    key = "text_submit",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14556,
            27,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14556,
            27,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14548,
            27,
        ),
    ),
)

/**
 * The Lazy stays uninitialized until either it or Res.string.textSure is first read, so unused
 * resources never allocate their item sets.
 */
val textSure: Lazy<StringResource> = lazy { buildTextSure() }

val Res.string.textSure: StringResource by textSure

/**
 * The zh-HK and zh-MO items differ only in their qualifiers and file path, because both regional
 * files place this value at the same offset, 14584. A change to one file's layout would need its
 * item updated separately.
 */
private fun buildTextSure(): StringResource = StringResource(
    id = "string:text_sure",
    key = "text_sure",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14584,
            25,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14584,
            25,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14576,
            25,
        ),
    ),
)

val textTips: Lazy<StringResource> = lazy { buildTextTips() }

val Res.string.textTips: StringResource by textTips

/**
 * The unqualified item, setOf(), is the one the resource lookup falls back to when neither
 * regional item matches, for example in an English environment. Its slice, 14602 + 25, ends at
 * 14626, one byte before text_warning at 14628.
 */
private fun buildTextTips(): StringResource = StringResource(
    id = "string:text_tips",
    key = "text_tips",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14610,
            25,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14610,
            25,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14602,
            25,
        ),
    ),
)

val textWarning: Lazy<StringResource> = lazy { buildTextWarning() }

val Res.string.textWarning: StringResource by textWarning

/**
 * With size 28 the regional slice covers 14636 to 14663, leaving one byte before
 * text_with_location at 14665. The default slice likewise runs from 14628 to 14655.
 */
private fun buildTextWarning(): StringResource = StringResource(
    id = "string:text_warning",
    key = "text_warning",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14636,
            28,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14636,
            28,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14628,
            28,
        ),
    ),
)

val textWithLocation: Lazy<StringResource> = lazy { buildTextWithLocation() }

val Res.string.textWithLocation: StringResource by textWithLocation

/**
 * Size 42 gives a regional slice from 14665 to 14706; user_agreement_agree then starts at 14708,
 * and the default offset 14657 keeps the same gap of 8.
 */
private fun buildTextWithLocation(): StringResource = StringResource(
    id = "string:text_with_location",
    key = "text_with_location",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14665,
            42,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14665,
            42,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14657,
            42,
        ),
    ),
)

/**
 * The url entries follow the same lazy pattern, but their builders read from keys.commonMain.cvr
 * instead of strings.commonMain.cvr.
 */
val urlAboutUs: Lazy<StringResource> = lazy { buildUrlAboutUs() }

val Res.string.urlAboutUs: StringResource by urlAboutUs

/**
 * There is one unqualified item, so every environment resolves to the same slice: offset 169, size
 * 56, ending at 224. url_icp starts at 226, so this value must not grow without moving later
 * offsets.
 */
private fun buildUrlAboutUs(): StringResource = StringResource(
    id = "string:url_about_us",
    key = "url_about_us",
    items = setOf(
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
            169,
            56,
        ),
    ),
)

val urlIcp: Lazy<StringResource> = lazy { buildUrlIcp() }

val Res.string.urlIcp: StringResource by urlIcp

/**
 * The slice runs from 226 to 276 (226 + 51 - 1), and url_instructions starts at 278, keeping the
 * one-byte spacing used throughout keys.commonMain.cvr.
 */
private fun buildUrlIcp(): StringResource = StringResource(
    id = "string:url_icp",
    key = "url_icp",
    items = setOf(
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
            226,
            51,
        ),
    ),
)

val urlInstructions: Lazy<StringResource> = lazy { buildUrlInstructions() }

val Res.string.urlInstructions: StringResource by urlInstructions

/**
 * Size 112 is the longest of the url values; 278 + 112 = 390, and url_privacy_policy begins at
 * 391.
 */
private fun buildUrlInstructions(): StringResource = StringResource(
    id = "string:url_instructions",
    key = "url_instructions",
    items = setOf(
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
            278,
            112,
        ),
    ),
)

val urlPrivacyPolicy: Lazy<StringResource> = lazy { buildUrlPrivacyPolicy() }

val Res.string.urlPrivacyPolicy: StringResource by urlPrivacyPolicy

/**
 * The slice covers 391 to 488, and url_user_agreement follows at 490 with the same size of 98.
 */
private fun buildUrlPrivacyPolicy(): StringResource = StringResource(
    id = "string:url_privacy_policy",
    key = "url_privacy_policy",
    items = setOf(
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
            391,
            98,
        ),
    ),
)

val urlUserAgreement: Lazy<StringResource> = lazy { buildUrlUserAgreement() }

val Res.string.urlUserAgreement: StringResource by urlUserAgreement

/**
 * Offset 490 plus size 98 ends the slice at 587, one byte before url_wechat_service at 589.
 */
private fun buildUrlUserAgreement(): StringResource = StringResource(
    id = "string:url_user_agreement",
    key = "url_user_agreement",
    items = setOf(
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
            490,
            98,
        ),
    ),
)

val urlWechatService: Lazy<StringResource> = lazy { buildUrlWechatService() }

val Res.string.urlWechatService: StringResource by urlWechatService

/**
 * This slice spans 589 to 682. Like every url item here it has no locale variant, so a regional
 * environment still reads this unqualified value.
 */
private fun buildUrlWechatService(): StringResource = StringResource(
    id = "string:url_wechat_service",
    key = "url_wechat_service",
    items = setOf(
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/keys.commonMain.cvr",
            589,
            94,
        ),
    ),
)

val userAgreementAgree: Lazy<StringResource> = lazy { buildUserAgreementAgree() }

val Res.string.userAgreementAgree: StringResource by userAgreementAgree

/**
 * The regional slice runs from 14708 to 14755 and the default slice from 14700 to 14747;
 * user_agreement_and begins at 14757 and 14749.
 */
private fun buildUserAgreementAgree(): StringResource = StringResource(
    id = "string:user_agreement_agree",
    key = "user_agreement_agree",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14708,
            48,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14708,
            48,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14700,
            48,
        ),
    ),
)

val userAgreementAnd: Lazy<StringResource> = lazy { buildUserAgreementAnd() }

val Res.string.userAgreementAnd: StringResource by userAgreementAnd

/**
 * Size 30 puts the end of the regional slice at 14786, just before user_agreement_content_prefix
 * at 14788.
 */
private fun buildUserAgreementAnd(): StringResource = StringResource(
    id = "string:user_agreement_and",
    key = "user_agreement_and",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14757,
            30,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14757,
            30,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14749,
            30,
        ),
    ),
)

/**
 * This resource holds the largest text value in the file, but like the others it is read only when
 * a caller asks for it through this Lazy or its Res.string property.
 */
val userAgreementContentPrefix: Lazy<StringResource> = lazy { buildUserAgreementContentPrefix() }

val Res.string.userAgreementContentPrefix: StringResource by userAgreementContentPrefix

/**
 * At size 397 the regional slice spans 14788 to 15184 and the default slice spans 14780 to 15176.
 * The suffix entry starts at 15186 and 15178, keeping the offset difference of 8 between the
 * regional and default files.
 */
private fun buildUserAgreementContentPrefix(): StringResource = StringResource(
    id = "string:user_agreement_content_prefix",
    key = "user_agreement_content_prefix",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            14788,
            397,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            14788,
            397,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            14780,
            397,
        ),
    ),
)

val userAgreementContentSuffix: Lazy<StringResource> = lazy { buildUserAgreementContentSuffix() }

val Res.string.userAgreementContentSuffix: StringResource by userAgreementContentSuffix

/**
 * The slice runs from 15186 to 15458 (15186 + 273 - 1); user_agreement_disagree follows at 15460.
 */
private fun buildUserAgreementContentSuffix(): StringResource = StringResource(
    id = "string:user_agreement_content_suffix",
    key = "user_agreement_content_suffix",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15186,
            273,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15186,
            273,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15178,
            273,
        ),
    ),
)

val userAgreementDisagree: Lazy<StringResource> = lazy { buildUserAgreementDisagree() }

val Res.string.userAgreementDisagree: StringResource by userAgreementDisagree

/**
 * The slice ends at 15502 (15460 + 43 - 1). The next value in the file is
 * user_agreement_policy_title at 15504, not user_agreement_policy, so the declaration order in
 * this source does not follow the order inside the .cvr files.
 */
private fun buildUserAgreementDisagree(): StringResource = StringResource(
    id = "string:user_agreement_disagree",
    key = "user_agreement_disagree",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15460,
            43,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15460,
            43,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15452,
            43,
        ),
    ),
)

val userAgreementPolicy: Lazy<StringResource> = lazy { buildUserAgreementPolicy() }

val Res.string.userAgreementPolicy: StringResource by userAgreementPolicy

/**
 * This value sits after its title in the file: policy_title ends at 15554, and this slice then
 * runs from 15556 to 15616, one byte before user_agreement_terms_title at 15618.
 */
private fun buildUserAgreementPolicy(): StringResource = StringResource(
    id = "string:user_agreement_policy",
    key = "user_agreement_policy",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15556,
            61,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15556,
            61,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15548,
            61,
        ),
    ),
)

val userAgreementPolicyTitle: Lazy<StringResource> = lazy { buildUserAgreementPolicyTitle() }

val Res.string.userAgreementPolicyTitle: StringResource by userAgreementPolicyTitle

/**
 * The regional slice runs from 15504 to 15554 and the default slice from 15496 to 15546. Each is
 * followed one byte later by user_agreement_policy.
 */
private fun buildUserAgreementPolicyTitle(): StringResource = StringResource(
    id = "string:user_agreement_policy_title",
    key = "user_agreement_policy_title",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15504,
            51,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15504,
            51,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15496,
            51,
        ),
    ),
)

val userAgreementTerms: Lazy<StringResource> = lazy { buildUserAgreementTerms() }

val Res.string.userAgreementTerms: StringResource by userAgreementTerms

/**
 * As with the policy pair, the terms value follows its title: terms_title ends at 15667, and this
 * slice runs from 15669 to 15728, before user_agreement_welcome at 15730.
 */
private fun buildUserAgreementTerms(): StringResource = StringResource(
    id = "string:user_agreement_terms",
    key = "user_agreement_terms",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15669,
            60,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15669,
            60,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15661,
            60,
        ),
    ),
)

val userAgreementTermsTitle: Lazy<StringResource> = lazy { buildUserAgreementTermsTitle() }

val Res.string.userAgreementTermsTitle: StringResource by userAgreementTermsTitle

/**
 * Size 50 gives regional 15618 to 15667 and default 15610 to 15659, ending just before
 * user_agreement_terms at 15669 and 15661.
 */
private fun buildUserAgreementTermsTitle(): StringResource = StringResource(
    id = "string:user_agreement_terms_title",
    key = "user_agreement_terms_title",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15618,
            50,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15618,
            50,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15610,
            50,
        ),
    ),
)

val userAgreementWelcome: Lazy<StringResource> = lazy { buildUserAgreementWelcome() }

val Res.string.userAgreementWelcome: StringResource by userAgreementWelcome

/**
 * The slice covers 15730 to 15783, and welcome_tips begins at 15785 in the regional files and at
 * 15777 in the default file.
 */
private fun buildUserAgreementWelcome(): StringResource = StringResource(
    id = "string:user_agreement_welcome",
    key = "user_agreement_welcome",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15730,
            54,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15730,
            54,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15722,
            54,
        ),
    ),
)

val welcomeTips: Lazy<StringResource> = lazy { buildWelcomeTips() }

val Res.string.welcomeTips: StringResource by welcomeTips

/**
 * Size 104 puts the regional end at 15888, so welcome_title_prefix starts at 15890. The default
 * slice runs from 15777 to 15880.
 */
private fun buildWelcomeTips(): StringResource = StringResource(
    id = "string:welcome_tips",
    key = "welcome_tips",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15785,
            104,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15785,
            104,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15777,
            104,
        ),
    ),
)

val welcomeTitlePrefix: Lazy<StringResource> = lazy { buildWelcomeTitlePrefix() }

val Res.string.welcomeTitlePrefix: StringResource by welcomeTitlePrefix

/**
 * The regional slice is 15890 to 15937 and the default slice is 15882 to 15929, which keeps the
 * difference of 8 seen in every text entry.
 */
private fun buildWelcomeTitlePrefix(): StringResource = StringResource(
    id = "string:welcome_title_prefix",
    key = "welcome_title_prefix",
    items = setOf(
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            15890,
            48,
        ),
        ResourceItem(
            setOf(LanguageQualifier("zh"), RegionQualifier("MO")),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values-zh-rMO/strings.commonMain.cvr",
            15890,
            48,
        ),
        ResourceItem(
            setOf(),
            "composeResources/cimmultiplatform.composeapp.generated.resources/values/strings.commonMain.cvr",
            15882,
            48,
        ),
    ),
)
