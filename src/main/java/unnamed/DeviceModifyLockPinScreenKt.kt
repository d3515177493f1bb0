/*
 * A Compose screen for setting a device's four-digit lock PIN. PinInputCell cleans each keystroke.
 * DeviceModifyLockPinScreenView owns the PIN text, allows confirming only a valid PIN and sets
 * back behaviour. DeviceModifyLockPinScreen supplies live connection status and submits the PIN.
 * Submitting shows a loading indicator, sends the PIN to the device, then stores it locally and
 * navigates only if the device accepted it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.utils.BackHandler
import com.renvorix.compose.view.Input
import org.jetbrains.compose.resources.stringResource
import com.dradebex.cim.utils.Routes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stateless: the caller owns value, and the text is cleaned before onValueChange runs, so a fifth
 * typed character never reaches the caller because take(4) keeps only the first four.
 */
@Composable
fun PinInputCell(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    required: Boolean = true,
    placeholder: String = stringResource(Res.string.inputLockPinPlaceholder),
    imeAction: ImeAction = ImeAction.Default,
) {
    CellRowDefault(modifier) {
        CellTitle(required = required, text = stringResource(Res.string.device_setting_lock_pin))
        Input(
            value = value,
            // keep only digits, at most four of them
            onValueChange = { s -> onValueChange(s.filterRegex("\\d").take(4)) },
            textStyle = AppText.medium.title.v14,
            placeholder = placeholder,
            placeholderTextStyle = AppText.medium.hint.v14,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction),
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth(),
        )
    }
}

@Composable
fun DeviceModifyLockPinScreen(
    setContact: Boolean,
) {
    // Reading .value from collectAsState makes this composable recompose on every emission, so the
    // view always gets the latest status snapshot.
    val connectionInfo = DeviceStatusRepository.instance
        .getConnectionInfoFlow()
        .collectAsState()
        .value
    DeviceModifyLockPinScreenView(
        setContact = setContact,
        status = connectionInfo,
        onPinSubmitted = { pin ->
            CoroutineScope(Dispatchers.IO).launch {
                UiViewModelManager.showLoading()
                val updateResult = AsyncActions.instance.setDevicePin(pin)
                // The loading indicator is hidden before the result is checked, so it clears on
                // both success and failure.
                UiViewModelManager.hideLoading()
                if (!updateResult) {
                    UiViewModelManager.showFailToast(Res.string.text_operation_failed.read())
                    // On failure nothing is saved, nothing is reported and the screen stays open,
                    // so the user can retry.
                    return@launch
                }
                // The PIN is stored locally only after the device accepted it.
                RemoteRegistry.instance.saveLockPin(pin)
                if (setContact) {
                    // Activation is reported only in the contact setup flow, and before the
                    // success toast and navigation.
                    DataRecordRepository.instance.reportDeviceActivation()
                }
                UiViewModelManager.showSuccessToast(Res.string.text_operation_success.read())
                if (setContact) {
                    // The contact flow moves forward to contact setup; otherwise the screen is
                    // popped.
                    Router.navigateSingleTopSuspend(Routes.DeviceSetContact(setContact))
                } else {
                    Router.navigateUpSuspend()
                }
            }
        }
    )
}

/**
 * With its defaults this view can be composed with no arguments, and submissions then do nothing.
 */
@Composable
fun DeviceModifyLockPinScreenView(
    setContact: Boolean = false,
    status: DeviceStatusData = DeviceStatusData(),
    onPinSubmitted: (String) -> Unit = {},
) {
    // In the contact setup flow, back goes to the system home instead of navigating up. The
    // navigation bar also hides the back arrow there, so this screen cannot be left backwards.
    BackHandler(enabled = true) {
        if (setContact) {
            goToSystemHome()
        } else {
            Router.navigateUp()
        }
    }

    var pin by remember { mutableStateOf("") }
    // Recomputed only when pin changes; "123" is invalid and "1234" is valid, so the button stays
    // disabled until four digits are entered.
    val isPinValid = remember(pin) { pin.isDigits() && pin.length == 4 }
    PageColumn(modifier = Modifier.fillMaxSize()) {
        NavigationBar(
            title = stringResource(Res.string.device_modify_lock_pin),
        ) {
            if (!setContact) {
                NavigationBarBack()
            }
        }
        // Shows the connection status passed in from the outer screen.
        DeviceStatusBarPanel(data = status)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(AppColor.Neutral.bg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PinInputCell(
                value = pin,
                onValueChange = { newValue -> pin = newValue },
            )
            Text(
                text = stringResource(Res.string.device_modify_lock_pin_tips),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                style = AppText.medium.hint.v12,
            )
            ActionButton(
                text = stringResource(Res.string.text_sure),
                colors = defaultButtonColors(),
                enabled = isPinValid,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
            ) {
                // Only reached while the button is enabled, so the callback receives a four-digit
                // PIN.
                onPinSubmitted(pin)
            }
        }
    }
}
