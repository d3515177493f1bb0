package unnamed

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One message sent through the BeiDou card and the beam it went out on (legacy ADB,
 * signal_status_table); [reported] turns true once uploaded.
 */
@Entity(
    tableName = "signal_status_table",
    indices = [Index("cardNumber", "sendTime", "receivedReceipt", "reported")]
)
data class SignalStatus(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val cardNumber: String,
    val sendTime: Long,
    val longitude: Double,
    val latitude: Double,
    val altitude: Double,
    val sendBeamInfo: String,
    val receivedReceipt: Boolean = false,
    val messageBytes: Int,
    val receiptBeamInfo: String = "",
    val reported: Boolean = false,
)
