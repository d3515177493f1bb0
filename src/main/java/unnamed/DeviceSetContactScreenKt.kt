/*
 * Builds the Compose screen for editing a device's emergency contact list. DeviceSetContactScreen
 * collects connection status from the DeviceStatusRepository singleton, plus contacts and the
 * submit flag from the view model. It passes them as plain values and callbacks to the stateless
 * DeviceSetContactScreenView, which lays out DeviceSetContactContent inside a PageColumn. Edits
 * flow back to the view model by list index, and saving calls submit with the isFromHome flag.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.utils.BackHandler
import com.dradebex.cim.pages.device.DeviceSetContactScreenViewModel

/**
 * Stacks the navigation bar, status panel, tip text, a scrolling list of contact cards filling the
 * remaining height, and the save button pinned below it.
 */
@Composable
private fun ColumnScope.DeviceSetContactContent(
    state: DeviceStatusData,
    controller: SoftwareKeyboardController?,
    canSubmit: Boolean,
    onSubmit: () -> Unit,
    isFromHome: Boolean,
    onAdd: () -> Unit,
    contacts: List<PhoneContact>,
    onUpdate: (Int, PhoneContact) -> Unit,
    onRemove: (Int) -> Unit
) {
    NavigationBar(
        title = ResourceFormatter.format(StringResources.getDeviceSettingEmergencyContacts(AppResources.StringRes)),
        content = {
            NavigationBarContent(isFromHome = isFromHome, onAdd = onAdd)
        }
    )

    DeviceStatusBarPanel(data = state)
    TipText(
        text = ResourceFormatter.format(StringResources.getDeviceSetContactTips(AppResources.StringRes))
    )
    // The bottom padding only takes effect while the keyboard is open. For example, an ime inset
    // of 300dp and a 48dp navigation bar give 300 - 68 - 48 = 184dp. With the keyboard closed the
    // ime inset is 0, so the negative result is clamped to 0dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .background(AppColor.Neutral.bg)
            // Keep the list above the keyboard, minus the 68dp bottom area and the navigation bar
            .padding(bottom = maxOf(WindowInsets.ime.asPaddingValues().calculateBottomPadding() - 68.dp - WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(), 0.dp))
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit) {
                // Tapping an empty part of the list hides the soft keyboard. The call does nothing
                // when no keyboard controller is available.
                detectTapGestures(
                    onTap = {
                        controller?.hide()
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each card's callbacks capture its position, so updates and removals address the contact
        // by its index in the current list.
        contacts.forEachIndexed { index, item ->
            PhoneContactCard(
                value = item,
                onValueChange = { contact -> onUpdate.invoke(index, contact) },
                onClickRemove = { onRemove.invoke(index) }
            )
            // A 16dp gap follows every card, including the last one.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    // Saving stays disabled until the view model's canSubmit flow reports true. The navigation bar
    // padding keeps the button clear of the system bar.
    ActionButton(
        modifier = Modifier
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()
            .navigationBarsPadding(),
        text = ResourceFormatter.format(getTextSave(AppResources.StringRes)),
        enabled = canSubmit,
        onClick = onSubmit
    )
}

/**
 * Shows a back arrow only when the screen was not opened from home; the Add button is always
 * shown.
 */
@Composable
private fun BoxScope.NavigationBarContent(isFromHome: Boolean, onAdd: () -> Unit) {
    if (!isFromHome) {
        NavigationBarBack()
    }
    NavigationBarButton(text = ResourceFormatter.format(getTextAdd(AppResources.StringRes)), onClick = { onAdd() })
}

/**
 * Stateful entry point that creates its view model through viewModel unless one is passed in.
 */
@Composable
fun DeviceSetContactScreen(isFromHome: Boolean = false, model: DeviceSetContactScreenViewModel = viewModel { DeviceSetContactScreenViewModel() }) {
    val state = DeviceStatusRepository.getInstance().connectionInfoFlow.collectAsState()
    val contacts = model.contacts.collectAsState()
    val canSubmit = model.canSubmit.collectAsState()
    DeviceSetContactScreenView(
        isFromHome = isFromHome,
        state = state.value,
        contacts = contacts.value,
        canSubmit = canSubmit.value,
        onAdd = model::addContact,
        onUpdate = model::updateContact,
        onRemove = model::removeContact,
        onSubmit = { model.submit(isFromHome) }
    )
    // Back presses are always intercepted. When opened from home, back leaves to the system home
    // screen instead of popping this screen.
    BackHandler(true) {
        if (isFromHome) AppActions.goToSystemHome() else navigateUp()
    }
}

/**
 * Every parameter has a default, so this stateless view renders in previews without a view model
 * or repository.
 */
@Preview
@Composable
fun DeviceSetContactScreenView(
    isFromHome: Boolean = false,
    state: DeviceStatusData = DeviceStatusData(),
    contacts: List<PhoneContact> = emptyList(),
    canSubmit: Boolean = false,
    onAdd: () -> Unit = {},
    onUpdate: (Int, PhoneContact) -> Unit = { _, _ -> },
    onRemove: (Int) -> Unit = {},
    onSubmit: () -> Unit = {}
) {
    // Read once here and handed to the content so list taps can dismiss the keyboard.
    val controller = LocalSoftwareKeyboardController.current
    PageColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        DeviceSetContactContent(
            state = state,
            controller = controller,
            canSubmit = canSubmit,
            onSubmit = onSubmit,
            isFromHome = isFromHome,
            onAdd = onAdd,
            contacts = contacts,
            onUpdate = onUpdate,
            onRemove = onRemove
        )
    }

}
