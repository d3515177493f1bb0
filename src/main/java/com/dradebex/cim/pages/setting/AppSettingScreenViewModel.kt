/*
 * Saving settings runs an update check that shows a toast, launched in the view model's coroutine
 * scope.
 */
package com.dradebex.cim.pages.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.UpdateChecker

class AppSettingScreenViewModel : ViewModel() {
    fun saveSettings() {
        viewModelScope.launch {
            // 检查更新
            UpdateChecker.checkUpdate(showToast = true)
        }
    }
}
