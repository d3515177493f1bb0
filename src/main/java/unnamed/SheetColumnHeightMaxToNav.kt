package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.sheet.SheetColumn
import com.renvorix.compose.ui.sheet.builder.SheetBuilder

/**
 * A [SheetColumn] that grows at most up to the bottom of the 44dp navigation bar of the page under
 * it (screen height minus status bar and navigation bar); longer content scrolls.
 */
@Composable
fun SheetColumnHeightMaxToNav(content: @Composable ColumnScope.() -> Unit) {
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp - SheetBuilder.StatusBarTopMargin() - 44.dp
    SheetColumn {
        Column(
            modifier = Modifier.fillMaxWidth().heightIn(max = maxHeight).verticalScroll(rememberScrollState())
        ) {
            content()
        }
    }
}
