/*
 * Gives one FontWeight a catalogue of BasicTextFontSize values, each pairing that weight with a
 * color. Entries backed by AppColor groups or fixed colors are built once per instance through
 * lazy delegates and cached. Entries backed by MaterialTheme.colorScheme are built fresh on every
 * read through composable getters, so they follow the current theme but can only be read during
 * composition. Lower-case aliases forward to the capitalized entries and need explicit JVM getter
 * names to compile.
 */
package com.renvorix.compose.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Every entry shares the private fontWeight given at construction and differs only in color, so an
 * instance is in effect one weight crossed with the whole palette.
 */
class BasicTextFontWeight(private val fontWeight: FontWeight) {

    /**
     * The default lazy delegate is synchronized: the first read on any thread builds the value,
     * and later reads return that same instance. Whatever AppColor.Main.primary holds at that
     * first read is kept for the object's lifetime.
     */
    val Primary: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Main.primary)
    }
    val Secondary: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Main.secondary)
    }
    val Tertiary: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Main.tertiary)
    }

    /**
     * These read AppColor.Neutral and are cached in the same way as the Main group above.
     */
    val Title: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Neutral.title)
    }
    val Body: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Neutral.body)
    }
    val Tips: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Neutral.tips)
    }
    val Hint: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Neutral.hint)
    }

    /**
     * These pair the weight with the remaining AppColor.Neutral entries. They are built and cached
     * exactly like the text-role entries above, so any of them can be used as a text color.
     */
    val Line: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Neutral.line)
    }
    val Card: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Neutral.card)
    }
    val Bg: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Neutral.bg)
    }
    val Border: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Neutral.border)
    }

    /**
     * These draw from AppColor.Func. Like every lazy entry, they capture the color at first access
     * rather than per recomposition.
     */
    val Error: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Func.error)
    }
    val Success: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Func.success)
    }
    val Notice: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Func.notice)
    }
    val NoticeBg: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Func.noticeBg)
    }
    val Link: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Func.link)
    }
    val Assist: BasicTextFontSize by lazy {
        BasicTextFontSize(fontWeight, AppColor.Func.assist)
    }

    val OnPrimary: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onPrimary)

    val OnPrimaryContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onPrimaryContainer)

    val OnSecondary: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onSecondary)

    val OnSecondaryContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onSecondaryContainer)

    val OnTertiary: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onTertiary)

    val OnTertiaryContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onTertiaryContainer)

    val OnBackground: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onBackground)

    val OnSurface: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onSurface)

    val OnSurfaceVariant: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onSurfaceVariant)

    val OnError: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onError)

    val OnErrorContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.onErrorContainer)

    /**
     * These surface-family entries map one-to-one onto the like-named colorScheme fields. Like the
     * other theme getters, they re-read the theme on each access.
     */
    val SurfaceDim: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceDim)

    val SurfaceBright: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceBright)

    val SurfaceContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceContainer)

    val Surface: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surface)

    val SurfaceContainerHigh: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceContainerHigh)

    val SurfaceContainerHighest: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceContainerHighest)

    val SurfaceContainerLow: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceContainerLow)

    val SurfaceContainerLowest: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceContainerLowest)

    val SurfaceVariant: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceVariant)

    val PrimaryContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.primaryContainer)

    val SecondaryContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.secondaryContainer)

    val TertiaryContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.tertiaryContainer)

    val ErrorContainer: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.errorContainer)

    /**
     * The Scheme prefix keeps these apart from Primary, Secondary, Tertiary and Error above. Those
     * names are already taken by cached AppColor entries, so this is the only way to reach the
     * theme's own primary, secondary, tertiary and error colors.
     */
    val SchemePrimary: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.primary)

    val SchemeSecondary: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.secondary)

    val SchemeTertiary: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.tertiary)

    val SchemeError: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.error)

    val Background: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.background)

    val InverseSurface: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.inverseSurface)

    val InversePrimary: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.inversePrimary)

    val InverseOnSurface: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.inverseOnSurface)

    val Outline: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.outline)

    val OutlineVariant: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.outlineVariant)

    val Scrim: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.scrim)

    val SurfaceTint: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = BasicTextFontSize(fontWeight, MaterialTheme.colorScheme.surfaceTint)

    /** 废弃 */
    @Deprecated("Use Scrim instead", ReplaceWith("Scrim"))
    val Black: BasicTextFontSize by lazy {
        // This value is fixed and cached. Its suggested replacement, Scrim, is a theme getter, so
        // moving to it turns a constant into a theme-dependent value that must be read inside
        // composition.
        BasicTextFontSize(fontWeight, Color.Black)
    }

    /** 废弃 */
    @Deprecated("Use Surface instead", ReplaceWith("Surface"))
    val White: BasicTextFontSize by lazy {
        // As with Black, the replacement Surface reads the theme on each access. Code that reads
        // White outside a composable cannot switch to it as-is.
        BasicTextFontSize(fontWeight, Color.White)
    }

    /** Lower-case names of the entries above, as most screens spell them. */
    @get:JvmName("primaryLower")
    val primary: BasicTextFontSize get() = Primary
    /**
     * Without JvmName, the getter for title and the getter for Title would both compile to
     * getTitle and clash on the JVM. Each lower-case alias therefore gets its own name. Reading an
     * alias returns whatever its capitalized entry returns, including its cached instance.
     */
    @get:JvmName("titleLower")
    val title: BasicTextFontSize get() = Title
    @get:JvmName("bodyLower")
    val body: BasicTextFontSize get() = Body
    @get:JvmName("tipsLower")
    val tips: BasicTextFontSize get() = Tips
    @get:JvmName("hintLower")
    val hint: BasicTextFontSize get() = Hint
    @get:JvmName("errorLower")
    val error: BasicTextFontSize get() = Error
    /**
     * This alias stays composable because Surface is, so it carries the same restriction of being
     * read only during composition.
     */
    @get:JvmName("surfaceLower")
    val surface: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = Surface
    /**
     * Like surface, this forwards to a theme getter, so every read resolves the current
     * colorScheme.scrim and returns a fresh object.
     */
    @get:JvmName("scrimLower")
    val scrim: BasicTextFontSize
        @Composable
        @ReadOnlyComposable get() = Scrim

}
