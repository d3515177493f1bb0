/*
 * Draws a device-connection flow as four full-screen states and sends user actions back to a view
 * model. ConnectDeviceScreen collects the connection state, device name, busy flag and error text
 * from the model. It passes them, with three callbacks, to ConnectDeviceScreenView, which keeps a
 * close icon and an optional title on top and picks PreparingView, SearchingView, ConnectingView
 * or FailedView from the connection state. The child views share no state, and only PreparingView
 * keeps its own local flag. ConnectingView and SearchingView both play the same looping Lottie
 * animation behind a grey disc and device artwork.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.form.Checkbox
import com.renvorix.compose.ui.form.CheckboxType
import com.dradebex.cim.pages.connect.ConnectDeviceScreenViewModel

import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import io.github.alexzhirkevich.compottie.rememberResourcesAssetsManager

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * 连接中画面
 */
@Composable
fun ConnectingView(deviceName: String, isLock: Boolean) {
    // The title sits at the top, and the weighted box below gets whatever height is left after the
    // title and the 180dp spacer at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isLock picks one of two strings, and deviceName is passed as the format argument to
        // whichever one is picked.
        Text(
            text = stringResource(
                if (isLock) Res.string.connecting_connect_description
                else Res.string.connecting_found_description,
                deviceName
            ),
            style = AppText.medium.title.v14,
            fontSize = 22.sp,
        )
        // Box draws its children in declaration order, all centred: the animation at the bottom,
        // then the 180dp disc, then the device image on top.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // 连接效果动画贴图
            val composition by rememberLottieComposition {
                // The spec lambda reads the animation JSON from the resources and decodes the
                // bytes as text, so the same file backs this view and SearchingView.
                LottieCompositionSpec.JsonString(
                    Res.readBytes("files/connect_device_bg.json").decodeToString()
                )
            }
            // Images that the animation refers to are looked up relative to the "files" folder
            // through the same Res::readBytes reader.
            val assets = rememberResourcesAssetsManager("files", Res::readBytes)
            // An iteration count of Int.MAX_VALUE keeps the animation repeating for as long as the
            // view stays on screen.
            val painter = rememberLottiePainter(
                composition,
                assets,
                iterations = Int.MAX_VALUE
            )
            // FillWidth scales the animation to the full width and lets its height follow the
            // aspect ratio, so it can spill past the 180dp disc drawn over it.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // 设备图（180dp 带描边圆壳）
            Box(
                modifier = Modifier
                    .size(180.dp)
                    .background(Color(0xFFE6E6E6), AppShape.RC.cycle)
                    .border(1.dp, Color(0xFFBCBDBF), AppShape.RC.cycle)
            )
            // The 140dp image over the 180dp disc leaves a 20dp grey ring on each side.
            Image(
                painter = painterResource(Res.drawable.device_w1),
                contentDescription = null,
                modifier = Modifier.size(140.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        // This 180dp reserve matches the fixed 180dp bottom column in SearchingView, so the
        // weighted animation box gets the height left after the title and 180dp in both views.
        Spacer(modifier = Modifier.height(180.dp))
    }
}

/**
 * 连接失败画面，显示失败原因与提示
 */
@Composable
fun FailedView(
    isLock: Boolean = true,
    failureHint: String = "\u9274\u6743\u5931\u8d25\uff0c\u8bf7\u786e\u8ba4SIM\u5361\u5df2\u5f00\u901a\u5317\u6597\u901a\u4fe1\u670d\u52a1\uff0c\u4e14\u5f53\u524d\u73af\u5883\u5177\u59074G/5G\u7f51\u7edc\u4fe1\u53f7\u540e\uff0c\u91cd\u542f\u8bbe\u5907"
) {
    // The outer Box centres the column vertically, and fillMaxHeight(0.6f) limits the column to
    // 60% of the available height, with content stacked from the top of that band.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxHeight(0.6f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(Res.drawable.device_w1),
                contentDescription = null,
                modifier = Modifier.size(140.dp),
                contentScale = ContentScale.FillBounds
            )
            // The two padding calls add 48dp above the row and 18dp below it.
            Row(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .padding(bottom = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(Res.drawable.sheet_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(24.dp),
                )
                // isLock true selects the fail_lock text and false selects fail_occupied, so the
                // heading and the hint below can come from different sources.
                Text(
                    text = stringResource(
                        if (isLock) Res.string.connecting_fail_lock else Res.string.connecting_fail_occupied
                    ),
                    style = AppText.bold.title.v20,
                )
            }
            // failureHint is shown as given, not looked up as a resource. Its default applies only
            // when a caller omits it, and ConnectDeviceScreenView always passes errorMessage.
            Text(
                text = failureHint,
                textAlign = TextAlign.Center,
                fontSize = 22.sp,
                style = AppText.medium.title.v14
            )
        }
    }
}

/**
 * 准备阶段画面，勾选同意后才能开始
 */
@Composable
fun PreparingView(onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because this inner column takes weight(1f), it absorbs all the free height, which pushes
        // the checkbox row and the button to the bottom of the screen.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(Res.drawable.connect_device_tips),
                contentDescription = null,
                modifier = Modifier.size(width = 269.dp, height = 200.dp),
                contentScale = ContentScale.FillBounds
            )
            Text(
                text = stringResource(Res.string.connecting_pending_unlink),
                modifier = Modifier.padding(16.dp),
                style = AppText.medium.title.v14,
                fontSize = 22.sp
            )
        }
        // Since checked is held by remember, it starts as false every time PreparingView enters
        // the composition, for example after another state has been shown.
        var checked by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each toggle writes the new value into checked, which recomposes the button below
            // with a matching enabled flag.
            Checkbox(
                checked = checked,
                onCheckedChange = { checked = it },
                size = 16.dp,
                type = CheckboxType.CIRCLE,
                color = AppColor.Main.secondary
            )
            Text(
                text = stringResource(Res.string.connecting_agreement_required),
                modifier = Modifier.padding(start = 8.dp),
                style = AppText.medium.title.v12
            )
        }
        // enabled follows checked, so onClick, the start-search callback in the full screen, can
        // only fire after the user ticks the checkbox.
        ActionButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
            text = stringResource(Res.string.connecting_start_search),
            enabled = checked,
            onClick = onClick
        )
    }
}

