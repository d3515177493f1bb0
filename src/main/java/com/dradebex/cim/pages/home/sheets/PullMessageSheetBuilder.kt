/*
 * Shows a horizontally snapping carousel of three composable pages that advances itself every five
 * seconds, with a row of dots marking the current page, and also defines a white, rounded,
 * shadowed card that runs ConstraintLayout's Measurer directly. In the carousel, one LazyListState
 * is shared: the auto-scroll effect writes it, and the LazyRow and the dot row read it. In the
 * card, the content lambda rebuilds the constraint scope on every composition, and the measure
 * policy reads two state values so that changes there force a new measure and layout pass.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PullMessageSheetLambdas

/**
 * The number of entries here sets the number of LazyRow items, the number of dots and the
 * wrap-around modulus used by auto-scroll.
 */
private val tabs: List<@Composable () -> Unit> = listOf(
    PullMessageSheetLambdas.firstPage(),
    PullMessageSheetLambdas.secondPage(),
    PullMessageSheetLambdas.thirdPage()
)

@Composable
fun SendMessageStarTipsView(modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // add auto scroll effect
    LaunchedEffect(listState) {
        // The loop ends only when the effect is cancelled, which happens when the composable
        // leaves composition or the listState key changes.
        while (true) {
            delay(5000) // delay 5 seconds before scrolling
            // The next page wraps around at the end. With three tabs and the first visible index
            // at 2, (2 + 1) % 3 = 0, so the carousel scrolls back to the first page.
            val nextIndex = (listState.firstVisibleItemIndex + 1) % tabs.size
            // The animation runs in its own coroutine, so the loop starts the next five-second
            // delay without waiting for the scroll to finish.
            coroutineScope.launch {
                listState.animateScrollToItem(nextIndex)
            }
        }
    }

    // A fling settles on an item boundary instead of stopping partway between pages.
    val snapFlingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            flingBehavior = snapFlingBehavior,
        ) {
            items(tabs.size, itemContent = PullMessageSheetLambdas.pageItem())
        }
        Row(
            modifier = Modifier
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The dot whose index equals firstVisibleItemIndex gets the title color and the others
            // get light grey. The index is read during composition, so the dots recompose as
            // scrolling changes it.
            repeat(tabs.size) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            color = if (it == listState.firstVisibleItemIndex) AppColor.Neutral.title else Color(
                                0xFFDCDEE0
                            ), shape = CircleShape
                        )
                )
            }
        }
    }
}

@Suppress("DEPRECATION")
@Composable
private fun ShadowConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    // The shadow is applied before the clip, so it draws outside the rounded shape. The background
    // comes after the clip, so the white fill takes the rounded corners.
    val containerModifier = modifier
        .fillMaxWidth()
        .shadow(
            elevation = 12.dp,
            shape = AppShape.RC.v8,
            ambientColor = Color.Gray.copy(alpha = 0.6f),
            spotColor = Color.Gray.copy(alpha = 0.5f)
        )
        .clip(AppShape.RC.v8)
        .background(Color.White)
    val density = LocalDensity.current
    val measurer = remember { Measurer(density) }
    val scope = remember { ConstraintLayoutScope() }
    val contentTracker = remember { mutableStateOf(false) }
    val constraintSetForCompose =
        remember { ConstraintSetForInlineDsl(scope) }
    // With neverEqualPolicy, every assignment of Unit counts as a change. Each content
    // recomposition therefore invalidates the measure pass that reads this value.
    val forceRemeasureTrigger = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // The policy is rebuilt only if the measurer or the constant key changes. Otherwise the same
    // policy object is kept across recompositions.
    val measurePolicy = remember(measurer, 257) {
        MeasurePolicy { measurables, constraints ->
            forceRemeasureTrigger.value // measure me again please
            val size = measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSetForCompose,
                measurables, 257,
            )
            // Reading this value subscribes measurement to the toggle made in the SideEffect
            // below.
            contentTracker.value // trigger Remeasure
            layout(size.width, size.height) {
                measurer.performLayout(this, measurables)
            }
        }
    }
    // Each composition resets the scope and runs the content again. It then compares the helper
    // hash from before and after to detect new or removed helpers.
    MultiMeasureLayout(modifier = containerModifier.semantics {
        // provide this measurer as an important info for tooling support
        designInfoProvider = measurer
    }, content = {
        forceRemeasureTrigger.value = Unit // measure me again please
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        scope.content()
        val helpersHaveChanged = scope.helpersHashCode != previousHelpersHashCode
        if (helpersHaveChanged) {
            // The SideEffect runs only after the composition is applied, and only when the helper
            // hash changed. That keeps the write to state out of the composition itself.
            SideEffect {
                contentTracker.value = !contentTracker.value // force recomposition
                // but also helpers could have trigger logic and chains
                // the new flow might change, we need to re-process it
                constraintSetForCompose.setKnownDirty(true)
            }
        }
    }, measurePolicy = measurePolicy)
}
