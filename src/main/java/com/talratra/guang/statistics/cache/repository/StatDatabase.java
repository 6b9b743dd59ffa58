package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * Local Room cache of the statistics events; its implementation is StatDatabase_Impl.
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    // Version 1 here must match the version and the "stat-1" hash in StatDatabase_Impl; a change
    // to Stat needs all of them updated.
    public abstract StatDao statDao();
}
