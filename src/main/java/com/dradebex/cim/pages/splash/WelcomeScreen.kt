/*
 * Builds the welcome page: a cropped background image centred in the parent, a two-part title
 * starting at a guideline, a tips paragraph under it, and a button that opens the
 * device-connection route. The constraint layout is assembled by hand from MultiMeasureLayout, a
 * remembered scope, a constraint set and a ChildPlacer, and the file-level suppression lets it
 * reference members the compiler would otherwise reject as invisible. Each composition of the
 * content resets the scope, recreates the refs and writes the invalidator, which the measure
 * policy reads, so measuring runs again. When the scope's helper hash changes, a SideEffect flips
 * debug and marks the set dirty, forcing one more measure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.dradebex.cim.pages.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import org.jetbrains.compose.resources.painterResource
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import unnamed.AppResources
import unnamed.ChildPlacer
import androidx.constraintlayout.compose.ConstraintLayoutScope
import unnamed.ActionButton
import unnamed.ResourceFormatter
import unnamed.SemanticsBinder
import unnamed.appName
import unnamed.textConnectDevice
import unnamed.welcomeBg
import unnamed.welcomeTips
import unnamed.welcomeTitlePrefix

@Composable
fun WelcomeScreen() {
    val density = LocalDensity.current
    // The remember calls have no key, so ChildPlacer keeps the density from the first composition
    // even if the density changes later.
    val childPlacer = remember { ChildPlacer(density) }
    val scope = remember { ConstraintLayoutScope() }
    // Nothing displays debug: measure reads it and onSizeChanged flips it, so flipping it forces a
    // new measure pass.
    val debug = remember { mutableStateOf(false) }
    // Built over the same scope that the content fills, so it sees the refs and guideline created
    // there.
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }

    // 触发结构重测量的标记器
    val invalidator = remember { mutableStateOf(Unit, neverEqualPolicy()) }

    // childPlacer is itself remembered, so this policy is created once and kept across
    // recompositions.
    val measurePolicy = remember(childPlacer) {
        MeasurePolicy { measurables, constraints ->
            // 读取标记器，让 Compose 知道需要重测量时重新执行此 MeasurePolicy
            @Suppress("UNUSED_EXPRESSION")
            invalidator.value

            // The width and height returned here become the layout's own size below.
            val size = childPlacer.measureChildren(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                257
            )

            // Read only to subscribe measuring to the toggles made by onSizeChanged; the value is
            // unused.
            @Suppress("UNUSED_EXPRESSION")
            debug.value

            // Placement uses the same measurables list that measureChildren just measured, so it
            // must follow that call in the same pass.
            layout(size.width, size.height) {
                childPlacer.placeChildren(this, measurables)
            }
        }
    }

    // Negating the boolean always yields a new value, so readers of debug always see a change.
    val onSizeChanged = {
        debug.value = !debug.value
        constraintSet.knownDirty = true
    }
    // The vertical gradient runs from white at the top to the neutral line colour at the bottom.
    val colors = listOf(Color.White, AppColor.Neutral.line)
    val brush = Brush.verticalGradient(colors)
    // Descendants are not merged; SemanticsBinder receives this semantics receiver together with
    // childPlacer.
    val outer = Modifier.fillMaxSize().background(brush).semantics(mergeDescendants = false) {
        SemanticsBinder.bindChildren(this, childPlacer)
    }

    // The DEPRECATION suppression covers MultiMeasureLayout, which allows children to be measured
    // more than once in a pass.
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
        modifier = outer,
        content = {
            // 在 content lambda 内更新内容追踪标记器，
            // 通过 MeasurePolicy.measure() 的 readObservation 感知变化，触发结构重测量
            invalidator.value = Unit

            val previousCount = scope.helpersHashCode
            scope.reset()
            with(scope) {
                // reset() above clears earlier refs, so they are recreated each composition and
                // scope.helpersHashCode reflects the current structure.
                val (image, title, desc, button) = scope.createRefs()
                // The guideline sits at 28% of the width from the start, e.g. 100.8 dp on a 360 dp
                // screen; the title and desc start there.
                val guide = scope.createGuidelineFromStart(0.28F)

                // Crop scales the image to cover the whole parent and clips whatever extends past
                // it.
                Image(
                    modifier = Modifier.constrainAs(image, ImageConstraints),
                    painter = painterResource(AppResources.DrawableRes.welcomeBg),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )

                // Only start and top are linked, so the title takes its wrap-content size from the
                // guideline onward.
                Text(
                    modifier = Modifier.constrainAs(title) {
                        start.linkTo(guide)
                        top.linkTo(parent.top, 16.dp)
                    },
                    text = buildAnnotatedString {
                        // The prefix comes first, then the app name, and only the app name takes
                        // the secondary colour.
                        append(ResourceFormatter.format(AppResources.StringRes.welcomeTitlePrefix))
                        withStyle(SpanStyle(color = AppColor.Main.secondary)) {
                            append(ResourceFormatter.format(AppResources.StringRes.appName))
                        }
                    },
                    style = AppText.bold.title.v24,
                    lineHeight = 32.sp
                )

                Text(
                    modifier = Modifier.constrainAs(desc) {
                        // Desc lies 16 dp below the title, from the title's start to 16 dp short
                        // of the parent's end, wrapping within that width.
                        start.linkTo(title.start)
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(title.bottom, 16.dp)
                        // The text wraps to its content but never grows past the span between
                        // title.start and the 16 dp end margin.
                        width = Dimension.preferredWrapContent
                        // A line narrower than the span is centred in it: 100 dp of text in a 200
                        // dp span leaves 50 dp on each side.
                        horizontalBias = 0.5f
                    },
                    text = ResourceFormatter.format(AppResources.StringRes.welcomeTips),
                    style = AppText.medium.title.v14,
                    lineHeight = 22.sp
                )

                // navigationBarsPadding comes before constrainAs, so the button keeps clear of the
                // navigation bar inset.
                ActionButton(
                    modifier = Modifier.navigationBarsPadding().constrainAs(button, ButtonConstraints),
                    text = ResourceFormatter.format(AppResources.StringRes.textConnectDevice),
                    onClick = ConnectDeviceNavigator
                )
            }

            // 约束辅助对象有变化时，在组合完成后切换 debug 以请求重新测量
            if (scope.helpersHashCode != previousCount) {
                // The effect runs only after this composition is applied, so the state change
                // happens outside composition.
                SideEffect {
                    onSizeChanged()
                }
            }
        },
        measurePolicy = measurePolicy
    )
}
