/*
 * Implements ShuiyinDao against Room, writing and reading the six stored Shuiyin columns. Inserts
 * go through one prepared INSERT OR REPLACE adapter inside a transaction. Each query copies cursor
 * columns into new Shuiyin objects. Returned objects carry only json, not the parsed layout, so
 * callers need init before using mainParam, items or bitmap. Every query closes its cursor and
 * releases its pooled statement in finally, even when mapping throws.
 */
package com.torsavel.tupianlib.data.source.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsavel.tupianlib.data.entity.Shuiyin;

import java.util.ArrayList;
import java.util.List;

public final class ShuiyinDao_Impl implements ShuiyinDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor; its statement is compiled from createQuery and reused for each
   * insert.
   */
  private final EntityInsertionAdapter insertionAdapterOfShuiyin;

  public ShuiyinDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfShuiyin = new EntityInsertionAdapter<Shuiyin>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing id overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `Shuiyin`(`id`,`name`,`category`,`json`,`isDIY`,`isFree`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shuiyin value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.category == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.category);
        }
        if (value.json == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.json);
        }
        if (value.isDIY == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.isDIY);
        }
        if (value.isFree == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.isFree);
        }
      }
    };
  }

  @Override
  public void insert(Shuiyin... shuiyins) {
    db.beginTransaction();
    try {
      insertionAdapterOfShuiyin.insert(shuiyins);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<Shuiyin> shuiyins) {
    db.beginTransaction();
    try {
      insertionAdapterOfShuiyin.insert(shuiyins);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Shuiyin> querySystemAll() {
    // Rows whose isDIY is NULL match neither this query nor queryDIYAll, because NULL = 0 is never
    // true in SQL.
    final String _sql = "SELECT * FROM Shuiyin WHERE isDIY = 0 ORDER BY id ASC";
    // The second argument is the number of bind parameters; release hands the statement back to
    // Room's pool, so it must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Throws IllegalArgumentException if the column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfIsDIY = _cursor.getColumnIndexOrThrow("isDIY");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final List<Shuiyin> _result = new ArrayList<Shuiyin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Shuiyin _item;
        _item = new Shuiyin();
        // getInt would return 0 for a NULL column, so the isNull check keeps NULL distinct from 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // No null check is needed here because getString already gives null for a NULL column.
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfIsDIY)) {
          _item.isDIY = null;
        } else {
          _item.isDIY = _cursor.getInt(_cursorIndexOfIsDIY);
        }
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _item.isFree = null;
        } else {
          _item.isFree = _cursor.getInt(_cursorIndexOfIsFree);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Shuiyin> querySystemWithCategory(String mCategory) {
    // If mCategory is null it binds NULL, and category = NULL never matches, so the result is an
    // empty list.
    final String _sql = "SELECT * FROM Shuiyin WHERE isDIY = 0 AND category = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mCategory);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfIsDIY = _cursor.getColumnIndexOrThrow("isDIY");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final List<Shuiyin> _result = new ArrayList<Shuiyin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Shuiyin _item;
        _item = new Shuiyin();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfIsDIY)) {
          _item.isDIY = null;
        } else {
          _item.isDIY = _cursor.getInt(_cursorIndexOfIsDIY);
        }
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _item.isFree = null;
        } else {
          _item.isFree = _cursor.getInt(_cursorIndexOfIsFree);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Shuiyin> queryDIYAll() {
    // Newest-first if ids grow over time: sorted by id descending, unlike the ascending system
    // queries.
    final String _sql = "SELECT * FROM Shuiyin WHERE isDIY = 1 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfIsDIY = _cursor.getColumnIndexOrThrow("isDIY");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final List<Shuiyin> _result = new ArrayList<Shuiyin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Shuiyin _item;
        _item = new Shuiyin();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfIsDIY)) {
          _item.isDIY = null;
        } else {
          _item.isDIY = _cursor.getInt(_cursorIndexOfIsDIY);
        }
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _item.isFree = null;
        } else {
          _item.isFree = _cursor.getInt(_cursorIndexOfIsFree);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> queryCategoryAll() {
    // Covers both system and DIY rows; with no ORDER BY the order is whatever SQLite returns, and
    // a NULL category comes back as a null entry.
    final String _sql = "SELECT DISTINCT category FROM Shuiyin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column, category.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Shuiyin queryById(int mId) {
    // Returns null when no row has this id.
    final String _sql = "SELECT * FROM Shuiyin WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mId);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfIsDIY = _cursor.getColumnIndexOrThrow("isDIY");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final Shuiyin _result;
      // Reads only the first row; id is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = new Shuiyin();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.category = _cursor.getString(_cursorIndexOfCategory);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfIsDIY)) {
          _result.isDIY = null;
        } else {
          _result.isDIY = _cursor.getInt(_cursorIndexOfIsDIY);
        }
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _result.isFree = null;
        } else {
          _result.isFree = _cursor.getInt(_cursorIndexOfIsFree);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
