package com.dradebex.cim.pages.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dradebex.cim.utils.Routes
import com.renvorix.app.managers.appVersion
import com.renvorix.compose.ui.AppText
import org.jetbrains.compose.resources.stringResource
import unnamed.CellColumnCard
import unnamed.CellRightArrowIcon
import unnamed.CellRowDefault
import unnamed.NavigationBar
import unnamed.PageColumn
import unnamed.Res
import unnamed.navigate
import unnamed.settingFeedback
import unnamed.settingTitle
import unnamed.settingUpdate
import unnamed.settingUpdateCurrentVersion

/**
 * 设置页面: the app update check (the view model's saveSettings) and feedback.
 */
@Composable
fun AppSettingScreenPreview(model: AppSettingScreenViewModel = viewModel()) {
    PageColumn(Modifier.fillMaxSize()) {
        NavigationBar(title = stringResource(Res.string.settingTitle)) {}
        Column(modifier = Modifier.padding(top = 16.dp)) {
            CellColumnCard {
                SettingCell(
                    title = stringResource(Res.string.settingUpdate),
                    value = stringResource(Res.string.settingUpdateCurrentVersion, appVersion),
                    onClick = model::saveSettings,
                )
                SettingCell(title = stringResource(Res.string.settingFeedback), withDivider = false) { navigate(Routes.Feedback) }
            }
        }
    }
}

/** A row with [title], an optional [value] at its end, and an arrow. */
@Composable
private fun SettingCell(
    title: String,
    value: String? = null,
    withDivider: Boolean = true,
    onClick: () -> Unit,
) {
    CellRowDefault(modifier = Modifier.clickable(onClick = onClick), withDivider = withDivider) {
        Text(text = title, modifier = Modifier.weight(1f), style = AppText.bold.title.v14)
        if (value != null) {
            Text(text = value, style = AppText.medium.body.v14)
        }
        CellRightArrowIcon(modifier = Modifier.padding(start = 8.dp))
    }
}
