/*
 * Lets a chat sheet pick an album image, compress it to a JPEG 2000 file, decode that file back to
 * a JPEG, and publish the decoded bytes in compressedData. startCompression feeds the picked bytes
 * into processFileData, and openSheet shows a sheet that receives the same two file paths.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvorix.compose.model.UiViewModelManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ChatSession
import unnamed.FileUtils
import unnamed.ImageCompressSheet
import unnamed.ImageCompressor
import unnamed.ImageResolution
import unnamed.Jpeg2000Codec
import unnamed.MediaPicker
import unnamed.MediaType
import unnamed.PickSource
import unnamed.os1

class ImageCompressSheetViewModel(val receiver: ChatSession.Receiver) : ViewModel() {
    val visibleState = MutableStateFlow(true)
    val compressedData = MutableStateFlow(null as ByteArray?)

    /**
     * Both paths are fixed, so each run overwrites the previous run's files.
     */
    private val compressedPath = "${FileUtils.appDirPath()}/p-compress.jp2"
    private val decodedPath = "${FileUtils.appDirPath()}/p-decode.jpg"

    fun startCompression() {
        // A null pick result skips processing.
        viewModelScope.launch(os1.c()) {
            MediaPicker.pick(
                MediaType.Image,
                PickSource.Album
            )?.let {
                processFileData(it.readBytes())
            }
        }
    }

    fun openSheet(dismiss: () -> Unit) {
        // The sheet gets the visibility value at call time, not the flow, and dismiss runs only
        // when its callback reports true.
        UiViewModelManager.showSheet(ImageCompressSheet(receiver, compressedPath, decodedPath,
            visibleState.value) { if (it) dismiss() }
        )
    }

    fun setVisible(v: Boolean) { visibleState.value = v }

    /**
     * 压缩 [fileData] (文件字节数据) 并解码到本地文件，结果写入 [compressedData]。
     */
    fun processFileData(fileData: ByteArray) {
        viewModelScope.launch {
            // Cleared first so observers never see the previous image while a new one is
            // processed.
            this@ImageCompressSheetViewModel.compressedData.value = null
            val compressed: ByteArray = ImageCompressor.compress(fileData, 3072L, ImageResolution.S_720P)
            FileUtils.writeBytes(this@ImageCompressSheetViewModel.compressedPath, compressed)

            // Decoding reads the file written just above, so the write must finish first.
            Jpeg2000Codec.decode(this@ImageCompressSheetViewModel.compressedPath, this@ImageCompressSheetViewModel.decodedPath)

            this@ImageCompressSheetViewModel.compressedData.value = FileUtils.readBytes(this@ImageCompressSheetViewModel.decodedPath)
        }
    }
}
