package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.dradebex.cim.CimApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 网络状态监听
 */
object NetworkMonitor {

    data class NetworkState(val isConnected: Boolean)

    private val _networkState = MutableStateFlow(NetworkState(false))
    val networkState: StateFlow<NetworkState> = _networkState.asStateFlow()

    @Volatile
    private var registered = false

    /**
     * 启动网络监听并记录当前网络状态；重复调用只注册一次
     */
    fun logStartup() {
        _networkState.value = NetworkState(NetworkUtils.isNetworkAvailable())
        AppLogger.info { "网络监听启动，当前网络: ${if (_networkState.value.isConnected) "已连接" else "未连接"}" }
        if (registered) return
        registered = true
        val manager = CimApplication.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _networkState.value = NetworkState(true)
            }

            override fun onLost(network: Network) {
                // Another network may have taken over, so the state is read again.
                _networkState.value = NetworkState(NetworkUtils.isNetworkAvailable())
            }
        })
    }
}
