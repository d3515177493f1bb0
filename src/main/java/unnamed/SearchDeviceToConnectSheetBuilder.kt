/*
 * Shows a sheet for one found BLE device whose two buttons pass that device to the connect or
 * decline callback. Constructing any instance sets the companion flag visible to true, and Build
 * lays out the content through buildContent inside a SheetColumn. Either button handler runs its
 * callback, clears the flag and then dismisses the sheet. Because visible lives in the companion
 * object, all instances share one value.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.sheet.SheetColumn

import org.jetbrains.compose.resources.painterResource

class SearchDeviceToConnectSheetBuilder(
    val device: BleDevice,
    val onClickConnect: (BleDevice) -> Unit,
    val onClickIgnore: (BleDevice) -> Unit
) : SheetBuilderBase(false) {

    companion object {
        /**
         * Set to true by each construction and to false by either click handler, so a newer
         * sheet's construction overwrites an older sheet's state.
         */
        var visible = false

        /**
         * The callback runs first, so if it throws, visible stays true and dismiss is not called.
         */
        fun onConnectClick(sheet: SearchDeviceToConnectSheetBuilder) {
            sheet.onClickConnect.invoke(sheet.device)
            visible = false
            sheet.dismiss()
        }

        /**
         * Same order as onConnectClick, but with the decline callback.
         */
        fun onIgnoreClick(sheet: SearchDeviceToConnectSheetBuilder) {
            sheet.onClickIgnore.invoke(sheet.device)
            visible = false
            sheet.dismiss()
        }

        /**
         * Centers a heading, the device name and a 200 dp image, then adds two full-width buttons.
         * Only the name and the button actions depend on the sheet.
         */
        @Composable
        fun ColumnScope.buildContent(sheet: SearchDeviceToConnectSheetBuilder) {
            Text(
                text = resolveString(Res.string.searchDeviceFound),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                lineHeight = 22.sp,
                style = AppText.medium.title.v14
            )
            // A device with a null name is shown as the literal text NULL.
            Text(
                text = sheet.device.name ?: "NULL",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                lineHeight = 26.sp,
                style = AppText.bold.title.v18
            )
            Image(
                painter = painterResource(Res.drawable.deviceImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(200.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillBounds,
            )
            ActionButton(
                Modifier.padding(top = 24.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                resolveString(Res.string.searchDeviceConnect),
                onClick = { onConnectClick(sheet) }
            )
            // Differs from the connect button by its default colors and a 1 dp neutral border, and
            // adds 12 dp of bottom padding.
            ActionButton(
                Modifier.padding(top = 16.dp, bottom = 12.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                resolveString(Res.string.searchDeviceNotMine),
                colors = defaultButtonColors(),
                border = BorderStroke(1.dp, AppColor.Neutral.title),
                onClick = { onIgnoreClick(sheet) }
            )
        }
    }

    init {
        visible = true
    }

    /**
     * The instance is passed explicitly because buildContent is a companion extension on
     * ColumnScope.
     */
    @Composable
    override fun Build() {
        SheetColumn {
            buildContent(this@SearchDeviceToConnectSheetBuilder)
        }
    }
}

/** The connect screen's name for this sheet: found device, connect callback, decline callback. */
typealias DeviceConfirmSheet = SearchDeviceToConnectSheetBuilder
