/*
 * CreateScreen connects a CreateScreenViewModel and the shared device-status flow to the stateless
 * CreateScreenView. The view draws a navigation bar, a status panel and a scrolling contact form
 * with a save button. State flows downward: the draft contact and its validity come from the
 * model, and status comes from the repository. Edits flow back up through setDraft, and saving
 * goes through createChat.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.dradebex.cim.pages.create.CreateScreenViewModel

@Composable
fun CreateScreen(
    model: CreateScreenViewModel = viewModel(
        factory = viewModelFactory { initializer { CreateScreenViewModel() } }
    )
) {
    // Connection status comes from DeviceStatusRepository, not from this screen's model.
    val status by DeviceStatusRepository.connectionInfoFlow.collectAsState()
    val contact by model.draft.collectAsState()
    // The save button's enabled state follows this flow, so the model alone decides when a draft
    // can be saved.
    val saveEnabled by model.valid.collectAsState()

    CreateScreenView(
        status = status,
        contact = contact,
        saveEnabled = saveEnabled,
        onContactChange = model::setDraft,
        onSave = model::createChat,
    )
}

/**
 * Every parameter has a default, so the view can be drawn with no model, showing an empty contact
 * and a disabled save button.
 */
@Composable
fun CreateScreenView(
    status: DeviceStatusData = DeviceStatusData(),
    contact: PhoneContact = PhoneContact(),
    saveEnabled: Boolean = false,
    onContactChange: (PhoneContact) -> Unit = {},
    onSave: () -> Unit = {},
) {
    PageColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        NavigationBar(
            title = StringX.HomeFuncCreate.localized,
        ) {
        }

        DeviceStatusBarPanel(data = status)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
        ) {
            PhoneContactCellGroup(
                value = contact,
                onValueChange = onContactChange,
            )

            ActionButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                text = StringX.TextSave.localized,
                enabled = saveEnabled,
                onClick = onSave,
            )
        }
    }
}
