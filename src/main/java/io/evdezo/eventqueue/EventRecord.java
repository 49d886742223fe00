/*
 * Carries one queued event: an id summed from two clocks, its payload, a source label, a timestamp
 * and a state, where 1 means not yet cached and EventSaveTask sets 2 after saving.
 */
package io.evdezo.eventqueue;

import io.evdezo.payload.EventPayload;

public final class EventRecord {
    public long eventId;
    public Object payload;
    public String source;
    public long timestamp;
    public int state;

    public EventRecord() {
        this.eventId = System.currentTimeMillis() + System.nanoTime();
        this.state = 1;
    }

    public EventRecord(EventPayload eventPayload, long timestamp) {
        this.eventId = System.currentTimeMillis() + System.nanoTime();
        this.payload = eventPayload;
        this.source = "app_event";
        this.timestamp = timestamp;
        this.state = 1;
    }
}
