package unnamed

import kotlinx.coroutines.flow.Flow

interface SignalStatusDao {
    suspend fun insert(signalStatus: SignalStatus): Long

    fun observeUnreported(): Flow<List<SignalStatus>>

    suspend fun findLatestUnreceived(cardNumber: String, windowStart: Long): SignalStatus?

    suspend fun update(signalStatus: SignalStatus)
}
