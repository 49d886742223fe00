/*
 * Writes serialized events into the SQLite "cache" table through one insert statement, which is
 * compiled once per store and rebound on every save; the database comes from the CacheDbHelper
 * that the constructor builds.
 */
package io.evdezo.eventqueue;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import io.evdezo.core.logger.HSLLogger;

public final class EventCacheStore {
    public final CacheDbHelper helper;
    public final SQLiteStatement insertStatement;

    public EventCacheStore(Context context) {
        helper = new CacheDbHelper(this, context);
        insertStatement = helper.database.compileStatement(
                "insert into cache (eventId, groupId, data, expiry, timestamp, data_source) values (?, ?, ?, ?, ?, ?)");
    }

    /**
     * Synchronized because every caller shares the single compiled statement. Any failure is
     * logged and swallowed, so callers cannot tell whether the row was written.
     */
    public final synchronized void saveEvent(long eventId, byte[] data, String source, long timestamp) {
        try {
            insertStatement.bindLong(1, eventId);
            insertStatement.bindString(2, "eventtrackerujm");
            insertStatement.bindBlob(3, data);
            insertStatement.bindLong(4, 0);
            insertStatement.bindLong(5, timestamp);
            // A null source is bound as SQL NULL, so a source bound by an earlier call does not
            // stay in that slot.
            if (source != null) {
                insertStatement.bindString(6, source);
            } else {
                insertStatement.bindNull(6);
            }
            insertStatement.executeInsert();
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }
}
