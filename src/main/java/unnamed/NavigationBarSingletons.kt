package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * 单例对象，用于缓存导航栏内容的Lambda。
 */
object NavigationBarSingletons {
    /**
     * 导航栏内容的Lambda。
     */
    val navigationBarLambda: @Composable BoxScope.() -> Unit = {
        NavigationBarBack()
    }
}
