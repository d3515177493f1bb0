/*
 * Renders the device update page from view-model state. DeviceUpdateScreen collects the device
 * status from DeviceStatusRepository and the current version, new version, update status and
 * progress flows from DeviceUpdateScreenViewModel. It passes them as plain values and callbacks to
 * the stateless DeviceUpdateScreenView. The view picks its image, headline, hint and buttons from
 * the status together with whether a new version exists. Both "update now" and "retry" start the
 * same update call. Going back is refused with a toast while the status is UPDATING, whether from
 * the system back gesture or the navigation bar arrow.
 */
package com.dradebex.cim.pages.device

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import org.jetbrains.compose.resources.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import unnamed.ActionButton
import unnamed.actionButtonColors
import unnamed.defaultButtonColors
import unnamed.DeviceStatusBar
import unnamed.DeviceStatusData
import unnamed.DeviceStatusRepository
import unnamed.DeviceUpdateStatus
import androidx.constraintlayout.compose.Dimension
import unnamed.NavigationBar
import unnamed.NavigationBarBack
import unnamed.PageColumn
import unnamed.Res
import unnamed.formatVersionLabel
import unnamed.back_to_device
import unnamed.device_update_back_home
import unnamed.device_update_cannot_back
import unnamed.device_update_downloading
import unnamed.device_update_fail
import unnamed.device_update_failed
import unnamed.device_update_have_new
import unnamed.device_update_keep_power
import unnamed.device_update_new
import unnamed.device_update_not
import unnamed.device_update_old
import unnamed.device_update_success
import unnamed.device_update_update_now
import unnamed.navigateUp
import unnamed.retry
import unnamed.settings_device_update
import unnamed.string
import unnamed.stringResource
import unnamed.truncateFloatToDecimals

/**
 * 设备更新页面
 *
 * 支持显示新版本、更新中进度、更新成功、更新失败四种状态
 *
 * @param model 设备更新页面 ViewModel
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeviceUpdateScreen(model: DeviceUpdateScreenViewModel = viewModel { DeviceUpdateScreenViewModel() }) {
    // Device status comes from the shared DeviceStatusRepository rather than from the view model,
    // so this page shows the same status data as other screens that read that repository.
    val deviceInfo by DeviceStatusRepository.status.collectAsState()
    // configState holds the current version, which is turned into display text with
    // formatVersionLabel before it reaches the view; messageState holds the new version, where
    // null means no update is offered.
    val currentVersion by model.configState.collectAsState()
    val newVersion by model.messageState.collectAsState()
    val statusValue by model.status.collectAsState()
    val progressValue by model.progressState.collectAsState()

    // onUpdateNow and onRetry are both bound to model::startUpdate, so retrying after a failure
    // runs exactly the same call as the first attempt.
    DeviceUpdateScreenView(
        deviceInfo = deviceInfo,
        version = currentVersion.formatVersionLabel(),
        newVersion = newVersion,
        status = statusValue,
        progress = progressValue,
        onUpdateNow = model::startUpdate,
        onBack = { navigateUp() },
        onRetry = model::startUpdate,
    )

    // The BackHandler is always enabled so it replaces the default system back behaviour and
    // applies the same UPDATING check as the navigation bar arrow; without it, a back gesture
    // could leave the page mid-update.
    BackHandler(enabled = true) {
        if (statusValue == DeviceUpdateStatus.UPDATING) {
            // 正在更新中，拦截返回并提示
            UiViewModelManager.showToast(string(Res.string.device_update_cannot_back))
        } else {
            navigateUp()
        }
    }
}

/**
 * 设备更新页面 UI 内容
 *
 * 根据更新状态显示不同的 UI 内容：
 * - NONE: 显示当前版本或新版本信息，有新版本时显示"立即更新"按钮
 * - UPDATING: 显示更新进度
 * - SUCCESS: 显示更新成功，"返回首页"按钮
 * - FAILED: 显示更新失败，两个操作按钮
 *
 * @param deviceInfo 设备状态
 * @param version 当前版本号
 * @param newVersion 新版本号，无新版本时为 null
 * @param status 当前更新状态
 * @param progress 更新进度 (0f - 1f)
 * @param onUpdateNow 立即更新回调
 * @param onBack 返回回调
 * @param onRetry 重试回调
 */
