/*
 * Holds the feedback form's text and log-attachment flag as state flows, which the screen updates
 * through the setters. Submit refuses empty text with a toast. Otherwise it uploads on the IO
 * dispatcher while a loading message shows the reported progress as a percentage. It then shows a
 * success toast and navigates back, or shows a failure toast.
 */
package com.dradebex.cim.pages.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppResources
import unnamed.FeedbackReporter
import unnamed.feedback_content_empty
import unnamed.feedback_submitting
import unnamed.feedback_submitting_progress
import unnamed.format
import unnamed.navigateUpSuspend
import unnamed.readResource
import unnamed.resolve
import unnamed.text_operation_failed
import unnamed.text_operation_success

class FeedbackScreenViewModel : ViewModel() {

    val content = MutableStateFlow("")

    /**
     * Starts as true, so logs are attached unless the user switches this off.
     */
    val attachLogs = MutableStateFlow(true)

    fun setContent(value: String) {
        content.value = value
    }

    fun setAttachLogs(value: Boolean) {
        attachLogs.value = value
    }

    fun submit() {
        // Only the empty string is refused; text made only of spaces is still sent.
        val text = content.value
        if (text.isEmpty()) {
            UiViewModelManager.showToast(readResource(AppResources.Strings.feedback_content_empty))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            UiViewModelManager.showLoading(resolve(AppResources.Strings.feedback_submitting))
            // Progress is multiplied by 100 and cut to an integer, so 0.456 is shown as 45.
            val result = FeedbackReporter.submitFeedback(
                content = text,
                attachment = attachLogs.value,
                progressCallback = { progress ->
                    UiViewModelManager.showLoading(
                        format(AppResources.Strings.feedback_submitting_progress, (progress * 100).toInt())
                    )
                }
            )

            // The loading message is cleared before either result toast appears.
            UiViewModelManager.hideLoading()
            if (result) {
                UiViewModelManager.showSuccessToast(resolve(AppResources.Strings.text_operation_success))
                navigateUpSuspend()
            } else {
                UiViewModelManager.showFailToast(resolve(AppResources.Strings.text_operation_failed))
            }
        }
    }

}
