/*
 * Builds the single process-wide AppDatabase and holds the hand-written upgrade path from schema
 * version 1 to 6. getDatabase creates the database through lazyDatabase on first use.
 * buildDatabase registers the five migrations, the bundled SQLite driver, the query coroutine
 * context and a creation callback. Room applies the migrations one after another from the file's
 * stored version upward; a version 3 file, for example, runs 3→4, 4→5 and 5→6. The
 * delete_related_messages trigger is made in two places: the callback creates it for new files,
 * and migration2To3 creates it for upgraded files.
 */
package com.dradebex.cim.storage

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import unnamed.DatabaseContexts
import unnamed.RoomBuilders

/**
 * Holds one database per process, built on the first getDatabase call. The default lazy lock stops
 * two threads from building it twice.
 */
private val lazyDatabase: Lazy<AppDatabase> = lazy {
    createDatabase()
}

// 数据库版本升级
private val migration1To2 = object : Migration(1, 2) {
    // The signal_status_table and its index created here are dropped again by migration3To4, so no
    // current file keeps them.
    override fun migrate(connection: SQLiteConnection) {
        // 创建信号状态表
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS signal_status_table (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                cardNumber TEXT NOT NULL,
                sendTime INTEGER NOT NULL,
                longitude REAL NOT NULL,
                latitude REAL NOT NULL,
                altitude REAL NOT NULL,
                sendBeamInfo TEXT NOT NULL,
                receivedReceipt INTEGER NOT NULL,
                messageBytes INTEGER NOT NULL,
                receiptBeamInfo TEXT NOT NULL,
                reported INTEGER NOT NULL
            )
        """)

        // 创建必要的索引
        connection.execSQL("""
            CREATE INDEX IF NOT EXISTS index_signal_status_table_cardNumber_sendTime_receivedReceipt_reported 
            ON signal_status_table (cardNumber, sendTime, receivedReceipt, reported)
        """)
    }
}

// Migration from version 2 to 3
private val migration2To3 = object : Migration(2, 3) {
    // SQLite cannot change a column's name or its position in place here, so each table is
    // rebuilt. The steps are: create a temp table, copy the rows, drop the old table and rename
    // the temp table. The phone column becomes address in both tables.
    override fun migrate(connection: SQLiteConnection) {
        // 1. 删除触发器
        connection.execSQL("DROP TRIGGER IF EXISTS delete_related_messages")

        // 2. 创建新的chat表
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS chat_table_temp (
                address TEXT NOT NULL PRIMARY KEY,
                addressType TEXT NOT NULL,
                name TEXT NOT NULL,
                timestamp INTEGER NOT NULL,
                content TEXT NOT NULL,
                unread INTEGER NOT NULL,
                draft TEXT NOT NULL
            )
        """)

        // 3. 兼容旧数据，全部当作是手机号
        connection.execSQL("""
            INSERT INTO chat_table_temp 
            SELECT phone, 'PHONE', name, timestamp, content, unread, draft
            FROM chat_table
        """)

        // 4. 删除旧表
        connection.execSQL("DROP TABLE chat_table")

        // 5. 重命名新表
        connection.execSQL("ALTER TABLE chat_table_temp RENAME TO chat_table")

        // 6. 创建新的message表
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS message_table_temp (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                address TEXT NOT NULL,
                self INTEGER NOT NULL,
                timestamp INTEGER NOT NULL,
                type TEXT NOT NULL,
                text TEXT NOT NULL,
                loc_longitude REAL,
                loc_latitude REAL,
                loc_altitude REAL,
                voice_rawPath TEXT,
                voice_duration INTEGER,
                image_rawPath TEXT,
                image_thumbnailPath TEXT,
                receivedReceipt INTEGER NOT NULL
            )
        """)

        // 7. 兼容旧数据，receivedReceipt默认为1
        connection.execSQL("""
            INSERT INTO message_table_temp 
            SELECT 
                id,
                phone,
                self,
                timestamp,
                type,
                text,
                loc_longitude,
                loc_latitude,
                loc_altitude,
                voice_rawPath,
                voice_duration,
                image_rawPath,
                image_thumbnailPath,
                1
            FROM message_table
        """)

        // 8. 删除旧表
        connection.execSQL("DROP TABLE message_table")

        // 9. 重命名新表
        connection.execSQL("ALTER TABLE message_table_temp RENAME TO message_table")

        // 10. 创建新索引
        connection.execSQL("""
            CREATE INDEX IF NOT EXISTS index_message_table_address_self_type_receivedReceipt 
            ON message_table (address, self, type, receivedReceipt)
        """)

        // 11. 重建触发器
        connection.execSQL("""
            CREATE TRIGGER delete_related_messages
            AFTER DELETE ON chat_table
            BEGIN
                DELETE FROM message_table WHERE address = OLD.address;
            END;
        """)
    }
}

// 删除signal表
private val migration3To4 = object : Migration(3, 4) {
    override fun migrate(connection: SQLiteConnection) {
        // IF EXISTS lets this step succeed even if the table is already gone.
        connection.execSQL("DROP TABLE IF EXISTS signal_status_table")
    }
}

// 删除北斗会话
private val migration4To5 = object : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) {
        // delete_related_messages exists from version 3 on, so deleting a BEIDOU chat row here
        // also deletes every message_table row with the same address.
        connection.execSQL("DELETE FROM chat_table WHERE addressType = 'BEIDOU'")
    }
}

// 添加北斗消息表和设备活跃表
private val migration5To6 = object : Migration(5, 6) {
    // Both tables are created with the same columns, types, nullability and primary keys that
    // onValidateSchema expects. Any change here must be made there too.
    override fun migrate(connection: SQLiteConnection) {
        // 创建bd_sms_record表
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS bd_sms_record_table (
                msgId TEXT NOT NULL PRIMARY KEY,
                deviceId TEXT NOT NULL,
                sender TEXT NOT NULL,
                receiver TEXT NOT NULL,
                type INTEGER NOT NULL,
                content TEXT NOT NULL,
                sendStatus INTEGER NOT NULL,
                longitude REAL NOT NULL,
                latitude REAL NOT NULL,
                signal TEXT NOT NULL,
                sendTime INTEGER NOT NULL
            )
        """)
        // 创建device_active表
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS device_active_table (
                deviceId TEXT NOT NULL PRIMARY KEY,
                timestamp INTEGER NOT NULL
            )
        """)
    }
}

/**
 * Every caller shares the one instance; the first call pays for building it.
 */
fun getDatabase(): AppDatabase = lazyDatabase.value

fun createDatabase(): AppDatabase {
    val builder = RoomBuilders.createBuilder()
    return buildDatabase(builder)
}

/**
 * Every added migration must chain without gaps up to version 6. Otherwise Room has no upgrade
 * path for that version and fails when it opens the file.
 */
fun buildDatabase(builder: RoomDatabase.Builder<AppDatabase>): AppDatabase {
    return builder
        .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6)
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(DatabaseContexts.queryContext())
            .addCallback(object : RoomDatabase.Callback() {
                // Room calls this only when it creates a new file, never after a migration, which
                // is why migration2To3 creates the same trigger itself. The trigger has no IF NOT
                // EXISTS, which is fine because this callback runs only once per file. Once it
                // exists, deleting the chat with address "X" removes every message whose address
                // is "X".
                override fun onCreate(connection: SQLiteConnection) {
                    super.onCreate(connection)
                    connection.execSQL("""
                            CREATE TRIGGER delete_related_messages
                            AFTER DELETE ON chat_table
                            BEGIN
                                DELETE FROM message_table WHERE address = OLD.address;
                            END;
                            """)
            }
        })
        .build()
}
