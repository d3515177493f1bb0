package unnamed

import com.dradebex.cim.storage.getDatabase

/**
 * 本地数据：会话、消息与记录 (数据库的全部表)
 */
object LocalDataManager {
    fun clearAll() {
        getDatabase().clearAllTables()
    }
}
