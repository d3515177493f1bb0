/*
 * Builds a screen for writing one message to several phone-contact recipients and sending it.
 * CreateMultiSendScreen reads device status from DeviceStatusRepository and recipient, text and
 * count state from CreateMultiSendScreenViewModel. It passes these values to
 * CreateMultiSendScreenView, together with view-model method references for each action. The view
 * holds no business state and only reports edits, additions, removals and sends back through those
 * callbacks. Its one piece of local state is whether the message input has focus, which decides
 * where keyboard padding is applied.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.form.Checkbox
import com.renvorix.compose.view.Input
import com.dradebex.cim.pages.create.CreateMultiSendScreenViewModel

/**
 * All data arrives as parameters and every user action leaves through a callback, so every
 * parameter has a default and the view can be called with no arguments.
 */
@Composable
private fun CreateMultiSendScreenView(
    deviceStatus: DeviceStatusData = DeviceStatusData(),
    recipients: List<PhoneContact> = emptyList(),
    withLocation: Boolean = false,
    inputText: String = "",
    selectedCount: Int = 0,
    maxCount: Int = 0,
    canSubmit: Boolean = false,
    onClickAddRecipient: () -> Unit = {},
    onUpdateRecipient: (Int, PhoneContact) -> Unit = { _, _ -> },
    onClickRemoveRecipient: (Int) -> Unit = {},
    onUpdateAckRequired: (Boolean) -> Unit = {},
    onUpdateInputText: (String) -> Unit = {},
    onClickSend: () -> Unit = {},
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    var inputFocus by remember { mutableStateOf(false) }
    // Reading the insets during composition makes the view recompose as the keyboard opens, closes
    // or animates, so both padding values stay current.
    val imeBottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    val navBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    PageColumn(modifier = Modifier.fillMaxSize()) {
        NavigationBar(
            title = stringResource(Res.string.multiSendTitle),
            content = {
                NavigationBarBack()
                NavigationBarButton(text = stringResource(Res.string.multiSendAdd), onClick = onClickAddRecipient)
            },
        )
        DeviceStatusBarPanel(data = deviceStatus)
        // Scrollable recipient cards; tapping hides the keyboard
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(AppColor.Neutral.bg)
                .padding(bottom = if (inputFocus) 0.dp else max(imeBottom - 200.dp - navBottom, 0.dp))
                .verticalScroll(rememberScrollState())
                .pointerInput(Unit) {
                    // The pointerInput key is Unit, so this gesture block is never restarted and
                    // keeps the keyboard controller captured when it first ran.
                    detectTapGestures(onTap = {
                        softwareKeyboardController?.hide()
                    })
                }
        ) {
            // Each card's lambdas capture its current list index, and the parent receives
            // positions rather than contact identities. After a removal, recomposition rebuilds
            // the lambdas with the new indices.
            recipients.forEachIndexed { index, contact ->
                PhoneContactCard(
                    value = contact,
                    onValueChange = { onUpdateRecipient(index, it) },
                    onClickRemove = { onClickRemoveRecipient(index) },
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Bottom input area, lifted above the keyboard while the input is focused
        TopShadowColumn(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        softwareKeyboardController?.hide()
                    })
                }
                .then(
                    if (inputFocus) Modifier.padding(bottom = max(imeBottom - navBottom, 0.dp))
                    else Modifier
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox shows withLocation but reports changes through onUpdateAckRequired.
                // CreateMultiSendScreen wires that callback to setWithLocation.
                Checkbox(
                    checked = withLocation,
                    onCheckedChange = onUpdateAckRequired,
                    size = 16.dp,
                    color = AppColor.Main.secondary,
                )
                Text(
                    text = stringResource(Res.string.multiSendCheckLocation),
                    modifier = Modifier.padding(start = 8.dp),
                    style = AppText.medium.title.v12,
                )
                // The count is drawn in the secondary color. The formatted tip built from maxCount
                // is appended after it in the row's default style.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = AppColor.Main.secondary)) {
                            append(selectedCount.toString())
                        }
                        append(formattedStringResource(Res.string.multiSendCountTip, maxCount))
                    },
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                        .weight(1f),
                    textAlign = TextAlign.End,
                    style = AppText.medium.title.v12,
                )
            }

            Input(
                value = inputText,
                onValueChange = onUpdateInputText,
                textStyle = AppText.normal.title.v14,
                placeholder = stringResource(Res.string.multiSendInputHint),
                placeholderTextStyle = AppText.normal.tips.v14.copy(color = Color(0xFFBCBDBF)),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(92.dp)
                    .background(AppColor.Neutral.bg, AppShape.RC.v4)
                    .border(1.dp, AppColor.Neutral.line, AppShape.RC.v4)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .onFocusChanged { inputFocus = it.isFocused },
                maxLines = 5,
            )

            ActionButton(
                text = stringResource(Res.string.multiSendSubmit),
                enabled = canSubmit,
                onClick = {
                    softwareKeyboardController?.hide()
                    onClickSend()
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
            )
        }
        // Fills the navigation-bar inset with white below the bottom area, whatever the page
        // background is.
        Spacer(
            modifier = Modifier
                .height(navBottom)
                .fillMaxWidth()
                .background(Color.White)
        )
    }
}

@Composable
fun CreateMultiSendScreen(viewModel: CreateMultiSendScreenViewModel = viewModel { CreateMultiSendScreenViewModel() }) {
    // Device status comes from the shared repository instance rather than the view model, so it
    // follows that repository's flow even while this screen's view model is unchanged.
    val connectionStatus by DeviceStatusRepository.Instance.connectionInfoFlow.collectAsState()
    val recipients by viewModel.recipients.collectAsState()
    val withLocation by viewModel.withLocation.collectAsState()
    val inputText by viewModel.messageText.collectAsState()
    // The count label is fed from textWeight and the max label from remainingSlots.
    val selectedCount by viewModel.textWeight.collectAsState()
    val maxCount by viewModel.remainingSlots.collectAsState()
    val canSubmit by viewModel.canSubmit.collectAsState()

    // Arguments are passed by position, so their order must match the parameter list of
    // CreateMultiSendScreenView. Neighbouring parameters of the same type, such as selectedCount
    // and maxCount, would be silently swapped by a reorder.
    CreateMultiSendScreenView(
        connectionStatus,
        recipients,
        withLocation,
        inputText,
        selectedCount,
        maxCount,
        canSubmit,
        viewModel::addRecipient,
        viewModel::updateRecipient,
        viewModel::removeRecipient,
        viewModel::setWithLocation,
        viewModel::setMessageText,
        viewModel::openSendSheet,
    )
}
