/*
 * getInstance builds one database per process, named tupian.db, using double-checked locking on
 * the volatile instance; the application context is passed so no Activity is held.
 */
package com.torsavel.tupianlib.data.source.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The library's database: the watermarks (Shuiyin), with the presets from
 * assets/shuiyin_presets.json written in when it is created.
 */
public abstract class TpDatabase extends RoomDatabase {
    /**
     * Package-private so TpDatabase_Impl can open this asset.
     */
    static final String PRESETS = "shuiyin_presets.json";
    private static volatile TpDatabase instance;

    public abstract ShuiyinDao shuiyinDao();

    public static TpDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (TpDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TpDatabase.class, "tupian.db").build();
                }
            }
        }
        return instance;
    }
}
