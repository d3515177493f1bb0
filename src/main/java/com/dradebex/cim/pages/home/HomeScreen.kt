/*
 * Renders the home page: a title bar with a settings icon, a device status bar, and either an
 * empty-state view or a list of chats, with a blurred bottom bar of create, pull and device
 * actions laid over the content. HomeScreen collects device connection state, the update flags and
 * the view model's chat list as Compose state. It passes them, together with callbacks, into
 * HomeScreenView, which keeps only swipe and scroll state of its own. Navigation goes through
 * navigateClearingBackStack, and bottom sheets through UiViewModelManager.showSheet. In the list,
 * at most one row is swiped open at a time, tracked by a key held in HomeScreenView.
 */
package com.dradebex.cim.pages.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.show.HorizontalDivider
import com.renvorix.datelib.formatPattern
import com.renvorix.datelib.isToday
import com.renvorix.datelib.isYesterday
import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.timestampToSystemDateTime
import com.dradebex.cim.pages.home.sheets.PullMessageSheetBuilder
import com.dradebex.cim.utils.Routes
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import org.jetbrains.compose.resources.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import unnamed.ChatEntity
import unnamed.ConnectionState
import unnamed.CreateMessageSheetBuilder
import unnamed.DefaultFlagHolder
import unnamed.DeviceStatusData
import unnamed.DeviceStatusBar
import unnamed.DeviceStatusRepository
import unnamed.HazeMaterials
import unnamed.HomeBottomTab
import unnamed.NavigationBar
import unnamed.NavigationBarIcon
import unnamed.PageColumn
import unnamed.Res
import unnamed.SwipeableCell
import unnamed.UpdateManager
import unnamed.chat_delete
import unnamed.chat_draft_prefix
import unnamed.chat_modify
import unnamed.handleAppBack
import unnamed.home_empty
import unnamed.home_empty_tip
import unnamed.home_title
import unnamed.ic_setting
import unnamed.navigateClearingBackStack
import unnamed.redDot
import unnamed.stringResource
import unnamed.throttleClick
import unnamed.yesterday

@Composable
fun HomeScreen(
    model: HomeScreenViewModel = viewModel { HomeScreenViewModel() },
) {
    // Each new connection value recomposes the screen, so the onPullMessage lambda below always
    // checks the latest collected status.
    val deviceState by DeviceStatusRepository.connectionInfoFlow.collectAsState()
    val hasAppUpdate by DefaultFlagHolder.flag.collectAsState()
    val updateInfo by UpdateManager.updateState.collectAsState()
    // Any non-null update info counts as a new app version; remember keyed on updateInfo
    // recomputes the flag only when that value changes.
    val hasNewApp = remember(updateInfo) { updateInfo != null }
    // The chat list comes from the view model; a new list value recomposes the view and, through
    // the LaunchedEffect in HomeScreenView, scrolls the list back to the top.
    val chatList by model.uiState.collectAsState()
    HomeScreenView(
        hasAppUpdate = hasAppUpdate,
        hasNewApp = hasNewApp,
        deviceStatus = deviceState,
        chatList = chatList,
        onChat = {
            openChat(it)
        },
        onChatMenu = model::showActionSheet,
        onChatRename = model::showRenameDialog,
        onChatDelete = model::showDeleteChatDialog,
        onCreate = { showCreateSheet() },
        onPullMessage = {
            // 检查设备连接状态
            if (deviceState.status != ConnectionState.CONNECTED) {
                // Any status other than CONNECTED sends the user to the connect-device page
                // instead of opening the pull sheet.
                navigateClearingBackStack(Routes.ConnectDevice)
            } else {
                // The pull sheet is reached only while the device reports CONNECTED.
                UiViewModelManager.showSheet(PullMessageSheetBuilder())
            }
        },
        onDeviceSetting = { onDeviceSettingClick() },
    )
}

/**
 * 展示新建消息底部弹窗。
 */
private fun showCreateSheet() {
    // The option the user picks in the sheet is passed to onCreateSheetAction, which turns it into
    // a navigation target.
    UiViewModelManager.showSheet(
        CreateMessageSheetBuilder { event ->
            onCreateSheetAction(event)
        },
    )
}

private fun onCreateSheetAction(
    event: CreateMessageSheetBuilder.Option,
) {
    // PHONE opens the single-recipient create page and MULTI_PHONE opens the multi-send page; the
    // when has no else branch.
    when (event) {
        CreateMessageSheetBuilder.Option.PHONE -> navigateClearingBackStack(Routes.Create)
        CreateMessageSheetBuilder.Option.MULTI_PHONE -> navigateClearingBackStack(Routes.CreateMultiSend)
    }
}

private fun onDeviceSettingClick() {
    navigateClearingBackStack(Routes.DeviceSetting)
}

