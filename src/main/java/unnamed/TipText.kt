package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText

/**
 * A hint line across the page (under the status bar), in the hint style of the lock-PIN tips.
 */
@Composable
fun TipText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColor.Neutral.bg)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = AppText.medium.hint.v12,
    )
}
