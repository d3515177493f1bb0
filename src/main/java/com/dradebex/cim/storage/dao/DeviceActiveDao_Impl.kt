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
import unnamed.DeviceActiveDao
import unnamed.DeviceActiveEntity

/** Written by hand in the shape Room's compiler gives (no annotation processor runs in this build). */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REMOVAL"])
public class DeviceActiveDao_Impl(
  __db: RoomDatabase,
) : DeviceActiveDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDeviceActiveEntity: EntityInsertAdapter<DeviceActiveEntity>

  private val __deleteAdapterOfDeviceActiveEntity: EntityDeleteOrUpdateAdapter<DeviceActiveEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfDeviceActiveEntity = object : EntityInsertAdapter<DeviceActiveEntity>() {
      protected override fun createQuery(): String {
        // One pending activation per device: a newer one replaces the stored one.
        return "INSERT OR REPLACE INTO `device_active_table` (`deviceId`,`timestamp`) VALUES (?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: DeviceActiveEntity) {
        statement.bindText(1, entity.deviceId)
        statement.bindLong(2, entity.timestamp)
      }
    }
    this.__deleteAdapterOfDeviceActiveEntity = object : EntityDeleteOrUpdateAdapter<DeviceActiveEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `device_active_table` WHERE `deviceId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DeviceActiveEntity) {
        statement.bindText(1, entity.deviceId)
      }
    }
  }

  public override suspend fun insert(device: DeviceActiveEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDeviceActiveEntity.insert(_connection, device)
    }
  }

  public override fun getAll(): Flow<List<DeviceActiveEntity>> {
    val _sql: String = "SELECT * FROM device_active_table"
    return createFlow(__db, false, arrayOf("device_active_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<DeviceActiveEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(DeviceActiveEntity(_stmt.getText(_columnIndexOfDeviceId), _stmt.getLong(_columnIndexOfTimestamp)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(device: DeviceActiveEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfDeviceActiveEntity.handle(_connection, device)
      Unit
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
