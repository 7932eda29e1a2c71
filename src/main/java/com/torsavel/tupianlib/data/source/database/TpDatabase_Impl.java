/*
 * Creates the Shuiyin table at version 1 and fills it from the presets asset on first creation; an
 * upgrade drops and recreates it. It also makes the invalidation tracker watch Shuiyin, lets
 * clearAllTables delete its rows, and creates the DAO once, on first request.
 */
package com.torsavel.tupianlib.data.source.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * TpDatabase in Room's generated form (ShuiyinDao_Impl is its DAO): creates the Shuiyin table and
 * fills it with the presets.
 */
public final class TpDatabase_Impl extends TpDatabase {
  private volatile ShuiyinDao _shuiyinDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    final Context context = config.context;
    // onCreate runs only when the database file is first made, so later edits to the asset do not
    // reach an existing database.
    final SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Shuiyin` (`id` INTEGER, `name` TEXT, `category` TEXT, `json` TEXT, `isDIY` INTEGER, `isFree` INTEGER, PRIMARY KEY(`id`))");
        try (InputStream in = context.getAssets().open(PRESETS)) {
          // The asset is read whole as UTF-8 and must be a JSON array of objects with id, name,
          // category and a json object; a missing key throws JSONException.
          JSONArray presets = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
          for (int i = 0; i < presets.length(); i++) {
            JSONObject preset = presets.getJSONObject(i);
            ContentValues row = new ContentValues();
            row.put("id", preset.getInt("id"));
            row.put("name", preset.getString("name"));
            row.put("category", preset.getString("category"));
            // The nested object is stored as its string form in the json column.
            row.put("json", preset.getJSONObject("json").toString());
            // Every preset is marked not user-made and free.
            row.put("isDIY", 0);
            row.put("isFree", 1);
            // CONFLICT_REPLACE means a repeated id in the file keeps the last entry.
            db.insert("Shuiyin", SQLiteDatabase.CONFLICT_REPLACE, row);
          }
        } catch (IOException | JSONException e) {
          // The exception leaves onCreate, so the database open fails rather than leaving an empty
          // table.
          throw new IllegalStateException("cannot read " + PRESETS, e);
        }
      }

      @Override
      public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table removes every row, including the user's own watermarks, before the
        // presets are written again.
        db.execSQL("DROP TABLE IF EXISTS `Shuiyin`");
        onCreate(db);
      }
    };
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(config.name).callback(callback).build());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Queries that observe Shuiyin are told when it changes.
    return new InvalidationTracker(this, "Shuiyin");
  }

  @Override
  public void clearAllTables() {
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Shuiyin`");
  }

  @Override
  public ShuiyinDao shuiyinDao() {
    // Double-checked on the volatile field, so one DAO is made even under concurrent calls.
    if (_shuiyinDao == null) {
      synchronized (this) {
        if (_shuiyinDao == null) {
          _shuiyinDao = new ShuiyinDao_Impl(this);
        }
      }
    }
    return _shuiyinDao;
  }
}
