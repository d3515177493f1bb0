/*
 * Shows the last step of the activation flow: a success icon and title, a tip text and an
 * illustration sit centred in a full-screen column, with a confirm button at the bottom.
 * ActiveFinishScreen connects that button to navigation, while ActiveFinishScreenView only builds
 * the layout and takes the click handler as a parameter.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import com.dradebex.cim.utils.Routes
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// 流程 - 激活完成页
@Composable
fun ActiveFinishScreen() {
    // Confirming navigates to the home route, and this button is the screen's only action.
    ActiveFinishScreenView(
        onClick = { navigate(Routes.Home) })
}

/**
 * With the no-op default for onClick, the layout can be composed without any navigation attached.
 */
@Composable
fun ActiveFinishScreenView(
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(AppColor.Neutral.bg_0d7),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one above the button both have weight 1f, so the spare height is
        // split evenly and the title, tip and image stay vertically centred.
        Spacer(Modifier.weight(1f))
        // 标题
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painterResource(Res.drawable.sheet_success),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                stringResource(Res.string.active_finish_title),
                modifier = Modifier.padding(start = 8.dp),
                style = AppText.bold.title.v20
            )
        }
        Text(
            stringResource(Res.string.active_finish_tips),
            modifier = Modifier.padding(top = 24.dp),
            lineHeight = 22.sp,
            style = AppText.medium.body.v14
        )
        // The padding comes before fillMaxWidth, so the illustration spans the parent width minus
        // 32dp on each side. ContentScale.FillWidth then scales its height to keep the aspect
        // ratio.
        Box(
            modifier = Modifier.padding(horizontal = 32.dp)
                .padding(top = 24.dp)
                .fillMaxWidth(),
            Alignment.Center
        ) {
            Image(
                painterResource(Res.drawable.active_success_sim),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        // Inside ActionButton's modifier, the navigation bar inset comes before the 16dp padding
        // on every side, so the button is not drawn under the system bar.
        Spacer(Modifier.weight(1f))
        // 确认按钮
        ActionButton(
            Modifier.navigationBarsPadding()
                .padding(16.dp)
                .fillMaxWidth(),
            text = stringResource(Res.string.text_sure),
            colors = actionButtonColors(),
            onClick = onClick
        )
    }
}
