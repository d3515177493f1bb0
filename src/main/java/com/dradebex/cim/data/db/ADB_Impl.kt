/*
 * Implements the ADB Room database over three tables: chat_table, message_table and
 * signal_status_table. The open delegate creates or drops those tables and checks that the on-disk
 * schema matches the expected columns and indexes. It also starts the invalidation tracker
 * whenever a connection opens. The tracker built here watches the same three tables, and
 * clearAllTables empties them. The DAO accessors hand out one lazily built DAO per database
 * instance, and each DAO is bound to this instance.
 */
package com.dradebex.cim.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dradebex.cim.data.db.dao.ChatDao_Impl
import com.dradebex.cim.data.db.dao.MessageDao_Impl
import com.dradebex.cim.data.db.dao.SignalStatusDao_Impl
import kotlin.reflect.KClass
import unnamed.ChatDao
import unnamed.MessageDao
import unnamed.SignalStatusDao

@Suppress(
    names = [
        "REDUNDANT_PROJECTION",
        "REMOVAL_SUPPORT_VIOLATION",
        "DEPRECATION",
        "UNCHECKED_CAST"
    ],
)
/**
 * Internal to the module, so other code reaches it through ADBConstructor and the ADB type; the
 * no-argument constructor is the one ADBConstructor.initialize calls.
 */
internal class ADB_Impl : ADB() {
    /**
     * Each DAO is built on first access and reused afterwards; Kotlin's default lazy is
     * synchronized, so threads racing on the first call still share one instance.
     */
    private val __ChatDao: Lazy<ChatDao_Impl> = lazy {
        ADB_Impl.createChatDao(this)
    }

    private val __MessageDao: Lazy<MessageDao_Impl> = lazy {
        ADB_Impl.createMessageDao(this)
    }

    private val __SignalStatusDao: Lazy<SignalStatusDao_Impl> = lazy {
        ADB_Impl.createSignalStatusDao(this)
    }

    /**
     * Room runs these hooks while opening the database file. The arguments are schema version 3
     * and the identity hashes that Room compares with the hash stored in room_master_table.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        return object : RoomOpenDelegate(3, "cf925b8f9e74a7c52e80c04fed406caa",
                "a0c2f9fc222a05a978a36d36420e4e3b") {
            /**
             * Every statement uses IF NOT EXISTS, so running it against a file that already has a
             * table leaves that table untouched. The final insert stores the same identity hash
             * that is passed to the delegate.
             */
            override fun createAllTables(connection: SQLiteConnection) {
                // address is the primary key, so there is at most one chat row per address, and a
                // second row with the same address conflicts with the first.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_table` (`address` TEXT NOT NULL, `addressType` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL, `unread` INTEGER NOT NULL, `draft` TEXT NOT NULL, PRIMARY KEY(`address`))")
                // id is AUTOINCREMENT, so SQLite does not reuse the id of a deleted row. The loc_,
                // voice_ and image_ columns lack NOT NULL, so a message row may leave them null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `self` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `receivedReceipt` INTEGER NOT NULL, `loc_longitude` REAL, `loc_latitude` REAL, `loc_altitude` REAL, `voice_rawPath` TEXT, `voice_duration` INTEGER, `image_rawPath` TEXT, `image_thumbnailPath` TEXT)")
                // The non-unique composite index leads with address, so it serves lookups filtered
                // by address first; its name and column order must match the index expected in
                // onValidateSchema.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_message_table_address_self_type_receivedReceipt` ON `message_table` (`address`, `self`, `type`, `receivedReceipt`)")
                // Every column is NOT NULL, so each row must supply coordinates, both beam-info
                // strings and the receipt and reported flags.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `signal_status_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardNumber` TEXT NOT NULL, `sendTime` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `altitude` REAL NOT NULL, `sendBeamInfo` TEXT NOT NULL, `receivedReceipt` INTEGER NOT NULL, `messageBytes` INTEGER NOT NULL, `receiptBeamInfo` TEXT NOT NULL, `reported` INTEGER NOT NULL)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_signal_status_table_cardNumber_sendTime_receivedReceipt_reported` ON `signal_status_table` (`cardNumber`, `sendTime`, `receivedReceipt`, `reported`)")
                // room_master_table holds a single row with a fixed id; INSERT OR REPLACE
                // overwrites that row instead of adding another when it runs again.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf925b8f9e74a7c52e80c04fed406caa')")
            }

