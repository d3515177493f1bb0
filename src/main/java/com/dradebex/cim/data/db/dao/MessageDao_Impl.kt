package com.dradebex.cim.data.db.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/** The legacy ADB's message_table has the same shape, so it shares the queries of the current one. */
public class MessageDao_Impl(
  __db: RoomDatabase,
) : com.dradebex.cim.storage.dao.MessageDao_Impl(__db) {
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
