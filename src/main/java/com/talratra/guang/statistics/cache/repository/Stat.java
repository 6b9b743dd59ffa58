package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached statistics event (a row of the local Room cache, see StatDatabase).
 */
@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    /**
     * Booleans are stored as INTEGER NOT NULL columns.
     */
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        // content is not included.
        return "Stat{" + id + ", " + sessionId + ", " + eventName + ", " + statCacheTime + "}";
    }
}