/**
 * 空态提示组件。
 *
 * @param modifier 布局修饰符。
 * @return 无返回值。
 */
@Composable
fun EmptyView(
    modifier: Modifier = Modifier,
) {
    // The bottom padding of 56dp plus the navigation bar inset matches the space the overlaid
    // bottom bar takes, so the image and tip are centred in the area still visible above it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(bottom = 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            modifier = Modifier.size(160.dp),
            painter = painterResource(Res.drawable.home_empty),
            contentDescription = "empty",
        )

        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(Res.string.home_empty_tip),
            style = AppText.medium.tips.v14
        )
    }
}

/**
 * 底部导航栏，创建、拉取、设置
 *
 * @param modifier 修饰符。
 * @param hasNewApp 是否在第三个入口上显示红点。
 * @param onCreate 创建消息的回调。
 * @param onPull 拉取消息的回调。
 * @param onDevice 设备设置的回调。
 * @return 无返回值。
 */
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    hasNewApp: Boolean = false,
    onCreate: () -> Unit,
    onPull: () -> Unit,
    onDevice: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The top border separates the bar from the list content blurred behind it.
        HorizontalDivider(color = AppColor.Neutral.border)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // One tab is built per HomeBottomTab entry in declaration order, and weight(1f) gives
            // them equal widths, so with three entries each takes a third of the row.
            HomeBottomTab.entries.forEachIndexed { index, tab ->
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .throttleClick {
                            // The tab enum picks which of the three callbacks runs; throttleClick
                            // wraps the whole tab area, so both icon and label respond.
                            when (tab) {
                                HomeBottomTab.CREATE -> onCreate()
                                HomeBottomTab.PULL -> onPull()
                                HomeBottomTab.DEVICE -> onDevice()
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(24.dp),
                        painter = painterResource(tab.icon),
                        contentDescription = null,
                    )

                    Text(
                        text = stringResource(tab.label),
                        modifier = Modifier.redDot(index == 2 && hasNewApp, offset = DpOffset(0.dp, (-4).dp)),
                        style = AppText.bold.title.v16,
                    )
                }

                // Dividers go between tabs only; with three entries one is drawn after index 0 and
                // one after index 1, none after the last.
                if (index != HomeBottomTab.entries.size - 1) {
                    VerticalDivider(
                        modifier = Modifier
                            .height(24.dp)
                            .align(Alignment.CenterVertically),
                        color = AppColor.Neutral.border,
                    )
                }
            }
        }
    }
}

/**
 * 聊天列表项。
 *
 * @param chat 聊天数据。
 * @param onClick 点击回调。
 * @param onLongPress 长按回调。
 * @return 无返回值。
 */
