/*
 * Stores, reads, counts and deletes Stat rows through a Room database, and implements StatDao.
 * Each write runs inside its own database transaction. The insert SQL and the two fixed delete
 * statements are compiled once and reused. Queries and id or key deletes are built on each call.
 * bindStat maps the seven Stat fields to positional parameters, and getAllStats maps columns back
 * into Stat objects in the same field order. Every method records its start time and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Room-style DAO for cached statistics events; SQL text and column names are decoded at runtime.
@SuppressWarnings("unchecked")
public final class StatRoomDao implements StatDao {
  /**
   * Every query, compiled statement and transaction in this class goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Room compiles the insert SQL returned by createQuery once and binds each Stat through bindStat
   * for insert and insertAll.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Shared statements are reused across calls, so each acquire must be matched by a release in a
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  public StatRoomDao(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created as a raw type, which is why bind receives Object and casts it to
    // Stat, and why the class suppresses unchecked warnings.
    this.__insertionAdapterOfStat = new EntityInsertionAdapter(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, Object valueObj) {
        long start = System.currentTimeMillis();
        final Stat value = (Stat)valueObj;
        // Binding is delegated so the parameter order is defined in one place, bindStat.
        StatRoomDao.this.bindStat(statement, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
      }
    };
    // This statement is handed out by deleteAll.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        // The result of this decode is discarded, and only the next decode's string becomes the
        // query.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520032L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s1;
      }
    };
    // This statement is handed out by deleteOld.
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520033L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s1;
      }
    };
  }

  /**
   * Parameter indices 1 to 7 must follow the placeholder order of the insert SQL. Null strings are
   * bound as SQL NULL, and booleans as 1 or 0. For example, uploadEnable true and uploadSuccess
   * false bind 1 at index 6 and 0 at index 7.
   */
  private void bindStat(SupportSQLiteStatement stmt, Stat value) {
    long start = System.currentTimeMillis();
    stmt.bindLong(1, value.id);
    if (value.sessionId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.sessionId);
    }
    if (value.eventName == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.eventName);
    }
    if (value.content == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.content);
    }
    stmt.bindLong(5, value.statCacheTime);
    final int _tmp;
    _tmp = value.uploadEnable ? 1 : 0;
    stmt.bindLong(6, _tmp);
    final int _tmp_1;
    _tmp_1 = value.uploadSuccess ? 1 : 0;
    stmt.bindLong(7, _tmp_1);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1709535520032L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The returned list is the shared immutable empty list, so adding to it throws
   * UnsupportedOperationException.
   */
  public static List<Class<?>> getEmptyClassList() {
    long start = System.currentTimeMillis();
    List emptyList = Collections.emptyList();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1709535520033L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return emptyList;
  }

  @Override
  public List<Stat> getAllStats() {
    long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    // The query is acquired from Room's pool with zero bind arguments, and it must be released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    // Throws if a suspending transaction is active, before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop. If any name is missing from
      // the result set, getColumnIndexOrThrow throws and no rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The list is sized from the row count, so a result with no rows gives an empty list, not
      // null.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Nullable text columns are checked first, so a SQL NULL becomes a null field.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any non-zero stored value reads as true. For example, 0 becomes false, and 1 or 2 become
        // true.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520033L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteAll() {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is back in the shared slot for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This is reached only if the delete did not throw. Otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520033L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByIds(List<String> ids) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call because the placeholder count follows the list size. For
    // example, three ids give "?,?,?" between the decoded prefix and suffix. An empty list gives
    // no placeholders.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call, and no release step follows.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite parameters are 1-based, so the first id binds at index 1 and each later one at the
    // next index, in list order. Null elements bind as NULL.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520033L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insertAll(List<Stat> stats) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so if any row fails, none of the rows are
    // kept.
    __db.beginTransaction();
    try {
      // The adapter binds each element in list order using bindStat.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520033L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public int count() {
    long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    // The earlier decode's result is discarded, and only this string is used as the count query.
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read from the first column of the first row. A cursor with no rows yields 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520033L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByKeys(List<String> keys) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520033L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insert(Stat stat) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row is inserted in its own transaction, with the same rollback rule as insertAll.
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520033L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteOld() {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // No parameters are bound here, so which rows count as old is fixed entirely by the statement
    // text from createQuery.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOld.release(_stmt);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520033L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
