package com.dradebex.cim.storage

import androidx.room.RoomDatabaseConstructor

// The Room compiler would generate this as the `actual` of an expect object; no Room compiler runs
// in this build, so it is written out here, as ADBConstructor is.
object AppDatabaseConstructor : RoomDatabaseConstructor<AppDatabase> {
    /**
     * Room's builder calls this to instantiate the generated database class.
     */
    override fun initialize(): AppDatabase = AppDatabase_Impl()
}
