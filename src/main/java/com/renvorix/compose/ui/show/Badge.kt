/*
 * Draws notification badges. The count overload caps a positive count into text and passes it to
 * the text overload. That overload draws a dot or a labelled pill, and BadgeBox lays a badge over
 * the top-end corner of its content.
 */
package com.renvorix.compose.ui.show

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText

@Composable
fun Badge(count: Int, max: Int = 99, color: Color = AppColor.Func.error) {
    // Zero or negative counts draw nothing.
    if (count > 0) {
        val text = remember(count, max) {
            // With max 99, a count of 150 shows "99+" and 42 shows "42"; the text is recomputed
            // only when count or max changes.
            if (count > max) "$max+" else count.toString()
        }
        Badge(text, color)
    }
}

@Composable
fun Badge(text: String = "", color: Color = AppColor.Func.error) {
    // Empty text, the default, gives a plain 12dp dot with no label.
    if (text.isEmpty()) {
        Box(
            modifier = Modifier
                .defaultMinSize(12.dp, 12.dp)
                .background(color, shape = AppShape.RC.cycle)
        )
    } else {
        Box(
            modifier = Modifier
                .defaultMinSize(18.dp, 18.dp)
                .background(color, shape = AppShape.RC.v10)
                .padding(horizontal = 4.dp, vertical = 1.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                modifier = Modifier.widthIn(max = 32.dp),
                maxLines = 1,
                overflow = TextOverflow.Clip,
                style = AppText.bold.surface.mini
            )
        }
    }
}

@Composable
fun BadgeBox(
    badge: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Box {
        // The 4dp inset leaves a margin at the corner, so the badge, drawn later and therefore on
        // top, overlaps the content's edge instead of covering it.
        Box(modifier = Modifier.padding(4.dp)) {
            content()
        }
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            badge()
        }
    }
}
