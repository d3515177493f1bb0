package unnamed

import kotlinx.coroutines.flow.Flow

/** Device activations waiting to be uploaded. */
interface DeviceActiveDao {
    suspend fun insert(device: DeviceActiveEntity)

    fun getAll(): Flow<List<DeviceActiveEntity>>

    suspend fun delete(device: DeviceActiveEntity)
}