/**
 * 搜索中展示 Lottie 动画
 */
@Composable
fun SearchingView(onRetry: () -> Unit = {}) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.connecting_searching_title),
            style = AppText.medium.title.v14,
            fontSize = 22.sp
        )
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // 搜索动画
            val composition by rememberLottieComposition {
                LottieCompositionSpec.JsonString(
                    Res.readBytes("files/connect_device_bg.json").decodeToString()
                )
            }
            val assets = rememberResourcesAssetsManager("files", Res::readBytes)
            val painter = rememberLottiePainter(
                composition,
                assets,
                iterations = Int.MAX_VALUE
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // This is the same disc as in ConnectingView, but an 80dp search icon replaces the
            // 140dp device image.
            Box(
                modifier = Modifier
                    .size(180.dp)
                    .background(Color(0xFFE6E6E6), AppShape.RC.cycle)
                    .border(1.dp, Color(0xFFBCBDBF), AppShape.RC.cycle)
            )
            Image(
                painter = painterResource(Res.drawable.device_search),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        // The fixed 180dp height holds the tips and the retry link, whatever their text length, so
        // they can clip if the text wraps too far.
        Column(
            modifier = Modifier.height(180.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Res.string.connecting_searching_tips),
                style = AppText.medium.title.v14,
                fontSize = 22.sp
            )
            // The clip comes before clickable so the press highlight stays inside the rounded
            // shape. A tap calls onRetry, which the screen wires to the model's reset.
            Text(
                text = stringResource(Res.string.connecting_no_device),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clip(AppShape.RC.v8)
                    .clickable { onRetry() },
                color = AppColor.Main.secondary,
                fontSize = 22.sp,
                textDecoration = TextDecoration.Underline,
                style = AppText.medium.primary.v14
            )
        }
    }
}

/**
 * 连接设备流程入口，协调动画、文案与交互回调
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConnectDeviceScreen(
    model: ConnectDeviceScreenViewModel = viewModel { ConnectDeviceScreenViewModel() }
) {
    // collectAsState subscribes to each model stream, and every new value recomposes this function
    // and flows down to the view.
    val connectState by model.connectState.collectAsState()
    val deviceName by model.deviceName.collectAsState()
    val busy by model.busy.collectAsState()
    val errorMessage by model.errorMessage.collectAsState()
    // Close maps to disconnectAll, start search to startSearch, and the no-device link to reset.
    // The BackHandler below is enabled with an empty onBack, so the system back action is consumed
    // and does nothing, which leaves the close icon as the only way out.
    ConnectDeviceScreenView(
        connectState = connectState,
        deviceName = deviceName,
        busy = busy,
        errorMessage = errorMessage,
        onClose = model::disconnectAll,
        onStartSearch = model::startSearch,
        onNoDevice = model::reset
    )
    // 拦截返回键
    BackHandler(
        enabled = true,
        onBack = {}
    )
}

/**
 * 连接设备主体视图，根据 [connectState] 切换具体画面
 */
@Composable
fun ConnectDeviceScreenView(
    connectState: ConnectState,
    deviceName: String, // 设备名称
    busy: Boolean,
    errorMessage: String,
    onClose: () -> Unit = {},
    onStartSearch: () -> Unit = {},
    onNoDevice: () -> Unit = {},
) {
    // The background is applied before the system-bar paddings, so the colour extends under the
    // status and navigation bars while the content stays clear of them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.Neutral.bg)
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. The outer padding places a 36dp circle, which is clipped
        // and made clickable, and the inner 6dp padding then shrinks the drawn icon to 24dp (36 −
        // 2×6) while the whole circle still takes touches.
        Image(
            painter = painterResource(Res.drawable.cell_right_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 4.dp)
                .size(36.dp)
                .clip(AppShape.RC.cycle)
                .clickableWithColor { onClose() }
                .padding(6.dp)
        )
        // The title is skipped in the Failed state because FailedView draws its own heading row.
        if (connectState != ConnectState.Failed) {
            // busy chooses the title. For example, with Connecting and busy true it shows
            // connecting_connect_title, and with busy false it shows connecting_search_title.
            Text(
                text = stringResource(
                    if (busy) Res.string.connecting_connect_title else Res.string.connecting_search_title
                ),
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
                style = AppText.bold.title.v20,
            )
        }
        // The weighted box fills all the height below the icon and the title, so each child view's
        // fillMaxSize refers to this area.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // busy is passed to ConnectingView and FailedView as their isLock flag. Connecting
            // with busy true therefore shows the connect description, and busy false shows the
            // found description; Failed chooses between the lock and occupied headings the same
            // way.
            when (connectState) {
                ConnectState.Preparing -> {
                    PreparingView(onStartSearch)
                }

                ConnectState.Searching -> {
                    // 搜寻中
                    SearchingView(onNoDevice)
                }

                ConnectState.Connecting -> {
                    // 连接中
                    ConnectingView(deviceName, busy)
                }

                ConnectState.Failed -> {
                    // 连接失败
                    FailedView(busy, errorMessage)
                }
            }
        }
    }
}
