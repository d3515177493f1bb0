package com.dradebex.cim.storage.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.BDSmsRecordDao
import unnamed.SmsRecordEntity

/** Written by hand in the shape Room's compiler gives (no annotation processor runs in this build). */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REMOVAL"])
public class BDSmsRecordDao_Impl(
  __db: RoomDatabase,
) : BDSmsRecordDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSmsRecordEntity: EntityInsertAdapter<SmsRecordEntity>

  private val __deleteAdapterOfSmsRecordEntity: EntityDeleteOrUpdateAdapter<SmsRecordEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSmsRecordEntity = object : EntityInsertAdapter<SmsRecordEntity>() {
      protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `bd_sms_record_table` (`msgId`,`deviceId`,`sender`,`receiver`,`type`,`content`,`sendStatus`,`longitude`,`latitude`,`signal`,`sendTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: SmsRecordEntity) {
        statement.bindText(1, entity.msgId)
        statement.bindText(2, entity.deviceId)
        statement.bindText(3, entity.sender)
        statement.bindText(4, entity.receiver)
        statement.bindLong(5, entity.type.toLong())
        statement.bindText(6, entity.content)
        statement.bindLong(7, entity.sendStatus.toLong())
        statement.bindDouble(8, entity.longitude)
        statement.bindDouble(9, entity.latitude)
        statement.bindText(10, entity.signal)
        statement.bindLong(11, entity.sendTime)
      }
    }
    this.__deleteAdapterOfSmsRecordEntity = object : EntityDeleteOrUpdateAdapter<SmsRecordEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `bd_sms_record_table` WHERE `msgId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SmsRecordEntity) {
        statement.bindText(1, entity.msgId)
      }
    }
  }

  public override suspend fun produce(record: SmsRecordEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSmsRecordEntity.insert(_connection, record)
    }
  }

  public override val flow: Flow<List<SmsRecordEntity>>
    get() {
      // Oldest first, so records are uploaded in the order they were sent.
      val _sql: String = "SELECT * FROM bd_sms_record_table ORDER BY sendTime"
      return createFlow(__db, false, arrayOf("bd_sms_record_table")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msgId")
          val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
          val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
          val _columnIndexOfReceiver: Int = getColumnIndexOrThrow(_stmt, "receiver")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
          val _columnIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "sendStatus")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfSignal: Int = getColumnIndexOrThrow(_stmt, "signal")
          val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
          val _result: MutableList<SmsRecordEntity> = mutableListOf()
          while (_stmt.step()) {
            _result.add(SmsRecordEntity(
              _stmt.getText(_columnIndexOfMsgId),
              _stmt.getText(_columnIndexOfDeviceId),
              _stmt.getText(_columnIndexOfSender),
              _stmt.getText(_columnIndexOfReceiver),
              _stmt.getLong(_columnIndexOfType).toInt(),
              _stmt.getText(_columnIndexOfContent),
              _stmt.getLong(_columnIndexOfSendStatus).toInt(),
              _stmt.getDouble(_columnIndexOfLongitude),
              _stmt.getDouble(_columnIndexOfLatitude),
              _stmt.getText(_columnIndexOfSignal),
              _stmt.getLong(_columnIndexOfSendTime),
            ))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }

  public override suspend fun consume(record: SmsRecordEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfSmsRecordEntity.handle(_connection, record)
      Unit
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
