package unnamed

import kotlinx.coroutines.flow.Flow

/** SMS records waiting to be uploaded: produce stores one, consume removes it once sent. */
interface BDSmsRecordDao {
    suspend fun produce(record: SmsRecordEntity)

    val flow: Flow<List<SmsRecordEntity>>

    suspend fun consume(record: SmsRecordEntity)
}
