/*
 * Holds the app's palette as mutable singleton colors in main, functional and neutral groups, and
 * builds a Material 3 color scheme from them. toColorScheme reads the current values when it is
 * called. It derives on-colors and containers through makeRelatedColors and surface tones through
 * next, then copies them over the ambient MaterialTheme scheme, so any role not set here keeps its
 * ambient value.
 */
package com.renvorix.compose.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.renvorix.compose.utils.isDark
import com.renvorix.compose.utils.makeRelatedColors
import com.renvorix.compose.utils.next

/**
 * App Color 全局颜色规范类
 */
object AppColor {

  /**
   * Brand colors; each one seeds a derived set of roles in toColorScheme.
   */
  object Main {
    var primary = Color(0xFF1989FA)
    var secondary = Color.Gray
    var tertiary = Color.Green
  }

  /**
   * Of these, only error feeds toColorScheme.
   */
  object Func {
    var link = Color(0xFF576B95) // 链接、页面重要操作 文本颜色
    var success = Color(0xFF07C160) // 成功状态、安全提示
    var error = Color(0xFFEE0A24) // 错误状态、危险操作、异常标识
    var notice = Color(0xFFED6A0C) // 警告状态、提示信息
    var noticeBg = Color(0xFFFFFBE8) // 信息提醒浅色区块背景
    var assist = Color(0xFFFAAB0C)
  }

  /**
   * surface is the base color that every inverse and container surface tone in toColorScheme is
   * offset from.
   */
  object Neutral {
    var surface = Color(0xFFFEFEFE) // 主界面背景色
    var bg = Color(0xFFF7F8FA) // 白色底功能块背景色
    var card = Color(0xFFF2F3F5) // 深色底功能块背景色
    var line = Color(0xFFEBEDF0) // 包括：分割线、深色区域背景叠加色、描边
    var border = Color(0xFFDCDEF0) // 较明显的描边色
    var hint = Color(0xFFC8C9CC) // 非常浅的文字色，填充图标色
    var tips = Color(0xFF969799) // 较浅的控件描边、标签、按钮等底色，低强调次要文字
    var body = Color(0xFF646566) // 次级信息文字、卡片标题
    var title = Color(0xFF323233) // 大标题在浅色或白色背景下的颜色
    var scrim = Color(0xFF010101)
  }

  /**
   * The colors are plain vars, not Compose state, so reassigning one does not trigger
   * recomposition by itself; a new value appears only when this function runs again.
   */
  @Composable
  fun toColorScheme(): ColorScheme {
    // Indexes 0 to 3 of each result fill the on, container, on-container and inverse roles, so
    // primary needs four entries and the others need three.
    val primary = makeRelatedColors(Main.primary)
    val secondary = makeRelatedColors(Main.secondary)
    val tertiary = makeRelatedColors(Main.tertiary)
    val error = makeRelatedColors(Func.error)
    // Surface tones are offsets of Neutral.surface, ranging from 1.0 for surfaceBright to -1.0 for
    // surfaceDim; inverseSurface moves the surface by 0.7 when isDark says it is dark and by -0.7
    // otherwise.
    return MaterialTheme.colorScheme.copy(
      primary = Main.primary, onPrimary = primary[0], primaryContainer = primary[1],
      onPrimaryContainer = primary[2], inversePrimary = primary[3],
      secondary = Main.secondary, onSecondary = secondary[0],
      secondaryContainer = secondary[1], onSecondaryContainer = secondary[2],
      tertiary = Main.tertiary, onTertiary = tertiary[0],
      tertiaryContainer = tertiary[1], onTertiaryContainer = tertiary[2],
      background = Neutral.bg, onBackground = Neutral.title, surface = Neutral.surface,
      onSurface = Neutral.title, surfaceVariant = Neutral.card, onSurfaceVariant = Neutral.body,
      surfaceTint = Main.primary, // 深色显示时对surface叠加surfaceTint背景
      // 反色表面：浅色表面变暗，深色表面变亮
      inverseSurface = next(
        Neutral.surface,
        if (isDark(Neutral.surface)) 0.7 else -0.7
      ),
      inverseOnSurface = if (isDark(Neutral.surface)) Color.Black else Color.White,
      error = Func.error, onError = error[0], errorContainer = error[1],
      onErrorContainer = error[2], outline = Neutral.border, outlineVariant = Neutral.line,
      scrim = Neutral.scrim,
      surfaceBright = next(Neutral.surface, 1.0),
      surfaceContainer = next(Neutral.surface, -0.3),
      surfaceContainerHigh = next(Neutral.surface, -0.2),
      surfaceContainerHighest = next(
        Neutral.surface,
        -0.3
      ),
      surfaceContainerLow = next(Neutral.surface, -0.4),
      surfaceContainerLowest = next(Neutral.surface, -0.1),
      surfaceDim = next(Neutral.surface, -1.0)
    )
  }
}
