/*
 * Holds browser state for Compose. Content source, load state, URL, title, config, dialog and
 * progress are snapshot-backed, so reads during composition recompose on change, and history is an
 * observable list.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * @Desc: web浏览器状态
 */
class WebViewState(
    webContent: LoadSource,
) {

    var webContent: LoadSource by mutableStateOf(webContent)

    var loadState: LoadState by mutableStateOf(LoadState.Initializing)

    var pageUrl: String? by mutableStateOf(null)

    var pageTitle: String? by mutableStateOf(null)

    val history: SnapshotStateList<String> = mutableStateListOf()

    /**
     * savedState and size below are plain fields, so changing them triggers no recomposition.
     */
    var savedState: Bundle? = null

    var config: WebConfig by mutableStateOf(WebConfig())

    var dialog: DialogState? by mutableStateOf(null)

    var size: Pair<Int, Int> = (0 to 0)

    var progress by mutableStateOf(Defaults.initialProgress())
}
