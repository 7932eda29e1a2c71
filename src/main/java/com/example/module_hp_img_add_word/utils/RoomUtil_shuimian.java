/*
 * Stores records through Room. insertItem hands each write to a single background thread, which
 * opens the database lazily through getDatabase and reports the outcome to a DatabaseCallback. The
 * database instance is built once per process and shared by every caller, and the single-thread
 * executor keeps inserts in the order they were submitted.
 */
package com.example.module_hp_img_add_word.utils;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.PrimaryKey;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The saved records (a Room database); writes run off the main thread.
 */
public class RoomUtil_shuimian {
    /**
     * One worker thread, so inserts run one after another and never on the caller's thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * volatile so that the double-checked locking in getDatabase hands other threads a fully built
     * instance.
     */
    private static volatile RecordDatabase database;

    /** A record: the picture (base64 JPEG), its date, a title and six free texts. */
    @Entity(tableName = "item")
    public static class Item {
        @PrimaryKey(autoGenerate = true)
        public int id;
        public String image;
        public String date;
        public String title;
        public String text1;
        public String text2;
        public String text3;
        public String text4;
        public String text5;
        public String text6;

        /**
         * Room fills these parameters from columns of the same name; pass 0 as id so that
         * autoGenerate assigns a new key on insert.
         */
        public Item(int id, String image, String date, String title, String text1, String text2,
                    String text3, String text4, String text5, String text6) {
            this.id = id;
            this.image = image;
            this.date = date;
            this.title = title;
            this.text1 = text1;
            this.text2 = text2;
            this.text3 = text3;
            this.text4 = text4;
            this.text5 = text5;
            this.text6 = text6;
        }
    }

    @Dao
    public interface ItemDao {
        @Insert
        long insert(Item item);
    }

    @Database(entities = {Item.class}, version = 1, exportSchema = false)
    public abstract static class RecordDatabase extends RoomDatabase {
        public abstract ItemDao itemDao();
    }

    public interface DatabaseCallback<T> {
        void onSuccess(T data);

        void onError(String errorMessage);
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the database exists, and the
     * second check stops two threads that both saw null from building two databases. The
     * application context is used so the shared instance doesn't hold on to an Activity.
     */
    public static RecordDatabase getDatabase(Context context) {
        if (database == null) {
            synchronized (RoomUtil_shuimian.class) {
                if (database == null) {
                    database = Room.databaseBuilder(context.getApplicationContext(), RecordDatabase.class, "shuimian.db").build();
                }
            }
        }
        return database;
    }

    public static void insertItem(Context context, Item item, DatabaseCallback<Void> callback) {
        EXECUTOR.execute(() -> {
            try {
                // The returned row id is dropped. Both callbacks run on the executor's thread, so
                // a caller that touches views must post back to the main thread, for example
                // through HandlerUtils. onError can receive null when the exception carries no
                // message.
                getDatabase(context).itemDao().insert(item);
                callback.onSuccess(null);
            } catch (RuntimeException e) {
                callback.onError(e.getMessage());
            }
        });
    }
}
