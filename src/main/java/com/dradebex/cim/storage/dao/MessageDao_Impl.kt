package com.dradebex.cim.storage.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.ListEntry
import unnamed.MessageDao

/**
 * Written by hand in the shape Room's compiler gives (no annotation processor runs in this build).
 * Open so the legacy ADB can use the same queries on its own message_table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REMOVAL"])
public open class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfListEntry: EntityInsertAdapter<ListEntry>

  init {
    this.__db = __db
    this.__insertAdapterOfListEntry = object : EntityInsertAdapter<ListEntry>() {
      protected override fun createQuery(): String {
        // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns a fresh id.
        return "INSERT OR REPLACE INTO `message_table` (`id`,`address`,`self`,`timestamp`,`type`,`text`,`receivedReceipt`,`loc_longitude`,`loc_latitude`,`loc_altitude`,`voice_rawPath`,`voice_duration`,`image_rawPath`,`image_thumbnailPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: ListEntry) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.address)
        statement.bindLong(3, if (entity.isSelf) 1L else 0L)
        statement.bindLong(4, entity.time)
        statement.bindText(5, entity.type.name)
        statement.bindText(6, entity.content)
        statement.bindLong(7, if (entity.isRead) 1L else 0L)
        // An absent embedded object leaves all of its columns NULL.
        val _location: ListEntry.Location? = entity.location
        if (_location != null) {
          statement.bindDouble(8, _location.longitude)
          statement.bindDouble(9, _location.latitude)
          statement.bindDouble(10, _location.altitude)
        } else {
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
        val _voice: ListEntry.Voice? = entity.voice
        if (_voice != null) {
          statement.bindText(11, _voice.path)
          statement.bindLong(12, _voice.duration.toLong())
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
        }
        val _image: ListEntry.Image? = entity.image
        if (_image != null) {
          statement.bindText(13, _image.path)
          statement.bindText(14, _image.thumbnailPath)
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
        }
      }
    }
  }

  public override suspend fun insert(entry: ListEntry): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfListEntry.insertAndReturnId(_connection, entry)
    }
  }

  public override fun findByPhone(address: String): Flow<List<ListEntry>> {
    // id breaks ties between messages of the same timestamp, so the latest stored comes first.
    val _sql: String = "SELECT * FROM message_table WHERE address = ? ORDER BY timestamp DESC, id DESC"
    return createFlow(__db, false, arrayOf("message_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, address)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfSelf: Int = getColumnIndexOrThrow(_stmt, "self")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReceivedReceipt: Int = getColumnIndexOrThrow(_stmt, "receivedReceipt")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "loc_longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "loc_latitude")
        val _columnIndexOfAltitude: Int = getColumnIndexOrThrow(_stmt, "loc_altitude")
        val _columnIndexOfVoiceRawPath: Int = getColumnIndexOrThrow(_stmt, "voice_rawPath")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "voice_duration")
        val _columnIndexOfImageRawPath: Int = getColumnIndexOrThrow(_stmt, "image_rawPath")
        val _columnIndexOfThumbnailPath: Int = getColumnIndexOrThrow(_stmt, "image_thumbnailPath")
        val _result: MutableList<ListEntry> = mutableListOf()
        while (_stmt.step()) {
          // As Room does for @Embedded, an embedded object is null only when all its columns are.
          val _tmpLocation: ListEntry.Location?
          if (!(_stmt.isNull(_columnIndexOfLongitude) && _stmt.isNull(_columnIndexOfLatitude) && _stmt.isNull(_columnIndexOfAltitude))) {
            _tmpLocation = ListEntry.Location(_stmt.getDouble(_columnIndexOfLongitude), _stmt.getDouble(_columnIndexOfLatitude), _stmt.getDouble(_columnIndexOfAltitude))
          } else {
            _tmpLocation = null
          }
          val _tmpVoice: ListEntry.Voice?
          if (!(_stmt.isNull(_columnIndexOfVoiceRawPath) && _stmt.isNull(_columnIndexOfDuration))) {
            _tmpVoice = ListEntry.Voice(_stmt.getText(_columnIndexOfVoiceRawPath), _stmt.getLong(_columnIndexOfDuration).toInt())
          } else {
            _tmpVoice = null
          }
          val _tmpImage: ListEntry.Image?
          if (!(_stmt.isNull(_columnIndexOfImageRawPath) && _stmt.isNull(_columnIndexOfThumbnailPath))) {
            _tmpImage = ListEntry.Image(_stmt.getText(_columnIndexOfImageRawPath), _stmt.getText(_columnIndexOfThumbnailPath))
          } else {
            _tmpImage = null
          }
          val _item: ListEntry = ListEntry(
            _stmt.getLong(_columnIndexOfId),
            _stmt.getText(_columnIndexOfAddress),
            _stmt.getLong(_columnIndexOfSelf) != 0L,
            _stmt.getLong(_columnIndexOfTimestamp),
            ListEntry.Type.valueOf(_stmt.getText(_columnIndexOfType)),
            _stmt.getText(_columnIndexOfText),
            _stmt.getLong(_columnIndexOfReceivedReceipt) != 0L,
            _tmpLocation,
            _tmpVoice,
            _tmpImage,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
