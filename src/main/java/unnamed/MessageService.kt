/*
 * Sends and receives text messages and keeps the message table, the chat list and the data records
 * in step. fetchAndStore polls StatusRepository for one reply and, when the reply has content,
 * saves it as a received ListEntry. sendBatch sends one text to several contacts and saves an own
 * entry for each contact unless the send ends in SendError. Both paths go through storeMessage,
 * which writes to the DAO and then hands the entry to ChatRepository. Both paths also always write
 * a DataRecordRepository record.
 */
package unnamed

import com.dradebex.cim.storage.getDatabase
import com.renvorix.app.status.LocationStatusManager
import com.renvorix.datelib.nowTimestamp

object MessageService {
    /**
     * Lazy, so the database is opened only on the first getDao call and the same DAO is reused
     * after that.
     */
    private val database by lazy {
        createDao()
    }

    private fun createDao(): MessageDao {
        return getDatabase().messageDao()
    }

    fun getDao() = database

    fun queryByPhone(phone: String) = getDao().findByPhone(phone)

    /**
     * The entry is inserted before ChatRepository sees it, and isIncoming defaults to false for
     * entries the user sent.
     */
    suspend fun storeMessage(entry: ListEntry, type: ChatEntity.Type, isIncoming: Boolean = false) {
        getDao().insert(entry)
        ChatRepository.handleIncoming(entry, type, isIncoming)
    }

    // "0" marks a platform address instead of a phone number
    fun isPlatformAddress(address: String) = address == "0"

    suspend fun fetchAndStore(timeoutMs: Long): BdmbxQueryResult {
        // The time and tracking state are taken before the query, so the stored entry and the
        // report use the moment the poll began.
        val time = nowTimestamp()
        val track = DeviceStatusRepository.beamTrackingState.value
        val response = StatusRepository.queryRecords(timeoutMs) as BdmbxQueryResult
        // A reply is stored only when it succeeded and has both a phone and content; every other
        // outcome is just reported.
        if (response.success && response.replyPhone.isNotEmpty() && response.content.isNotEmpty()) {
            val mine = isPlatformAddress(response.replyPhone)
            val entry = ListEntry(
                address = response.replyPhone,
                isSelf = false,
                time = time,
                type = ListEntry.Type.TEXT,
                content = response.content
            )
            storeMessage(entry, if (mine) ChatEntity.Type.PLATFORM else ChatEntity.Type.PHONE, true)
        }
        // Runs for every poll, whether or not anything was stored.
        DataRecordRepository
            .reportRecord(
                response.success,
                time,
                track
            )
        return response
    }

    suspend fun sendBatch(
        phones: List<PhoneContact>,
        text: String,
        withLocation: Boolean = false,
        timeoutMs: Long = 3000 * 6L
    ): SendResult {
        val time = nowTimestamp()
        val track = DeviceStatusRepository.beamTrackingState.value
        val contacts = phones.map { it.toContact() }
        // A position is attached only when withLocation is set.
        val location = if (withLocation) LocationStatusManager.statusFlow.value else null
        val result = StatusRepository.sendSms(
            contacts,
            text,
            location?.latitude,
            location?.longitude,
            timeoutMs
        )
        // Entries are saved for Success and for any other non-SendError result, but isRead is true
        // only for Success, so those other outcomes stay unread.
        if (result !is SendResult.SendError) {
            contacts.forEach { c ->
                val mine = isPlatformAddress(c.number)
                val type = if (mine) ChatEntity.Type.PLATFORM else ChatEntity.Type.PHONE
                // Runs for each contact before that contact's entry is stored.
                ChatRepository.insertChat(c.number, c.name, type)
                val entryLocation = location?.run {
                    ListEntry.Location(longitude = location.longitude, latitude = location.latitude)
                }
                val entry = ListEntry(
                    address = c.number,
                    isSelf = true,
                    time = time,
                    type = ListEntry.Type.TEXT,
                    content = text,
                    location = entryLocation,
                    isRead = result is SendResult.Success
                )
                storeMessage(entry, type)
            }
        }
        // For example, contacts "123" and "456" give "123,456".
        val numbers = contacts.joinToString(",") { it.number }
        // Success maps to 0, SendError keeps its own code, and any other result maps to -1.
        val code = when (result) {
            is SendResult.Success -> 0
            is SendResult.SendError -> result.code
            else -> -1
        }
        // The record falls back to the current position even without withLocation, and to 0.0
        // when no position is known.
        val recordLatLon = (location ?: LocationStatusManager.statusFlow.value)?.run {
            this.latitude to this.longitude
        }
        // Written for every send, including failed ones.
        DataRecordRepository
            .insertSmsRecord(
                numbers,
                withLocation,
                text,
                code,
                recordLatLon?.first ?: 0.0,
                recordLatLon?.second ?: 0.0,
                time,
                track
            )
        return result
    }
}
