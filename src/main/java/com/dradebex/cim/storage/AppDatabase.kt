/*
 * Declares the Room database over four entity tables at schema version 6 and exposes one DAO
 * accessor per table, which the implementing class fills in.
 */
package com.dradebex.cim.storage

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.BDSmsRecordDao
import unnamed.ChatDao
import unnamed.ChatEntity
import unnamed.DeviceActiveDao
import unnamed.DeviceActiveEntity
import unnamed.ListEntry
import unnamed.MessageDao
import unnamed.SmsRecordEntity

/**
 * The version here, the version passed to the open delegate in AppDatabase_Impl and the last
 * migration target in Database.kt must all be 6.
 */
@Database(
    entities = [
        ChatEntity::class,
        ListEntry::class,
        SmsRecordEntity::class,
        DeviceActiveEntity::class
    ],
    version = 6,
    exportSchema = false
)
@ConstructedBy(AppDatabaseConstructor::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun messageDao(): MessageDao
    abstract fun bdSmsRecordDao(): BDSmsRecordDao
    abstract fun deviceActiveDao(): DeviceActiveDao
}
