package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration

/** 屏幕宽度（dp） */
@Composable
fun getScreenWidthDp(): Int = LocalConfiguration.current.screenWidthDp

/** 显示本地图片文件；文件不存在或无法解码时不显示内容 */
@Composable
fun LocalFileImage(
    modifier: Modifier,
    path: String,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val bitmap = remember(path) { BitmapFactory.decodeFile(path)?.asImageBitmap() }
    if (bitmap == null) {
        Box(modifier)
        return
    }
    Image(bitmap, contentDescription, modifier, contentScale = contentScale)
}

/** 图片全屏预览，点击任意处关闭 */
@Composable
fun PreviewImage(
    modifier: Modifier,
    path: String,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Fit,
    onClose: () -> Unit,
) {
    Box(modifier.throttleClick { onClose() }, contentAlignment = Alignment.Center) {
        LocalFileImage(Modifier, path, contentDescription, contentScale)
    }
}
