/*
 * Room's database constructor hook; it returns a new ADB_Impl on every initialize call.
 */
package com.dradebex.cim.data.db

import androidx.room.RoomDatabaseConstructor

object ADBConstructor: RoomDatabaseConstructor<ADB> {
    override fun initialize(): ADB {
        return ADB_Impl()
    }
}
