// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: the database
// of its event cache (EventCacheStore), with the one "cache" table its callers write and delete.
package io.evdezo.eventqueue

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class CacheDbHelper(val store: EventCacheStore, context: Context) :
    SQLiteOpenHelper(context, "evdezo_event_cache.db", null, 1) {

    @JvmField
    val database: SQLiteDatabase = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "create table cache (eventId integer primary key, groupId text, data blob, expiry integer, " +
                "timestamp integer, data_source text)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
