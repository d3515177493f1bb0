package unnamed

import androidx.room.Room
import androidx.room.RoomDatabase
import com.dradebex.cim.storage.AppDatabase
import com.dradebex.cim.storage.AppDatabaseConstructor
import com.dradebex.cim.storage.StartupInitializer

object RoomBuilders {
    /** The database file in the app's databases directory. */
    const val DATABASE_NAME = "app_database.db"

    /** Needs StartupInitializer to have run, for the application context. */
    fun createBuilder(): RoomDatabase.Builder<AppDatabase> {
        val context = StartupInitializer.application
        return Room.databaseBuilder<AppDatabase>(
            context = context,
            name = context.getDatabasePath(DATABASE_NAME).absolutePath,
            factory = { AppDatabaseConstructor.initialize() }
        )
    }
}
