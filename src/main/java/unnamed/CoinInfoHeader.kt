package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText

/**
 * 金币页头部：金币所属设备的名称与序列号
 */
@Composable
fun CoinInfoHeader(coinInfo: DeviceStore.CoinInfo, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColor.Neutral.surface)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = coinInfo.name, style = AppText.bold.title.v16)
        Text(text = coinInfo.sn, style = AppText.medium.body.v12)
    }
}