@Composable
fun ChatItem(
    chat: ChatEntity = ChatEntity(
        name = "李华",
        time = nowTimestamp(),
        content = "已收到你的消息，请在原地耐心等候救援。",
        unreadCount = 10,
    ),
    onClick: () -> Unit = {},
    onLongPress: () -> Unit = {},
) {
    // The avatar icon is looked up from the chat type through ChatType.fromType and recomputed
    // only when the type changes.
    val avatar = remember(chat.type) { ChatType.fromType(chat.type).icon }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(Color.White)
            .pointerInput(Unit) {
                // Tap and long press share one gesture detector, so a press that becomes a long
                // press calls onLongPress and not onClick.
                detectTapGestures(
                    onTap = {
                        onClick()
                    },
                    onLongPress = {
                        onLongPress()
                    }
                )
            }
    ) {
        // Six constraint references are created for the avatar, badge, name, content, date and
        // divider, which are linked to each other below.
        val (avatarRef, badgeRef, nameRef, contentRef, dateRef, dividerRef) = createRefs()

        Image(
            modifier = Modifier
                .size(48.dp)
                .constrainAs(avatarRef) {
                    // The avatar sits 16dp from the start edge and is centred vertically in the
                    // 72dp row.
                    start.linkTo(parent.start, 16.dp)
                    centerVerticallyTo(parent)
                },
            painter = painterResource(avatar),
            contentDescription = chat.name,
            contentScale = ContentScale.FillBounds,
        )

        // Platform chats show their name in the main secondary colour; every other type uses the
        // normal title colour.
        val tint = remember(chat.type) {
            when (chat.type) {
                ChatEntity.Type.PLATFORM -> AppColor.Main.secondary
                else -> AppColor.Neutral.title
            }
        }
        Text(
            modifier = Modifier
                .constrainAs(nameRef) {
                    // The name starts 12dp right of the avatar and is held between the avatar's
                    // top and the content line's top, so name and content stack inside the
                    // avatar's height.
                    start.linkTo(avatarRef.end, 12.dp)
                    top.linkTo(avatarRef.top)
                    bottom.linkTo(contentRef.top)
                },
            text = chat.name,
            style = AppText.bold.title.v16,
            color = tint,
        )

        // 未读数角标
        Box(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(128.dp)
                .constrainAs(badgeRef) {
                    // The badge box starts at the parent's start and is 128dp wide with its
                    // content centred, so the badge centre sits 64dp in, which is the avatar's
                    // right edge (16dp margin plus 48dp size).
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            contentAlignment = Alignment.Center,
        ) {
            // A count of zero or below draws no badge, leaving the box empty.
            if (chat.unreadCount > 0) {
                val unreadText = remember(chat.unreadCount) {
                    // Counts over 99 collapse to a fixed label: 150 shows "99+", while 7 shows
                    // "7".
                    if (chat.unreadCount > 99) {
                        "99+"
                    } else {
                        chat.unreadCount.toString()
                    }
                }
                // The modifier order draws a 1dp white ring, insets 1dp, then fills red inside it;
                // the 20dp minimum width keeps one digit round, and longer text widens the pill
                // through the 5dp horizontal padding.
                Box(
                    modifier = Modifier
                        .height(20.dp)
                        .defaultMinSize(minWidth = 20.dp)
                        .border(1.dp, Color.White, AppShape.RC.cycle)
                        .padding(1.dp)
                        .background(Color(0xFFFF574D), AppShape.RC.cycle)
                        .padding(horizontal = 5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = unreadText,
                        style = AppText.medium.surface.v12,
                    )
                }
            }
        }

        Text(
            modifier = Modifier
                .constrainAs(contentRef) {
                    // The content line starts under the name and stretches to 16dp from the right
                    // edge; fillToConstraints gives it a bounded width so the single-line ellipsis
                    // can take effect.
                    start.linkTo(nameRef.start)
                    top.linkTo(nameRef.bottom)
                    bottom.linkTo(avatarRef.bottom)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
            text = buildAnnotatedString {
                // A non-empty draft replaces the last message, shown after a prefix coloured with
                // the error colour; with an empty draft only the content appears.
                if (chat.draft.isEmpty()) {
                    append(chat.content)
                } else {
                    withStyle(SpanStyle(color = AppColor.Func.error)) {
                        append(stringResource(Res.string.chat_draft_prefix))
                    }
                    append(chat.draft)
                }
            },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppText.medium.tips.v12,
        )

        // The label is resolved outside remember because the remember block cannot read resources;
        // using it as a key recomputes the text if the string changes.
        val yesterdayText = stringResource(Res.string.yesterday)
        val timeText = remember(chat.time, yesterdayText) {
            // The timestamp picks one of three forms: today gives hours and minutes such as 09:05,
            // yesterday gives the localized label, and anything older gives year/month/day such as
            // 2023/01/31.
            val dateTime = chat.time.timestampToSystemDateTime()
            if (dateTime.isToday()) dateTime.formatPattern("HH:mm")
            else if (dateTime.isYesterday()) yesterdayText
            else dateTime.formatPattern("yyyy/MM/dd")
        }

        Text(
            modifier = Modifier.constrainAs(dateRef) {
                // The date is pinned 16dp from the right edge and centred vertically on the name
                // line.
                end.linkTo(parent.end, 16.dp)
                top.linkTo(nameRef.top)
                bottom.linkTo(nameRef.bottom)
            },
            text = timeText,
            style = AppText.medium.tips.v12,
        )

        HorizontalDivider(
            modifier = Modifier.constrainAs(dividerRef) {
                // The divider starts at the name, not the avatar, and runs to the right edge along
                // the row bottom, so the line sits under the text only.
                start.linkTo(nameRef.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            color = AppColor.Neutral.border,
        )
    }
}

/**
 * 首页主视图。
 * 负责布局聊天列表、空态与底部操作区。
 *
 * @return 无返回值。
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HomeScreenView(
    hasAppUpdate: Boolean = false,
    hasNewApp: Boolean = false,
    deviceStatus: DeviceStatusData = DeviceStatusData(),
    chatList: List<ChatEntity> = emptyList(),
    onChat: (chat: ChatEntity) -> Unit = {},
    onChatMenu: (chat: ChatEntity) -> Unit = {},
    onChatRename: (chat: ChatEntity) -> Unit = {},
    onChatDelete: (chat: ChatEntity) -> Unit = {},
    onCreate: () -> Unit = {},
    onPullMessage: () -> Unit = {},
    onDeviceSetting: () -> Unit = {},
) {
    // Back is always intercepted here and handed to handleAppBack instead of the platform default.
    BackHandler(enabled = true) {
        onBackPressed()
    }

    // One haze state links the page content, registered as its source, with the bottom bar, which
    // applies the blur effect, so the list shows blurred behind the bar.
    val blurState = rememberHazeState(true)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        PageColumn(
            Modifier.fillMaxSize(),
            Modifier.hazeSource(blurState),
        ) {
            NavigationBar(stringResource(Res.string.home_title)) {
                NavigationBarIcon(
                    modifier = Modifier.redDot(hasAppUpdate, offset = DpOffset((-18).dp, 6.dp)),
                    resource = Res.drawable.ic_setting,
                    align = Alignment.CenterEnd,
                    onClick = {
                        navigateClearingBackStack(Routes.AppSetting)
                    },
                )
            }

            DeviceStatusBar(data = deviceStatus)

            // An empty list shows EmptyView taking the remaining height; the list state below
            // exists only while chats are present.
            if (chatList.isEmpty()) {
                EmptyView(
                    modifier = Modifier.weight(1f)
                )
            } else {
                // Holds the key of the one row whose swipe menu is open, or null when all rows are
                // closed.
                var currentExpandedKey by remember { mutableStateOf<String?>(null) }
                val lazyListState = rememberLazyListState()

                // snapshotFlow emits whenever the scroll-in-progress flag changes; each start of a
                // scroll closes any open row.
                LaunchedEffect(lazyListState) {
                    // 列表滚动时收起展开项。
                    snapshotFlow {
                        lazyListState.isScrollInProgress
                    }.collect {
                        if (it) {
                            currentExpandedKey = null
                        }
                    }
                }

                // Keyed on chatList, so it runs on first composition and again whenever the list
                // value changes, returning the view to the first row.
                LaunchedEffect(chatList) {
                    // 聊天列表发生变化后，回到顶部。
                    lazyListState.scrollToItem(0)
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    state = lazyListState,
                ) {
                    // Keys join id and name, so id 5 named "Li" gives "5:Li"; renaming a chat
                    // changes its key, and LazyColumn needs every key in the list to be distinct.
                    fun contentKey(chat: ChatEntity) = "${chat.id}:${chat.name}"

                    items(
                        chatList,
                        key = { chat -> contentKey(chat) },
                    ) { chat ->

                        val cKey = contentKey(chat)
                        // A row is open only when its key equals the shared key, so opening one
                        // row closes any other.
                        SwipeableCell(
                            isOpen = currentExpandedKey == cKey,
                            onOpenChange = { open ->
                                if (open) {
                                    currentExpandedKey = cKey
                                } else if (currentExpandedKey == cKey) {
                                    // A close only clears the shared key when this row is the open
                                    // one, so a close report from an old row cannot shut a row
                                    // just opened.
                                    currentExpandedKey = null
                                }
                            },
                            rightMenu = {
                                Row(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .weight(1f)
                                            .background(AppColor.Func.notice)
                                            .throttleClick {
                                                // After the rename callback the row is closed by
                                                // clearing the shared key.
                                                onChatRename(chat)
                                                currentExpandedKey = null
                                            },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(
                                            text = stringResource(Res.string.chat_modify),
                                            style = AppText.bold.surface.v16
                                        )
                                    }

                                    Box(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .weight(1f)
                                            .background(AppColor.Func.error)
                                            .throttleClick {
                                                // After the delete callback the row is closed the
                                                // same way as for rename.
                                                onChatDelete(chat)
                                                currentExpandedKey = null
                                            },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(
                                            text = stringResource(Res.string.chat_delete),
                                            style = AppText.bold.surface.v16
                                        )
                                    }
                                }
                            },
                        ) {
                            // The chat row forwards a tap to onChat and a long press to onChatMenu
                            // with the same chat.
                            ChatItem(
                                chat = chat,
                                onClick = {
                                    onChat(chat)
                                },
                                onLongPress = {
                                    onChatMenu(chat)
                                },
                            )
                        }
                    }

                    // The trailing spacer matches the bottom bar's height plus the navigation bar
                    // inset, so the last chat can scroll clear of the bar laid over the list.
                    item {
                        // 为底部操作栏留出空间。
                        Spacer(
                            modifier = Modifier
                                .navigationBarsPadding()
                                .height(56.dp)
                        )
                    }
                }
            }
        }

        // The bar is aligned to the bottom of the Box and drawn after the page content, so it lies
        // on top of the list and blurs what is behind it.
        BottomBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .hazeEffect(
                    blurState,
                    HazeMaterials.thin(AppColor.Neutral.surface)
                ),
            hasNewApp = hasNewApp,
            onCreate = onCreate,
            onPull = onPullMessage,
            onDevice = onDeviceSetting,
        )
    }
}

private fun onBackPressed() {
    // Back presses from the home screen are delegated to handleAppBack.
    handleAppBack()
}

private fun openChat(
    chat: ChatEntity,
) {
    // A chat is opened by its id alone through navigateClearingBackStack.
    navigateClearingBackStack(Routes.Chat(chat.id))
}
