/*
 * Shows a feedback form in Compose and connects it to a FeedbackScreenViewModel. FeedbackScreen
 * collects the model's content and attachLogs state and passes the plain values to the stateless
 * FeedbackScreenView. It also passes the model's setters and submit as callbacks. The view renders
 * a navigation bar, a multiline text input, an upload-log checkbox row and a submit button. User
 * edits travel back to the model only through those callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.form.Checkbox
import com.dradebex.cim.pages.setting.FeedbackScreenViewModel
import com.dradebex.cim.views.MultilineInputView
import unnamed.AppResources.StringResources

/**
 * The default argument uses viewModel with a factory, so createViewModel runs only when no
 * instance exists yet for the current ViewModelStoreOwner.
 */
@Composable
fun FeedbackScreen(
    model: FeedbackScreenViewModel = viewModel(factory = viewModelFactory { initializer { createViewModel(this) } })
) {
    FeedbackScreenView(
        content = unwrapString(model.content.collectAsState()),
        enabled = unwrapBoolean(model.attachLogs.collectAsState()),
        onUpdateContent = model::setContent,
        onLog = model::setAttachLogs,
        onSubmit = model::submit
    )
}

/**
 * The creation extras are not read; the model is built with no arguments.
 */
fun createViewModel(creationExtras: CreationExtras): FeedbackScreenViewModel {
    return FeedbackScreenViewModel()
}

/**
 * This is called during composition, so the read of value is tracked and a new state value
 * recomposes FeedbackScreen.
 */
fun unwrapString(state: State<String>): String {
    return state.value
}

/**
 * This is tracked the same way as unwrapString, so toggling attachLogs recomposes the screen with
 * the new checkbox value.
 */
fun unwrapBoolean(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * Every parameter has a default, so the view can be composed without a model. It keeps no form
 * state itself.
 */
@Composable
fun FeedbackScreenView(
    content: String = "",
    enabled: Boolean = true,
    onUpdateContent: (String) -> Unit = {},
    onLog: (Boolean) -> Unit = {},
    onSubmit: () -> Unit = {}
) {
    // The controller can be null, which is why the tap handler calls hide through a safe call.
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.Neutral.bg)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            title = resolveString(StringResources.settingFeedback)
        ) {
        }

        // weight(1f) gives the form the height left below the navigation bar. imePadding comes
        // before verticalScroll, so the scrollable area shrinks above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .imePadding()
                .verticalScroll(rememberScrollState())
                // Tapping anywhere in the form hides the soft keyboard
                .pointerInput(Unit) {
                    detectTapGestures {
                        localSoftwareKeyboardController?.hide()
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MultilineInputView(
                modifier = Modifier
                    .padding(top = 16.dp),
                value = content,
                onValueChange = onUpdateContent,
                title = resolveString(StringResources.feedbackDescTitle),
                placeholder = resolveString(StringResources.inputFeedbackPlaceholder)
            )

            CellRowDefault(
                modifier = Modifier
                    .padding(top = 16.dp)
            ) {
                Text(
                    text = resolveString(StringResources.feedbackUploadLog),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    style = AppText.bold.title.v14,
                )
                // The checked state comes from the enabled parameter (attachLogs), and each toggle
                // is reported through onLog.
                Checkbox(
                    checked = enabled,
                    onCheckedChange = onLog,
                    color = AppColor.Main.secondary
                )
            }

            // onSubmit takes no arguments, so submit works from state the model already holds.
            ActionButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(),
                text = resolveString(StringResources.textSubmit),
                onClick = onSubmit
            )
        }
    }
}
