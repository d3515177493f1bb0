package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.dradebex.cim.CimApplication
import com.renvorix.app.managers.ActivityManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The phone's Bluetooth adapter: whether it is on, and asking the user to switch it on. */
class Bluetooth private constructor(private val context: Context) {
    private val adapter: BluetoothAdapter?
        get() = context.getSystemService(BluetoothManager::class.java)?.adapter

    private val enabled = MutableStateFlow(adapter?.isEnabled == true)

    /** Follows the adapter's on/off broadcasts. */
    val isEnabled: StateFlow<Boolean> = enabled.asStateFlow()

    init {
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                enabled.value = state == BluetoothAdapter.STATE_ON
            }
        }, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    /** Shows the system's "turn Bluetooth on" request over the top activity (or as a new task). */
    @Suppress("MissingPermission")
    fun requestEnable() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        val activity = ActivityManager.top()
        if (activity != null) activity.startActivity(intent)
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val instance by lazy { Bluetooth(CimApplication.getContext()) }

        fun controller(): Bluetooth = instance
    }
}
