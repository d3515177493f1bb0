package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.dradebex.cim.CimApplication

/**
 * 网络状态工具
 */
object NetworkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = CimApplication.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
