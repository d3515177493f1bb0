package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The name the database and DataRecordRepository use. */
typealias SmsRecordEntity = BDSmsRecordEntity

/**
 * An SMS record.
 */
@Entity(tableName = "bd_sms_record_table")
data class BDSmsRecordEntity(
    @PrimaryKey
    var msgId: String = "",
    var deviceId: String = "",
    var sender: String = "",
    var receiver: String = "",
    var type: Int = 0,
    var content: String = "",
    var sendStatus: Int = -1,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var signal: String = "",
    var sendTime: Long = 0L
)