@Composable
private fun DeviceUpdateScreenView(
    deviceInfo: DeviceStatusData = DeviceStatusData(),
    version: String = "",
    newVersion: String? = null,
    status: DeviceUpdateStatus = DeviceUpdateStatus.NONE,
    progress: Float = 0f,
    onUpdateNow: () -> Unit = {},
    onBack: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // The page stacks a navigation bar, the device status bar and a ConstraintLayout; the layout
    // takes weight(1f) so it fills whatever height the two bars leave.
    PageColumn(modifier = Modifier.fillMaxSize()) {
        NavigationBar(title = stringResource(Res.string.settings_device_update)) {
            // The back arrow repeats the UPDATING guard because the view only receives onBack,
            // which navigates unconditionally.
            NavigationBarBack(
                onClick = {
                    if (status == DeviceUpdateStatus.UPDATING) {
                        // 更新中不允许返回
                        UiViewModelManager.showToast(string(Res.string.device_update_cannot_back))
                    } else {
                        onBack()
                    }
                }
            )
        }
        DeviceStatusBar(data = deviceInfo)
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
                .weight(1f)
                .background(AppColor.Neutral.bg),
        ) {
            // Four constraint references, one for each of the icon box, headline, hint text and
            // button row.
            val (iconBox, contentText, subText, buttonRow) = createRefs()
            // The guideline sits at 20% of the layout's height. The icon's top is pinned to it, so
            // the content block moves with screen size instead of being fixed to the top edge.
            val topGuideline = createGuidelineFromTop(0.2f)

            // The drawable is recomputed only when newVersion or status changes. FAILED and
            // SUCCESS have their own images. NONE and UPDATING fall through to the new and no-new
            // images chosen by newVersion. During UPDATING the image is not drawn, because the
            // progress ring takes its place.
            val updatePic = remember(newVersion, status) {
                when (status) {
                    DeviceUpdateStatus.FAILED -> Res.drawable.device_update_failed
                    DeviceUpdateStatus.SUCCESS -> Res.drawable.device_update_success
                    else -> {
                        if (newVersion == null) {
                            Res.drawable.device_update_not
                        } else {
                            Res.drawable.device_update_new
                        }
                    }
                }
            }

            // 内容图片
            Box(
                modifier = Modifier.size(160.dp)
                    .constrainAs(iconBox) {
                        top.linkTo(topGuideline)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            ) {
                // While updating, the 160dp box shows a determinate ring fed by progress, inset
                // 14dp, with the percentage drawn in its centre.
                if (status == DeviceUpdateStatus.UPDATING) {
                    // 更新中
                    CircularProgressIndicator(
                        progress = { progress },
                        modifier = Modifier.fillMaxSize().padding(14.dp),
                        color = AppColor.Main.secondary,
                        strokeWidth = 6.dp,
                        trackColor = Color(0xFFBCBDBF),
                    )
                    // Progress in the 0..1 range is scaled to a percent and split on the dot. For
                    // example, formatted text "45.67" yields the parts "45" and "67".
                    val percentParts = truncateFloatToDecimals(progress * 100F, 2)
                        .split(".")
                    // Using the example above, the whole part "45" is drawn at 32sp bold, followed
                    // by ".67%" at 14sp medium, so the integer part dominates visually.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 32.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            ) {
                                append(percentParts[0])
                            }
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            ) {
                                append(".${percentParts[1]}%")
                            }
                        },
                        color = AppColor.Neutral.title,
                        modifier = Modifier.align(Alignment.Center),
                    )
                } else {
                    Image(
                        painter = painterResource(updatePic),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }

            // 文本内容描述
            Text(
                text = remember(version, newVersion, status) {
                    buildAnnotatedString {
                        if (status == DeviceUpdateStatus.NONE) {
                            if (newVersion == null) {
                                append(string(Res.string.device_update_old))
                                withStyle(style = SpanStyle(color = AppColor.Neutral.body)) {
                                    append(version)
                                }
                            } else {
                                append(string(Res.string.device_update_have_new))
                                withStyle(style = SpanStyle(color = AppColor.Main.secondary)) {
                                    append(newVersion)
                                }
                            }
                        } else if (status == DeviceUpdateStatus.UPDATING) {
                            append(string(Res.string.device_update_downloading))
                        } else if (status == DeviceUpdateStatus.FAILED) {
                            withStyle(style = SpanStyle(color = AppColor.Func.error)) {
                                append(string(Res.string.device_update_fail))
                            }
                        } else if (status == DeviceUpdateStatus.SUCCESS) {
                            append(string(Res.string.device_update_success))
                        }
                    }
                },
                modifier = Modifier.constrainAs(contentText) {
                    // The headline hangs 16dp below the icon and is centred horizontally by
                    // linking to both parent edges.
                    top.linkTo(iconBox.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
                style = AppText.Bold.Title.v16,
            )

            // 副文本描述
            if (status.isShowSubView && newVersion != null) {
                Text(
                    text = stringResource(Res.string.device_update_keep_power),
                    modifier = Modifier.constrainAs(subText) {
                        // The hint sits 24dp under the headline, centred in the same way.
                        top.linkTo(contentText.bottom, margin = 24.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    lineHeight = 20.sp,
                    style = AppText.Medium.Body.v12,
                )
            }

            // 按钮布局
            Row(
                modifier = Modifier.navigationBarsPadding()
                    .constrainAs(buttonRow) {
                        // The button row is anchored to the bottom with 16dp margins on three
                        // sides, and navigationBarsPadding keeps it above the system navigation
                        // bar.
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        // fillToConstraints stretches the row to the width between the 16dp
                        // margins, so the weighted buttons share that width.
                        width = Dimension.fillToConstraints
                    },
            ) {
                // Buttons by case: NONE with a new version shows "update now"; SUCCESS shows "back
                // home"; FAILED shows "retry" and "back to device". NONE without a new version and
                // UPDATING show no buttons at all.
                if (newVersion != null && status == DeviceUpdateStatus.NONE) {
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(Res.string.device_update_update_now),
                        colors = actionButtonColors(),
                        onClick = onUpdateNow,
                    )
                } else if (status == DeviceUpdateStatus.SUCCESS) {
                    // "Back home" calls the same onBack as every other back path, which navigates
                    // up one level.
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(Res.string.device_update_back_home),
                        colors = actionButtonColors(),
                        onClick = onBack,
                    )
                } else if (status == DeviceUpdateStatus.FAILED) {
                    // Retry uses defaultButtonColors so that it looks different from the primary
                    // "back to device" action next to it.
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(Res.string.retry),
                        colors = defaultButtonColors(),
                        onClick = onRetry,
                    )
                    // The 16dp start padding is the gap between the two equally weighted buttons.
                    // This button passes no colors, so it keeps ActionButton's default styling.
                    ActionButton(
                        modifier = Modifier.padding(start = 16.dp)
                            .weight(1f),
                        text = stringResource(Res.string.back_to_device),
                        onClick = onBack,
                    )
                }
            }
        }
    }
}
