package com.dradebex.cim.storage

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ChatEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseMigrationTest {
    @Test
    fun version2DatabaseIsMigratedTo6AndKeepsChatsMessagesAndTrigger() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val path = context.getDatabasePath("migration-test.db").apply { parentFile?.mkdirs() }.absolutePath
        // The version 2 tables, keyed by phone, as migration 2→3 reads them.
        BundledSQLiteDriver().open(path).use { connection ->
            connection.execSQL("CREATE TABLE chat_table (phone TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, timestamp INTEGER NOT NULL, content TEXT NOT NULL, unread INTEGER NOT NULL, draft TEXT NOT NULL)")
            connection.execSQL("CREATE TABLE message_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, phone TEXT NOT NULL, self INTEGER NOT NULL, timestamp INTEGER NOT NULL, type TEXT NOT NULL, text TEXT NOT NULL, loc_longitude REAL, loc_latitude REAL, loc_altitude REAL, voice_rawPath TEXT, voice_duration INTEGER, image_rawPath TEXT, image_thumbnailPath TEXT)")
            connection.execSQL("INSERT INTO chat_table VALUES ('13800000002', 'Zhao', 10, 'old', 2, '')")
            connection.execSQL("INSERT INTO message_table (phone, self, timestamp, type, text) VALUES ('13800000002', 0, 10, 'TEXT', 'old')")
            connection.execSQL("PRAGMA user_version = 2")
        }

        val db = buildDatabase(Room.databaseBuilder<AppDatabase>(context, path, factory = { AppDatabaseConstructor.initialize() }))
        try {
            assertEquals(ChatEntity.Type.PHONE, db.chatDao().find("13800000002")?.type)
            val messages = db.messageDao().findByPhone("13800000002").first()
            assertEquals(listOf("old"), messages.map { it.content })
            assertTrue(messages.single().isRead)
            db.chatDao().delete("13800000002")
            assertTrue(db.messageDao().findByPhone("13800000002").first().isEmpty())
        } finally {
            db.close()
        }
    }
}
