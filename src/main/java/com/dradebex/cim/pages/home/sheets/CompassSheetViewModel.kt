/*
 * Concrete compass sheet view model that runs the permission check as soon as it is created.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 指南针面板ViewModel类
 */
class CompassSheetViewModel : BaseCompassSheetViewModel() {
    init {
        viewModelScope.launch {
            checkAndShowDialog()
        }
    }
}
