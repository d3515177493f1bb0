package com.dradebex.cim.storage

import androidx.room.RoomDatabaseConstructor

// The Room compiler generates the `actual` implementations.
@Suppress("NO_ACTUAL_FOR_EXPECT")
expect object AppDatabaseConstructor : RoomDatabaseConstructor<AppDatabase> {
    /**
     * Room's builder calls this to instantiate the generated database class.
     */
    override fun initialize(): AppDatabase
}
