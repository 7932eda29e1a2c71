/*
 * Builds one Room database, file aixiutu.db, for the whole process, and gives out its draft DAO.
 */
package com.ixlevel.lib_aixiutudata.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixlevel.lib_aixiutudata.database.dao.DaoDraftEntity
import com.ixlevel.lib_aixiutudata.draft.DraftEntity

/**
 * The data library's database: the drafts.
 */
@Database(entities = [DraftEntity::class], version = 1, exportSchema = false)
abstract class AixiutuDatabase : RoomDatabase() {
    abstract fun draftDao(): DaoDraftEntity

    companion object {
        @Volatile
        private var instance: AixiutuDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AixiutuDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AixiutuDatabase::class.java, "aixiutu.db")
                .build().also { instance = it }
        }
    }
}
