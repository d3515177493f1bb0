/*
 * Renders one chat message row: a centred timestamp, then a coloured bubble with a small triangle
 * pointer. The user's own messages (isSelf) sit on the right; others sit on the left behind an
 * avatar. The bubble's content depends on the message type: selectable text, a voice strip whose
 * width grows with duration, or a cropped local image. Below the bubble, an optional location chip
 * and, for own messages, a sent/read status chip are stacked through ConstraintLayout refs, so
 * each chip anchors to whatever element sits above it. All click handling comes from the caller's
 * callbacks and is wrapped in throttleClick.
 */
package com.dradebex.cim.pages.chat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.datelib.toDateStr
import com.dradebex.cim.pages.home.AddressType
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import unnamed.FirmwarePaths
import unnamed.ListEntry
import unnamed.LocalFileImage
import unnamed.Res
import unnamed.VoicePlayIcon
import unnamed.throttleClick
import unnamed.formatLatitude
import unnamed.formatLongitude
import unnamed.getScreenWidthDp
import unnamed.ic_location
import unnamed.ic_status_done
import unnamed.ic_status_pending
import unnamed.status_read
import unnamed.status_sent
import unnamed.status_unread
import unnamed.stringResource

@Composable
fun MessageView(
    addressType: AddressType,
    message: ListEntry,
    selected: Boolean = false,
    onLocationClick: () -> Unit = {},
    onVoiceClick: () -> Unit = {},
    onImageClick: () -> Unit = {},
    onStatusClick: () -> Unit = {},
) {
    // The screen width is read as a plain dp count, and the bubble is capped at that width minus
    // 100 dp; on a 360 dp screen, for example, a bubble can be at most 260 dp wide.
    val width = getScreenWidthDp()
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        // All six refs are created on every composition, but the avatar, location and status refs
        // are only constrained when their element is actually emitted.
        val (timeRef, avatarRef, triangleRef, bubbleRef, locationRef, statusRef) = createRefs()
        // Keyed on isSelf, so the colour is chosen again only when the message's side changes.
        val bubbleColor = remember(message.isSelf) {
            if (message.isSelf) {
                selfBubbleColor
            } else {
                otherBubbleColor
            }
        }
        // Linking both start and end to the parent centres the timestamp horizontally above
        // everything else.
        Text(
            message.time.toDateStr("yyyy/MM/dd HH:mm:ss"),
            modifier = Modifier.constrainAs(timeRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
            style = AppText.medium.tips.v12
        )
        // Only messages from others get an avatar, and its icon comes from the address type.
        if (!message.isSelf) {
            Image(
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(avatarRef) {
                        top.linkTo(timeRef.bottom, 8.dp)
                        start.linkTo(parent.start, 16.dp)
                    },
                painter = painterResource(addressType.icon()),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
        }
        // drawTriangle points the apex right, so own messages keep 0° to point at the right edge,
        // while others rotate 180° to point back at the avatar. The 22 dp offset places the 12
        // dp-tall triangle 14 dp below the bubble's top, which sits at 8 dp.
        TriangleShape(
            modifier = Modifier
                .rotate(if (message.isSelf) 0f else 180f)
                .constrainAs(triangleRef) {
                    top.linkTo(timeRef.bottom, 22.dp)
                    if (message.isSelf) {
                        end.linkTo(parent.end, 16.dp)
                    } else {
                        // This branch runs only when isSelf is false, which is exactly when the
                        // avatar above was emitted, so avatarRef is always placed here.
                        start.linkTo(avatarRef.end, 4.dp)
                    }
                },
            color = bubbleColor
        )
        // The bubble attaches to the triangle's flat side: for own messages its end meets the
        // triangle's start, and for others its start meets the triangle's end.
        Box(
            modifier = Modifier
                .background(bubbleColor, AppShape.RC.v8)
                .widthIn(max = (width - 100).dp)
                .constrainAs(bubbleRef) {
                    top.linkTo(timeRef.bottom, 8.dp)
                    if (message.isSelf) {
                        end.linkTo(triangleRef.start)
                    } else {
                        start.linkTo(triangleRef.end)
                    }
                },
        ) {
            // A missing voice duration becomes 0 seconds, giving a zero-width spacer. IMAGE
            // entries must carry a non-null image, because the value is force-unwrapped.
            when (message.type) {
                ListEntry.Type.TEXT -> ContentText(message.content)
                ListEntry.Type.VOICE -> ContentVoice(message.isSelf, message.voiceDuration ?: 0, selected, onVoiceClick)
                ListEntry.Type.IMAGE -> ContentImage(message.image!!, onImageClick)
            }
        }
        // 位置信息
        message.location?.let { location ->
            Row(
                modifier = Modifier
                    .background(Color(0xFFDCDEE0), AppShape.RC.cycle)
                    .clip(AppShape.RC.cycle)
                    .throttleClick { onLocationClick() }
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .constrainAs(locationRef) {
                        // The chip lines up with the bubble's outer edge. On the left, 68 dp = 16
                        // dp avatar margin + 40 dp avatar + 4 dp gap + 8 dp triangle. On the
                        // right, 24 dp = 16 dp margin + 8 dp triangle.
                        top.linkTo(bubbleRef.bottom, 4.dp)
                        if (message.isSelf) {
                            end.linkTo(parent.end, 24.dp)
                        } else {
                            start.linkTo(parent.start, 68.dp)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(Res.drawable.ic_location),
                    null,
                    Modifier.size(16.dp),
                    tint = AppColor.Neutral.body
                )
                // Longitude comes first, then latitude, both formatted with the same pattern
                // string and joined by a comma.
                Text(
                    formatLongitude(location.longitude, "CHd\u00b0m\u2032S.ss\u2033") + ","
                            + formatLatitude(location.latitude, "CHd\u00b0m\u2032S.ss\u2033"),
                    modifier = Modifier.padding(start = 4.dp),
                    style = AppText.medium.title.v12
                )
            }
        }
        // 自己发送的消息状态
        if (message.isSelf) {
            // Modifier order matters: background and clip come before throttleClick, so the click
            // area follows the pill shape, and padding comes after it, so the whole padded pill
            // responds to taps.
            Row(
                modifier = Modifier
                    .background(Color(0xFFDCDEE0), AppShape.RC.cycle)
                    .clip(AppShape.RC.cycle)
                    .throttleClick { onStatusClick() }
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .constrainAs(statusRef) {
                        // The status chip goes under the location chip when there is one, and
                        // under the bubble otherwise, so the two chips stack instead of
                        // overlapping.
                        top.linkTo(message.location?.let { locationRef.bottom } ?: bubbleRef.bottom, 4.dp)
                        end.linkTo(parent.end, 24.dp)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first icon and label always show the sent state; only the second pair
                // changes with isRead.
                Image(
                    painter = painterResource(Res.drawable.ic_status_done),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    stringResource(Res.string.status_sent),
                    modifier = Modifier.padding(start = 4.dp),
                    style = AppText.medium.title.v12
                )
                Image(
                    painter = painterResource(
                        if (message.isRead) Res.drawable.ic_status_done else Res.drawable.ic_status_pending
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(16.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    stringResource(if (message.isRead) Res.string.status_read else Res.string.status_unread),
                    modifier = Modifier.padding(start = 4.dp),
                    style = AppText.medium.title.v12
                )
            }
        }
    }
}

/**
 * Fill colour for the user's own bubbles and their triangle pointer.
 */
private val selfBubbleColor = Color(0xFFFFD5CC)

/**
 * Fill colour for other people's bubbles and their pointer.
 */
private val otherBubbleColor = Color.White

/**
 * A fixed 8×12 dp canvas, so the pointer's size does not depend on the modifier passed in, apart
 * from rotation and placement.
 */
@Composable
private fun TriangleShape(
    modifier: Modifier = Modifier,
    color: Color,
) {
    Canvas(
        modifier = modifier
            .width(8.dp)
            .height(12.dp)
    ) {
        drawTriangle(color, this)
    }
}

/**
 * The path runs from the top-left corner to the middle of the right edge, then to the bottom-left
 * corner, and is then closed and filled. In an 8×12 canvas the apex lands at (8, 6), giving a
 * right-pointing triangle.
 */
private fun drawTriangle(color: Color, drawScope: DrawScope) {
    val path = Path().apply {
        moveTo(0f, 0f)
        lineTo(drawScope.size.width, drawScope.size.height / 2f)
        lineTo(0f, drawScope.size.height)
        close()
    }
    drawScope.drawPath(
        path = path,
        color = color,
        style = Fill
    )
}

@Composable
private fun ContentImage(
    entry: ListEntry.Image,
    onClick: () -> Unit = {},
) {
    // Remembered per entry.path: the image directory and the relative path are joined with a
    // slash, so the string is rebuilt only when the path changes.
    val path = remember(entry.path) { "${FirmwarePaths.getImageDir()}/${entry.path}" }
    LocalFileImage(
        Modifier
            .padding(8.dp)
            .size(160.dp)
            .throttleClick { onClick() },
        path,
        "Local Image",
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun ContentText(text: String) {
    // SelectionContainer lets the user select and copy the message text.
    SelectionContainer {
        Text(text, modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp), style = AppText.medium.title.v14)
    }
}

@Composable
private fun ContentVoice(
    isSelf: Boolean,
    seconds: Int,
    selected: Boolean,
    onClick: () -> Unit = {},
) {
    val screenWidth = getScreenWidthDp()
    // Width = screen width × 0.2 × seconds / 7, rounded to whole dp. On a 360 dp screen, 7 s gives
    // 72 dp, 14 s gives 144 dp and 0 s gives 0. The value is remembered only by seconds, so a new
    // screen width does not recompute it while the duration stays the same. The outer bubble's
    // widthIn still limits the total.
    val width = remember(seconds) { (screenWidth * 0.2f * (seconds / 7f)).roundToInt() }
    ConstraintLayout(
        modifier = Modifier
            .clip(AppShape.RC.v8)
            .throttleClick { onClick() }
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        val (spaceRef, textRef, iconRef) = createRefs()
        // An invisible spacer supplies the duration-based width. It sits on the side away from the
        // icon: left of the text for own messages, so the icon lands at the right edge next to the
        // triangle, and mirrored for others.
        Box(
            modifier = Modifier
                .width(width.dp)
                .constrainAs(spaceRef) {
                    top.linkTo(parent.top)
                    if (isSelf) {
                        start.linkTo(parent.start)
                        end.linkTo(textRef.start)
                    } else {
                        start.linkTo(textRef.end)
                        end.linkTo(parent.end)
                    }
                }
        )
        // The duration text sits between the spacer and the icon, with an 8 dp gap on the icon
        // side in both orientations.
        Text(
            "${seconds}s",
            modifier = Modifier.constrainAs(textRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                if (isSelf) {
                    start.linkTo(spaceRef.end)
                    end.linkTo(iconRef.start, 8.dp)
                } else {
                    start.linkTo(iconRef.end, 8.dp)
                    end.linkTo(spaceRef.start)
                }
            },
            style = AppText.medium.title.v14
        )
        // The icon shows playback while the row is selected, and it is flipped for own messages so
        // it faces the same way as the layout.
        VoicePlayIcon(
            modifier = Modifier.constrainAs(iconRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                if (isSelf) {
                    start.linkTo(textRef.end)
                    end.linkTo(parent.end)
                } else {
                    start.linkTo(parent.start)
                    end.linkTo(textRef.start)
                }
            },
            playing = selected,
            flipped = isSelf
        )
    }
}
