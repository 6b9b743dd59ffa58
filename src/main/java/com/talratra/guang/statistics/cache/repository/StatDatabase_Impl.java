/*
 * Supplies Room with the open helper, invalidation tracker and DAO for the single stat table.
 * createOpenHelper builds a delegate that creates the stat table and Room's master table with
 * identity hash "stat-1". On open, the delegate checks that the table has seven columns and hands
 * the database to the invalidation tracker. The configured helper factory then wraps it all.
 * statDao lazily creates one StatRoomDao under a lock and returns that same instance afterward.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StatDao;
import unnamed.StatRoomDao;

/**
 * The database class that Room.databaseBuilder looks up by name (StatDatabase + "_Impl"); its DAO is the
 * hand-written StatRoomDao.
 */
public final class StatDatabase_Impl extends StatDatabase {
    private static final String TABLE = "stat";

    /**
     * volatile so that the unlocked first check in statDao sees a fully built DAO published by
     * another thread.
     */
    private volatile StatDao _statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Columns mirror the Stat fields: int and long become INTEGER, and the booleans
                // are stored as INTEGER NOT NULL holding 0 or 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, "
                        + "`eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, "
                        + "`uploadSuccess` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must match the identity hash passed to RoomOpenHelper below, which Room compares
                // on every open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'stat-1')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only the stat table is dropped; the master table stays.
                db.execSQL("DROP TABLE IF EXISTS `stat`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Gives RoomDatabase the opened database and starts change tracking before any
                // query runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                TableInfo found = TableInfo.read(db, TABLE);
                // Only the column count is checked; for example, a table missing uploadSuccess has
                // six columns and fails, and the read table info goes into the message.
                boolean valid = found.columns.size() == 7;
                return new RoomOpenHelper.ValidationResult(valid, valid ? null : "stat: " + found);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, "stat-1", "stat-1");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Room requires this off the main thread. The delete runs in a transaction; afterward a
        // full WAL checkpoint and VACUUM shrink the file, and VACUUM runs only when no outer
        // transaction is open, since SQLite cannot vacuum inside one.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `stat`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(StatDao.class, StatRoomDao.getEmptyClassList());
        return result;
    }

    @Override
    public StatDao statDao() {
        if (_statDao != null) {
            return _statDao;
        }
        // Double-checked locking: only the first callers take the lock, and exactly one
        // StatRoomDao is ever created.
        synchronized (this) {
            if (_statDao == null) {
                _statDao = new StatRoomDao(this);
            }
            return _statDao;
        }
    }
}
