/*
 * Adds one record to a group's pending queue, then checks whether the group is due to flush. A
 * state 1 record is first written to the cache table, and only after that step completes is it
 * marked state 2 and appended. Records in any other state are appended without being written. In
 * most paths the closing time check can then post message 0 to the manager's notification handler.
 */
package io.evdezo.eventqueue;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.payload.EventPayload;
import io.evdezo.upload.EventUploader;
import io.evdezo.upload.SdkCore;

public final class EventSaveTask implements Runnable {
    public final EventGroup group;
    public final EventRecord record;

    public EventSaveTask(EventGroup group, EventRecord record) {
        this.group = group;
        this.record = record;
    }

    @Override
    public final void run() {
        try {
            saving:
            {
                if (this.record.state == 1) {
                    this.group.config.getClass();
                    EventUploader uploader = this.group.config;
                    EventRecord eventRecord = this.record;
                    uploader.getClass();
                    try {
                        SdkCore core = uploader.core;
                        // A payload that is not an EventPayload throws here. The catch nulls the
                        // record, and run returns before the record is queued or the flush check
                        // runs.
                        eventRecord.payload = (EventPayload) eventRecord.payload;
                        EventManager eventManager = core.eventManager;
                        if (eventManager != null) {
                            eventManager.flusher.getHandler().sendEmptyMessage(-2);
                        }
                    } catch (Throwable e) {
                        HSLLogger.printStackTrace(e);
                        eventRecord = null;
                    }
                    if (eventRecord == null) {
                        return;
                    }
                    EventGroup group = this.group;
                    try {
                        EventCacheStore cacheStore = EventManager.instance.getCacheStore();
                        long eventId = eventRecord.eventId;
                        group.config.getClass();
                        // If getting the store or serializing throws, the labeled block is left
                        // early: the record is not queued, but the flush check below still runs.
                        // Errors inside saveEvent are swallowed there and do not reach this catch.
                        cacheStore.saveEvent(eventId, EventUploader.serialize(eventRecord.payload), eventRecord.source, eventRecord.timestamp);
                    } catch (Throwable e) {
                        HSLLogger.printStackTrace(e);
                        break saving;
                    }
                    // Trimming before the add means this path grows pending to at most 101
                    // entries.
                    EventGroup.trimPending(this.group);
                    eventRecord.state = 2;
                    this.group.pending.add(eventRecord);
                } else {
                    EventGroup.trimPending(this.group);
                    this.group.pending.add(this.record);
                }
            }
            EventGroup group = this.group;
            FlushSchedule schedule = group.config.schedule;
            schedule.getClass();
            if (group.flushing == 0) {
                long elapsed = System.currentTimeMillis() - group.lastFlushTime;
                long interval = schedule.delaySeconds;
                // A zero delay is read as 10 seconds. With delaySeconds 25 and the last flush 30 s
                // ago, 30,000 > 25,000 ms, so message 0 is posted if anything is pending.
                if (elapsed > (interval == 0L ? 10L : interval) * 1000L && group.pending.size() > 0) {
                    EventManager.instance.flusher.getHandler().sendEmptyMessage(0);
                }
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }
}
