/*
 * Shows a user agreement screen: a background image, a welcome title, and a paragraph whose terms
 * and policy phrases are tappable links, followed by an agree button and a disagree text. Tapping
 * a link maps the tap position through the text layout to a string annotation and opens a WebView
 * route with a title and a URL. Agreeing sends true through RemoteRegistry.primary and then
 * navigates to Routes.Welcome. Disagreeing calls exitProcess.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.datelib.nowTimestamp
import com.dradebex.cim.utils.Routes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun UserAgreementScreen() {
    // This scope is tied to the composition, so coroutines started from the tap handlers below are
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxSize().background(AppColor.Neutral.bg)) {
        Image(
            painterResource(Res.drawable.device_setting_bg),
            modifier = Modifier.fillMaxWidth().height(440.dp),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The foreground column is drawn over the image; the inner card's weight(1f) takes all
        // leftover height, which pushes the agree button and the disagree text to the bottom.
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 用户协议
            Column(
                modifier = Modifier.padding(top = 40.dp).padding(horizontal = 16.dp).fillMaxWidth().weight(1f)
                    .background(Color.White, AppShape.RC.v12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The app name resource is passed as the format argument of the welcome string.
                val title = stringResource(Res.string.user_agreement_welcome, stringResource(Res.string.app_name))
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppText.bold.title.v20
                )
                // Holds the latest layout of the agreement text, written by onTextLayout on the
                // Text below; it stays null until the first layout, and taps before then do
                // nothing.
                val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
                val prefix = stringResource(Res.string.user_agreement_content_prefix)
                val terms = stringResource(Res.string.user_agreement_terms)
                val and = stringResource(Res.string.user_agreement_and)
                val policy = stringResource(Res.string.user_agreement_policy)
                val suffix = stringResource(Res.string.user_agreement_content_suffix)
                val annotatedText = buildAnnotatedString {
                    // The two tab characters indent the first line and shift every later character
                    // offset by two.
                    append("\t\t")
                    append(prefix)
                    // The tag and range are the only data the tap handler reads; the range covers
                    // just the terms text because pop() closes it right after.
                    pushStringAnnotation("TERMS", "terms://")
                    withStyle(
                        style = SpanStyle(
                            color = AppColor.Main.secondary // 链接颜色
                        )
                    ) {
                        append(terms)
                    }
                    // Without this pop the TERMS annotation would also cover the and, policy and
                    // suffix text.
                    pop()
                    append(and)
                    pushStringAnnotation("POLICY", "policy://")
                    withStyle(style = SpanStyle(color = AppColor.Main.secondary)) { append(policy) }
                    pop()
                    append(suffix)
                }
                val modifier =
                    Modifier.padding(top = 16.dp).padding(horizontal = 16.dp).fillMaxWidth().pointerInput(Unit) {
                        detectTapGestures { offset ->
                            layoutResult.value?.let { layoutResult ->
                                val position = layoutResult.getOffsetForPosition(offset)
                                // Querying the range position..position returns annotations that
                                // overlap the tapped character; a tap on plain text yields null
                                // and launches nothing. For example, with a 10-character prefix,
                                // terms start at offset 12, so a tap resolving to offset 13
                                // returns TERMS.
                                annotatedText.getStringAnnotations(position, position).firstOrNull()
                                    ?.let { annotation ->
                                        coroutineScope.launch(Dispatchers.IO) {
                                            val timestamp = nowTimestamp()
                                            // Each branch pairs a page title with a URL resource
                                            // formatted with "?t=" plus the timestamp; an unknown
                                            // tag leaves the coroutine without navigating.
                                            val pair = when (annotation.tag) {
                                                "TERMS" -> getString(Res.string.user_agreement_terms_title) to getString(Res.string.url_user_agreement, "?t=$timestamp")
                                                "POLICY" -> getString(Res.string.user_agreement_policy_title) to getString(Res.string.url_privacy_policy, "?t=$timestamp")
                                                else -> return@launch
                                            }
                                            // The pair supplies the WebView route's title first
                                            // and its URL second.
                                            navigateSingleTopSuspend(Routes.WebView(pair.first, pair.second))
                                        }
                                    }
                            }
                        }
                    }
                // onTextLayout stores each new layout so the tap handler's offset lookup matches
                // what is drawn.
                Text(
                    text = annotatedText,
                    modifier = modifier,
                    onTextLayout = { layoutResult.value = it },
                    style = AppText.medium.title.v14,
                    lineHeight = 26.sp
                )
            }
            val agree = stringResource(Res.string.user_agreement_agree)
            ActionButton(
                Modifier.padding(horizontal = 16.dp).padding(top = 24.dp).fillMaxWidth(),
                agree
            ) {
                // Both calls run in order inside one coroutine on the IO dispatcher, so the send
                // call is made before navigation starts.
                coroutineScope.launch(Dispatchers.IO) {
                    RemoteRegistry.primary.send(true)
                    navigateClearingBackStackSuspend(Routes.Welcome)
                }
            }
            val disagree = stringResource(Res.string.user_agreement_disagree)
            Text(
                text = disagree,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 16.dp)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            // Any tap on the disagree text calls exitProcess directly, with no
                            // confirmation step.
                            exitProcess()
                        }
                    },
                style = AppText.bold.tips.v14,
                lineHeight = 26.sp
            )
        }
    }
}
