/*
 * Draws a white card, inset 16 dp at the sides and filling the width, with a gray shadow and the
 * rounded corners of `AppShape.RC.v8`, holding two tip images in a row. Modifier order matters.
 * `shadow` comes before `clip`, so the shadow is not cut off by the rounded shape. The inner 12 dp
 * padding follows `background`, so the images sit inside the white area.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppShape
import org.jetbrains.compose.resources.painterResource

@Composable
fun SendMessageStarTipsView(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp).fillMaxWidth()
            .shadow(12.dp, AppShape.RC.v8, ambientColor = Color.Gray.copy(alpha = 0.6f), spotColor = Color.Gray.copy(alpha = 0.5f))
            .clip(AppShape.RC.v8)
            .background(Color.White)
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each image is fixed at 152 by 80 dp and stretched to fill it whatever its aspect ratio.
        // `SpaceBetween` puts any spare width between them, and a null `contentDescription` means
        // accessibility services skip them.
        Image(
            painter = painterResource(Res.drawable.send_message_star_tips_0),
            contentDescription = null,
            modifier = Modifier.size(152.dp, 80.dp),
            contentScale = ContentScale.FillBounds,
        )
        Image(
            painter = painterResource(Res.drawable.send_message_star_tips_1),
            contentDescription = null,
            modifier = Modifier.size(152.dp, 80.dp),
            contentScale = ContentScale.FillBounds,
        )
    }
}
