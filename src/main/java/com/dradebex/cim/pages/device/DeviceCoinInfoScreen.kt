/*
 * Builds a scrollable screen that shows a device's coin header, a banner with the coin count, a
 * centred summary heading and a two-column table of coin rates. A private wrapper collects
 * DeviceStore's flow and the view model's coinCount and coinList flows as Compose state. It passes
 * the plain values to a stateless view, so any emission recomposes the view with fresh data. Under
 * the navigation bar and header, the view stacks its sections in one weighted, scrolling white
 * column. A header row and one row per rate share the same 4:6 column weights, so their cells line
 * up.
 */
package com.dradebex.cim.pages.device

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import org.jetbrains.compose.resources.painterResource

import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText

import unnamed.AppRes
import unnamed.CoinInfoHeader
import unnamed.CoinRate
import unnamed.DeviceStore
import unnamed.NavigationBar
import unnamed.NavigationBarBack
import unnamed.PageColumn
import unnamed.coinBanner
import unnamed.coinCountLabel
import unnamed.countFormat
import unnamed.footer
import unnamed.noCount
import unnamed.stringResource
import unnamed.summaryTitle
import unnamed.title
import unnamed.titleLeft
import unnamed.titleRight

/**
 * Only this wrapper touches the store and view model; each collected value is read through a
 * delegate, so an emission recomposes just this function and the view it calls.
 */
@Composable
private fun DeviceCoinInfoScreenContent(
    model: DeviceCoinInfoScreenViewModel = viewModel { DeviceCoinInfoScreenViewModel() },
) {
    // collectAsState with no initial argument is the StateFlow form, so the first frame already
    // shows the store's current value rather than a placeholder.
    val uiState by DeviceStore.flow().collectAsState()
    val count by model.coinCount.collectAsState()
    val coinRates by model.coinList.collectAsState()
    DeviceCoinInfoScreenView(
        coinInfo = uiState,
        count = count,
        coinRates = coinRates,
    )
}

/**
 * Every parameter has a default, so a preview or test can call this with no arguments and get an
 * empty header, a count of 0 and no table rows.
 */
@Composable
fun DeviceCoinInfoScreenView(
    coinInfo: DeviceStore.CoinInfo = DeviceStore.CoinInfo(),
    count: Int = 0,
    coinRates: List<CoinRate> = listOf(),
) {
    PageColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        NavigationBar(title = stringResource(AppRes.AppStrings.title)) { NavigationBarBack() }
        CoinInfoHeader(coinInfo = coinInfo)
        // weight(1f) limits this column to the height left after the bar and header, so
        // verticalScroll scrolls the content inside that space while the bar and header stay
        // fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(color = Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 金币数量
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The image and the Column below share one Box, so the text is drawn over the
                // banner; FillWidth scales the image to the box width and lets its height follow
                // the aspect ratio.
                Image(
                    painter = painterResource(AppRes.DrawableRes.coinBanner),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                Column(modifier = Modifier.padding(start = 24.dp)) {
                    // The explicit fontSize overrides the size carried by the style, so this label
                    // renders at 22sp and the count below at 28sp.
                    Text(
                        text = stringResource(AppRes.AppStrings.coinCountLabel),
                        style = AppText.medium.surface.v14,
                        fontSize = 22.sp,
                    )
                    // The count is shown raw through toString with no digit grouping, so 12345
                    // appears as 12345.
                    Text(
                        text = count.toString(),
                        style = AppText.bold.surface.v40,
                        fontSize = 28.sp,
                    )
                }
            }
            // Centered heading between two gradient lines
            ConstraintLayout(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            ) {
                val (title, line, line2) = createRefs()
                Text(
                    text = stringResource(AppRes.AppStrings.summaryTitle),
                    modifier = Modifier.constrainAs(title) {
                        // Linking all four edges to the parent centres the heading both
                        // horizontally and vertically.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    style = AppText.bold.title.v18,
                )
                // The left line fades from white at its outer end to the secondary colour beside
                // the heading, and the second line mirrors it, so both fade in toward the text.
                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .constrainAs(line) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            // With fillToConstraints, the line's width is whatever lies between
                            // the parent start and 16dp before the heading, so a longer heading
                            // shortens both lines.
                            end.linkTo(title.start, margin = 16.dp)
                            width = Dimension.fillToConstraints
                        }
                        .background(
                            brush = Brush.linearGradient(listOf(Color.White, AppColor.Main.secondary))
                        ),
                )
                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .constrainAs(line2) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(title.end, margin = 16.dp)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .background(
                            brush = Brush.linearGradient(listOf(AppColor.Main.secondary, Color.White))
                        ),
                )
            }
            // 标题
            TitleRow()
            // Even indices (0, 2, ...) get white and odd ones the neutral background; the header
            // row also uses the neutral colour, so the first data row always contrasts with it.
            coinRates.forEachIndexed { index, it ->
                CoinRateItem(coinRate = it, background = run {
                    if (index % 2 == 0) Color.White
                    else AppColor.Neutral.bg
                })
            }
            // navigationBarsPadding sits on the last scrolled item, so the footer can be scrolled
            // clear of the system navigation bar instead of ending beneath it.
            Text(
                text = stringResource(AppRes.AppStrings.footer),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .padding(bottom = 16.dp)
                    .navigationBarsPadding(),
                style = AppText.medium.body.v12,
                fontSize = 20.sp,
            )
        }
    }
}

/**
 * The header cells use weights 4 and 6, the same as CoinRateItem, so each heading sits over its
 * column; changing one set of weights without the other misaligns the table.
 */
@Composable
private fun TitleRow() {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(44.dp)
            .background(AppColor.Neutral.bg),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(AppRes.AppStrings.titleLeft),
            modifier = Modifier.weight(4f),
            textAlign = TextAlign.Center,
            style = AppText.bold.title.v14,
        )
        Text(
            text = stringResource(AppRes.AppStrings.titleRight),
            modifier = Modifier.weight(6f),
            textAlign = TextAlign.Center,
            style = AppText.bold.title.v14,
        )
    }
}

/**
 * Draws one table row; the background defaults to transparent, but the screen always passes one of
 * the two alternating colours.
 */
@Composable
private fun CoinRateItem(
    coinRate: CoinRate,
    background: Color = Color.Transparent,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(44.dp)
            .background(background),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = coinRate.title,
            modifier = Modifier.weight(4f),
            textAlign = TextAlign.Center,
            style = AppText.medium.title.v14,
        )
        // A count of exactly zero shows the noCount string instead of a formatted value, so 0
        // gives noCount while 3 is passed as the argument to countFormat.
        Text(
            text = if (coinRate.count == 0) stringResource(AppRes.AppStrings.noCount)
                else stringResource(AppRes.AppStrings.countFormat, coinRate.count),
            modifier = Modifier.weight(6f),
            textAlign = TextAlign.Center,
            style = AppText.medium.title.v14,
        )
    }
}
