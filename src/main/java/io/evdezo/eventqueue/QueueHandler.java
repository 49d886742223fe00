/*
 * Applies the outcome of a group's flush on that group's handler thread. Message 2 removes the
 * batch records from pending, deletes the cache rows of saved records, resets flushing and sends 1
 * to the flusher. Message 3 resets flushing and empties the batch but leaves pending untouched, so
 * those records are offered again on the next flush, and then sends -1. Other codes are ignored.
 */
package io.evdezo.eventqueue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.evdezo.core.logger.HSLLogger;

public final class QueueHandler extends Handler {
    public final EventGroup group;

    public QueueHandler(EventGroup eventGroup, Looper looper) {
        super(looper);
        group = eventGroup;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            int what = message.what;
            if (what != 2) {
                if (what == 3) {
                    group.flushing = 0;
                    if (group.batch != null) {
                        group.batch.clear();
                    }
                    EventManager.instance.flusher.getHandler().sendEmptyMessage(-1);
                }
            } else {
                if (group.batch != null) {
                    for (int i = 0; i < group.batch.size(); i++) {
                        EventRecord eventRecord = (EventRecord) group.batch.get(i);
                        // EventRecord does not override equals, so this removes the exact object
                        // that was placed in the batch.
                        group.pending.remove(eventRecord);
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
                    // flushing is reset here only when a batch exists, but message 1 is sent in
                    // either case.
                    group.flushing = 0;
                    group.batch.clear();
                }
                EventManager.instance.flusher.getHandler().sendEmptyMessage(1);
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }
}
