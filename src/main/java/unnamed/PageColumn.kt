package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renvorix.compose.ui.AppColor

/**
 * 页面容器: a column on the page background. [contentModifier] applies after the background, to
 * the column that holds the content.
 */
@Composable
fun PageColumn(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.background(AppColor.Neutral.bg).then(contentModifier), content = content)
}

/** A page whose content moves up above the soft keyboard while it is open. */
@Composable
fun ScaffoldPage(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    PageColumn(modifier = modifier, contentModifier = Modifier.imePadding(), content = content)
}
