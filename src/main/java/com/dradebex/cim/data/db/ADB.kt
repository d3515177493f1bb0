package com.dradebex.cim.data.db

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.ChatDao
import unnamed.ChatEntity
import unnamed.ListEntry
import unnamed.MessageDao
import unnamed.SignalStatus
import unnamed.SignalStatusDao

/** The legacy database (version 3) that kept the signal status of sent messages beside the chats. */
@Database(entities = [ChatEntity::class, ListEntry::class, SignalStatus::class], version = 3, exportSchema = false)
@ConstructedBy(ADBConstructor::class)
abstract class ADB : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun messageDao(): MessageDao
    abstract fun signalStatusDao(): SignalStatusDao
}
