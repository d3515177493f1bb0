/*
 * Implements AppDatabase for Room: it builds the SQLite schema on first creation, checks an
 * existing file's schema against the expected one on every open, and hands out the four DAOs. Room
 * drives the open delegate. On a new file it calls createAllTables and then onCreate. On an older
 * file it calls onPreMigrate, runs the migrations registered in Database.kt, then calls
 * onPostMigrate. In every case it calls onValidateSchema and onOpen afterwards. The table names
 * listed in the invalidation tracker, clearAllTables and the delegate must stay in step with each
 * other and with the entity classes. Each DAO instance is shared, created once and reused.
 */
package com.dradebex.cim.storage

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dradebex.cim.storage.dao.BDSmsRecordDao_Impl
import com.dradebex.cim.storage.dao.ChatDao_Impl
import com.dradebex.cim.storage.dao.DeviceActiveDao_Impl
import com.dradebex.cim.storage.dao.MessageDao_Impl
import kotlin.reflect.KClass
import unnamed.BDSmsRecordDao
import unnamed.ChatDao
import unnamed.DeviceActiveDao
import unnamed.MessageDao

/**
 * The class only supplies schema details and DAO objects; connection handling, migration order and
 * threading come from RoomDatabase.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on its first accessor call and reused afterwards. Kotlin's default lazy is
   * synchronized, so two threads calling chatDao() together still get the same instance.
   */
  private val _chatDao: Lazy<ChatDao_Impl> = lazy {
      ChatDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao_Impl> = lazy {
      MessageDao_Impl(this)
  }

  private val _bdSmsRecordDao: Lazy<BDSmsRecordDao_Impl> = lazy {
      BDSmsRecordDao_Impl(this)
  }

  private val _deviceActiveDao: Lazy<DeviceActiveDao_Impl> = lazy {
      DeviceActiveDao_Impl(this)
  }

  /**
   * Room calls this once per database to learn how to create, migrate and validate the file.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The 6 is the schema version. The first string is the identity hash that createAllTables
    // stores in room_master_table, and Room compares the two strings against the stored value on
    // open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "54662621801ab3d45bd4701fcd3bb406", "ffea01490a99f565843ddb410c0fd26f") {
      // This runs only when the file has no schema yet. Upgrades never come here; they go through
      // the Migration objects instead.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_table` (`address` TEXT NOT NULL, `addressType` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL, `unread` INTEGER NOT NULL, `draft` TEXT NOT NULL, PRIMARY KEY(`address`))")
        // AUTOINCREMENT keeps message ids from being reused after rows are deleted. The location,
        // voice and image columns are left nullable, so a message of one kind can leave the other
        // kinds' columns empty.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `self` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `receivedReceipt` INTEGER NOT NULL, `loc_longitude` REAL, `loc_latitude` REAL, `loc_altitude` REAL, `voice_rawPath` TEXT, `voice_duration` INTEGER, `image_rawPath` TEXT, `image_thumbnailPath` TEXT)")
        // The name, the columns and their order must match both the index that migration2To3
        // creates and the expected index in onValidateSchema. Otherwise an upgraded database would
        // fail validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_message_table_address_self_type_receivedReceipt` ON `message_table` (`address`, `self`, `type`, `receivedReceipt`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bd_sms_record_table` (`msgId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `sender` TEXT NOT NULL, `receiver` TEXT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `sendStatus` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `signal` TEXT NOT NULL, `sendTime` INTEGER NOT NULL, PRIMARY KEY(`msgId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `device_active_table` (`deviceId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))")
        // Room keeps its bookkeeping row at id 42. INSERT OR REPLACE overwrites any earlier hash
        // instead of failing on the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54662621801ab3d45bd4701fcd3bb406')")
      }

      // The four entity tables are dropped here. SQLite drops a table's triggers along with it, so
      // delete_related_messages on chat_table goes too, while room_master_table is kept.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `chat_table`")
        connection.execSQL("DROP TABLE IF EXISTS `message_table`")
        connection.execSQL("DROP TABLE IF EXISTS `bd_sms_record_table`")
        connection.execSQL("DROP TABLE IF EXISTS `device_active_table`")
      }

      // Left empty on purpose: the delete_related_messages trigger for a new file is created by
      // the builder callback in Database.kt, not here.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Connects the invalidation tracker to this connection so that observable queries learn
      // about writes to the four tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // This runs before the migrations in Database.kt. It removes Room's own full-text sync
      // triggers, which the migrations' table rebuilds would otherwise conflict with.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // The tables are checked in a fixed order: chat, message, bd_sms_record, device_active. The
      // first table whose live shape differs from the expected one ends the check with a failed
      // result, and the text of that result shows both shapes. A failed result makes Room refuse
      // to open the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsChatTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are the column name, the SQLite type, the not-null flag, the 1-based
        // position in the primary key (0 means not part of it) and the default value.
        _columnsChatTable.put("address", TableInfo.Column("address", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatTable.put("addressType", TableInfo.Column("addressType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatTable.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatTable.put("unread", TableInfo.Column("unread", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatTable.put("draft", TableInfo.Column("draft", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChatTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChatTable: TableInfo = TableInfo("chat_table", _columnsChatTable,
            _foreignKeysChatTable, _indicesChatTable)
        // This reads the actual column, foreign-key and index definitions from the open file.
        val _existingChatTable: TableInfo = read(connection, "chat_table")
        // Columns are compared as a map keyed by name, so physical column order does not matter.
        // migration2To3 places receivedReceipt last, yet the result still validates.
        if (!_infoChatTable.equals(_existingChatTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |chat_table(com.dradebex.cim.storage.entity.ChatEntity).
              | Expected:
              |${_infoChatTable}
              | Found:
              |${_existingChatTable}
              """.trimMargin())
        }
        val _columnsMessageTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // A position of 1 marks id as the whole primary key, which agrees with the INTEGER PRIMARY
        // KEY in createAllTables.
        _columnsMessageTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("self", TableInfo.Column("self", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("text", TableInfo.Column("text", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("receivedReceipt", TableInfo.Column("receivedReceipt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // false is the not-null flag, which lets these columns hold NULL. A migration that
        // declared them NOT NULL would fail this check.
        _columnsMessageTable.put("loc_longitude", TableInfo.Column("loc_longitude", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("loc_latitude", TableInfo.Column("loc_latitude", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("loc_altitude", TableInfo.Column("loc_altitude", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("voice_rawPath", TableInfo.Column("voice_rawPath", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("voice_duration", TableInfo.Column("voice_duration", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("image_rawPath", TableInfo.Column("image_rawPath", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageTable.put("image_thumbnailPath", TableInfo.Column("image_thumbnailPath",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessageTable: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected index is non-unique and sorts ascending on all four columns. It must match
        // migration2To3 exactly for upgraded files to pass.
        _indicesMessageTable.add(TableInfo.Index("index_message_table_address_self_type_receivedReceipt", false, listOf("address", "self", "type", "receivedReceipt"), listOf("ASC", "ASC", "ASC", "ASC")))
        val _infoMessageTable: TableInfo = TableInfo("message_table", _columnsMessageTable,
            _foreignKeysMessageTable, _indicesMessageTable)
        val _existingMessageTable: TableInfo = read(connection, "message_table")
        if (!_infoMessageTable.equals(_existingMessageTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |message_table(com.dradebex.cim.storage.entity.MessageEntity).
              | Expected:
              |${_infoMessageTable}
              | Found:
              |${_existingMessageTable}
              """.trimMargin())
        }
        // bd_sms_record_table has no index, so its expected index set stays empty, and
        // migration5To6 must not add one.
        val _columnsBdSmsRecordTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBdSmsRecordTable.put("msgId", TableInfo.Column("msgId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("sender", TableInfo.Column("sender", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("receiver", TableInfo.Column("receiver", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("sendStatus", TableInfo.Column("sendStatus", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // Unlike the message location columns, these coordinates are NOT NULL, so every record
        // must carry a longitude and latitude.
        _columnsBdSmsRecordTable.put("longitude", TableInfo.Column("longitude", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("signal", TableInfo.Column("signal", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBdSmsRecordTable.put("sendTime", TableInfo.Column("sendTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBdSmsRecordTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBdSmsRecordTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBdSmsRecordTable: TableInfo = TableInfo("bd_sms_record_table",
            _columnsBdSmsRecordTable, _foreignKeysBdSmsRecordTable, _indicesBdSmsRecordTable)
        val _existingBdSmsRecordTable: TableInfo = read(connection, "bd_sms_record_table")
        if (!_infoBdSmsRecordTable.equals(_existingBdSmsRecordTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |bd_sms_record_table(com.dradebex.cim.storage.entity.BDSmsRecordEntity).
              | Expected:
              |${_infoBdSmsRecordTable}
              | Found:
              |${_existingBdSmsRecordTable}
              """.trimMargin())
        }
        val _columnsDeviceActiveTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDeviceActiveTable.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceActiveTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceActiveTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDeviceActiveTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDeviceActiveTable: TableInfo = TableInfo("device_active_table",
            _columnsDeviceActiveTable, _foreignKeysDeviceActiveTable, _indicesDeviceActiveTable)
        val _existingDeviceActiveTable: TableInfo = read(connection, "device_active_table")
        if (!_infoDeviceActiveTable.equals(_existingDeviceActiveTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |device_active_table(com.dradebex.cim.storage.entity.DeviceActiveEntity).
              | Expected:
              |${_infoDeviceActiveTable}
              | Found:
              |${_existingDeviceActiveTable}
              """.trimMargin())
        }
        // This point is reached only when all four tables matched. The null means there is no
        // error message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Only these four tables are watched for changes. No shadow tables or views are involved, so
   * both maps stay empty.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_table", "message_table",
        "bd_sms_record_table", "device_active_table")
  }

  /**
   * The false is the foreign-key flag; none of the four tables declares a foreign key.
   */
  public override fun clearAllTables() {
    super.performClear(false, "chat_table", "message_table", "bd_sms_record_table", "device_active_table")
  }

  /**
   * Room checks that every converter a DAO needs has been supplied before it hands that DAO out.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by the DAO type each accessor returns.
    _typeConvertersMap.put(ChatDao::class, ChatDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BDSmsRecordDao::class, BDSmsRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeviceActiveDao::class, DeviceActiveDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because the database declares no auto-migrations; every upgrade step is
   * written by hand in Database.kt.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Likewise empty, so Room relies only on the migrations added to the builder.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built instance.
   */
  public override fun chatDao(): ChatDao = _chatDao.value

  public override fun messageDao(): MessageDao = _messageDao.value

  public override fun bdSmsRecordDao(): BDSmsRecordDao = _bdSmsRecordDao.value

  public override fun deviceActiveDao(): DeviceActiveDao = _deviceActiveDao.value
}
