/*
 * Holds one queue of pending event records and picks the slice to hand to the uploader on each
 * flush. prepareBatch copies the due records into batch, stamps lastFlushTime and calls sendBatch,
 * or posts message 3 when nothing is due. QueueHandler later removes the uploaded records from
 * pending and resets flushing. Records in batch are the same objects as in pending, so pending
 * keeps them until that removal. trimPending limits the size of pending and deletes the cached
 * rows of the records it drops.
 */
package io.evdezo.eventqueue;

import android.os.HandlerThread;

import io.evdezo.core.base.utils.HSLInternalUtils;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.upload.EventUploader;

import java.util.ArrayList;

public final class EventGroup {
    public final EventUploader config;
    public final ArrayList pending;
    public long lastFlushTime;
    /**
     * 0 when idle and 1 while a flush is in flight; NetworkFlusher sets it to 1 and QueueHandler
     * sets it back to 0.
     */
    public int flushing;
    public final QueueHandler handler;
    public ArrayList batch = null;

    public EventGroup(EventUploader eventUploader) {
        this.config = eventUploader;
        this.pending = new ArrayList();
        this.flushing = 0;
        // Each group gets its own looper thread, so its flush messages are handled off the
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread("GroupHandler");
        handlerThread.setPriority(3);
        handlerThread.start();
        this.handler = new QueueHandler(this, handlerThread.getLooper());
    }

    public static void prepareBatch(EventGroup eventGroup, boolean force) {
        ArrayList batch;
        int size;
        long intFromSharedPreferences;
        long currentTimeMillis;
        EventUploader uploader = eventGroup.config;
        ArrayList pending = eventGroup.pending;
        uploader.getClass();
        // A forced flush takes every pending record, whatever its age.
        if (force) {
            ArrayList all = new ArrayList();
            size = pending == null ? 0 : pending.size();
            for (int i = 0; i < size; i++) {
                all.add(pending.get(i));
            }
            batch = all;
        } else {
            ArrayList due = new ArrayList();
            // Rounds now down to a 10-second boundary. At 1,234,567 ms this gives 1230 s, so a
            // record stamped 1,229,999 ms is due and one stamped 1,231,000 ms waits.
            long windowStart = ((System.currentTimeMillis() / 1000) / 10) * 10;
            size = pending == null ? 0 : pending.size();
            for (int i = 0; i < size; i++) {
                EventRecord eventRecord = (EventRecord) pending.get(i);
                if (eventRecord.timestamp <= 1000 * windowStart) {
                    due.add(eventRecord);
                }
            }
            intFromSharedPreferences = (long) HSLInternalUtils.getIntFromSharedPreferences(uploader.context, "ha_time");
            // A missing or non-positive interval falls back to 10 seconds.
            if (intFromSharedPreferences <= 0) {
                intFromSharedPreferences = 10;
            }
            currentTimeMillis = System.currentTimeMillis();
            // Seconds left until the next "ha_time" boundary.
            uploader.schedule.delaySeconds = ((((((currentTimeMillis / 1000) / intFromSharedPreferences) * intFromSharedPreferences) * 1000) + (intFromSharedPreferences * 1000)) - System.currentTimeMillis()) / 1000;
            batch = due;
        }
        eventGroup.batch = batch;
        // An empty batch still posts message 3, so the handler clears flushing and the group can
        // flush again.
        if (eventGroup.batch.size() == 0) {
            eventGroup.handler.sendEmptyMessage(3);
            return;
        }
        // Stamped before sending, so the elapsed-time checks elsewhere measure from the start of
        // this upload.
        eventGroup.lastFlushTime = System.currentTimeMillis();
        UploadSuccessCallback successCallback = new UploadSuccessCallback(eventGroup);
        UploadFailureCallback failureCallback = new UploadFailureCallback(eventGroup);
        try {
            eventGroup.config.sendBatch(eventGroup.batch, successCallback, failureCallback);
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }

    // Drops the oldest pending events once more than 100 are queued.
    public static void trimPending(EventGroup eventGroup) {
        int size = eventGroup.pending.size();
        eventGroup.config.getClass();
        // Each call removes five records from the front once the count is over 100, so 101 pending
        // becomes 96.
        if (size > 100) {
            size = eventGroup.pending.size();
            int count = 5;
            if (5 > size) {
                size = eventGroup.pending.size();
                eventGroup.config.getClass();
                count = size - 100;
            }
            for (int i = 0; i < count; i++) {
                EventRecord eventRecord = (EventRecord) eventGroup.pending.remove(0);
                // Only state 2 records have a cache row; unsaved records are just dropped.
                if (eventRecord.state == 2) {
                    try {
                        EventCacheStore cacheStore = EventManager.instance.getCacheStore();
                        long eventId = eventRecord.eventId;
                        cacheStore.helper.database.delete("cache", "eventId=?", new String[]{eventId + ""});
                    } catch (Throwable e) {
                        HSLLogger.printStackTrace(e);
                    }
                }
            }
        }
    }
}