            /**
             * Drops only the three data tables; SQLite drops their indexes with them, and
             * room_master_table stays in place.
             */
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `chat_table`")
                connection.execSQL("DROP TABLE IF EXISTS `message_table`")
                connection.execSQL("DROP TABLE IF EXISTS `signal_status_table`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            /**
             * Runs each time a connection opens, so table-change tracking is attached to every
             * connection this database uses.
             */
            override fun onOpen(connection: SQLiteConnection) {
                ADB_Impl.initInvalidationTracker(this@ADB_Impl, connection)
            }

            /**
             * Runs before any migration step and removes Room's full-text-search sync triggers
             * from the connection.
             */
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            /**
             * Builds the expected schema of each table and compares it with what read() finds in
             * the file, in the order chat, message, signal status. The first mismatch returns a
             * failed result naming the table, its entity class, and the Expected and Found
             * descriptions, so later tables are not checked.
             */
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val _columnsChatTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Column arguments are name, SQL type, not-null flag, primary-key position (1 for
                // the key column, 0 for others), default value and origin; address is the only key
                // column here.
                _columnsChatTable.put("address", TableInfo.Column("address", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChatTable.put("addressType", TableInfo.Column("addressType", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChatTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChatTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChatTable.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChatTable.put("unread", TableInfo.Column("unread", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsChatTable.put("draft", TableInfo.Column("draft", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Empty sets mean chat_table is expected to have no foreign keys and no indexes.
                val _foreignKeysChatTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesChatTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoChatTable: TableInfo = TableInfo("chat_table", _columnsChatTable,
                        _foreignKeysChatTable, _indicesChatTable)
                val _existingChatTable: TableInfo = read(connection, "chat_table")
                if (!_infoChatTable.equals(_existingChatTable)) {
                    return ValidationResult(false, """
                            |chat_table(com.dradebex.cim.data.db.entity.ChatEntity).
                            | Expected:
                            |""".trimMargin() + _infoChatTable + """
                            |
                            | Found:
                            |""".trimMargin() + _existingChatTable)
                }
                // message_table expects 14 columns with id as the key. The seven core columns are
                // not-null and the seven loc_, voice_ and image_ columns are nullable, mirroring
                // the CREATE statement.
                val _columnsMessageTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMessageTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("address", TableInfo.Column("address", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("self", TableInfo.Column("self", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("text", TableInfo.Column("text", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("receivedReceipt", TableInfo.Column("receivedReceipt",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // notNull is false here and on the six columns below; a file where these columns
                // were created NOT NULL fails this comparison.
                _columnsMessageTable.put("loc_longitude", TableInfo.Column("loc_longitude", "REAL",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("loc_latitude", TableInfo.Column("loc_latitude", "REAL",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("loc_altitude", TableInfo.Column("loc_altitude", "REAL",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("voice_rawPath", TableInfo.Column("voice_rawPath", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("voice_duration", TableInfo.Column("voice_duration",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("image_rawPath", TableInfo.Column("image_rawPath", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessageTable.put("image_thumbnailPath", TableInfo.Column("image_thumbnailPath",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMessageTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMessageTable: MutableSet<TableInfo.Index> = mutableSetOf()
                // Index arguments are name, unique flag (false), column list and per-column sort
                // order; all four columns sort ascending, as in the CREATE INDEX statement.
                _indicesMessageTable.add(TableInfo.Index("index_message_table_address_self_type_receivedReceipt",
                        false, listOf("address", "self", "type", "receivedReceipt"),
                        listOf("ASC", "ASC", "ASC", "ASC")))
                val _infoMessageTable: TableInfo = TableInfo("message_table", _columnsMessageTable,
                        _foreignKeysMessageTable, _indicesMessageTable)
                val _existingMessageTable: TableInfo = read(connection, "message_table")
                if (!_infoMessageTable.equals(_existingMessageTable)) {
                    return ValidationResult(false, """
                            |message_table(com.dradebex.cim.data.db.entity.MessageEntity).
                            | Expected:
                            |""".trimMargin() + _infoMessageTable + """
                            |
                            | Found:
                            |""".trimMargin() + _existingMessageTable)
                }
                // signal_status_table expects eleven columns, all not-null, with id as the only
                // primary-key column.
                val _columnsSignalStatusTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSignalStatusTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("cardNumber", TableInfo.Column("cardNumber", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("sendTime", TableInfo.Column("sendTime", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("longitude", TableInfo.Column("longitude", "REAL", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("latitude", TableInfo.Column("latitude", "REAL", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("altitude", TableInfo.Column("altitude", "REAL", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("sendBeamInfo", TableInfo.Column("sendBeamInfo", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("receivedReceipt", TableInfo.Column("receivedReceipt",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("messageBytes", TableInfo.Column("messageBytes",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("receiptBeamInfo", TableInfo.Column("receiptBeamInfo",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSignalStatusTable.put("reported", TableInfo.Column("reported", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSignalStatusTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesSignalStatusTable: MutableSet<TableInfo.Index> = mutableSetOf()
                // Must match the non-unique index created in createAllTables on cardNumber,
                // sendTime, receivedReceipt and reported, all ascending.
                _indicesSignalStatusTable.add(TableInfo.Index("index_signal_status_table_cardNumber_sendTime_receivedReceipt_reported",
                        false, listOf("cardNumber", "sendTime", "receivedReceipt", "reported"),
                        listOf("ASC", "ASC", "ASC", "ASC")))
                val _infoSignalStatusTable: TableInfo = TableInfo("signal_status_table",
                        _columnsSignalStatusTable, _foreignKeysSignalStatusTable,
                        _indicesSignalStatusTable)
                val _existingSignalStatusTable: TableInfo = read(connection, "signal_status_table")
                if (!_infoSignalStatusTable.equals(_existingSignalStatusTable)) {
                    return ValidationResult(false, """
                            |signal_status_table(com.dradebex.cim.data.db.entity.SignalStatusEntity).
                            | Expected:
                            |""".trimMargin() + _infoSignalStatusTable + """
                            |
                            | Found:
                            |""".trimMargin() + _existingSignalStatusTable)
                }
                // Reached only when all three tables match; a null message goes with the success
                // flag.
                return ValidationResult(true, null)
            }
        }
    }

    /**
     * With no shadow tables and no views, change notifications map directly onto the three named
     * tables, and observers of a table hear about writes to that table.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_table", "message_table",
                "signal_status_table")
    }

    /**
     * false tells Room that no table has foreign keys, which matches the empty foreign-key sets in
     * onValidateSchema; the rows are deleted but the tables remain.
     */
    public override fun clearAllTables() {
        super.performClear(false, "chat_table", "message_table", "signal_status_table")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports, so Room knows
     * which type converters each DAO needs.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(ChatDao::class, ChatDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SignalStatusDao::class, SignalStatusDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, so no auto-migration spec classes are required.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so this class contributes no automatic migrations between schema
     * versions.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor returns the same DAO on every call for this database instance.
     */
    public override fun chatDao(): ChatDao = __ChatDao.value

    public override fun messageDao(): MessageDao = __MessageDao.value

    public override fun signalStatusDao(): SignalStatusDao = __SignalStatusDao.value

    companion object {
        /**
         * Each factory passes this database instance to the DAO constructor, which ties the DAO to
         * this database's connections.
         */
        private fun createChatDao(ADBImpl: ADB_Impl): ChatDao_Impl = ChatDao_Impl(ADBImpl)

        private
                fun createMessageDao(ADBImpl: ADB_Impl): MessageDao_Impl = MessageDao_Impl(ADBImpl)

        private
                fun createSignalStatusDao(ADBImpl: ADB_Impl): SignalStatusDao_Impl =
                SignalStatusDao_Impl(ADBImpl)

        /**
         * Public so the delegate's onOpen can reach internalInitInvalidationTracker for this
         * database and the connection just opened.
         */
        public fun initInvalidationTracker(ADBImpl: ADB_Impl, connection: SQLiteConnection): Unit =
               ADBImpl.internalInitInvalidationTracker(connection)
    }
}
