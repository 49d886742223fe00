/*
 * Handles the clearing of every filter value. It stamps the shared last-change time and collects
 * every key stored in the "segment_map" preferences. It then notifies the segment manager and
 * re-evaluates journeys with that whole set. Any Throwable along the way is logged instead of
 * reaching the executing thread.
 */
package io.evdezo.nudge;

import android.content.Context;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.core.module.EventData;
import io.evdezo.events.EventType;
import io.evdezo.segments.HSLSegmentModule;
import io.evdezo.media.LastChangeTracker;

import java.util.Set;

/**
 * Task responsible for handling the scenario when all filters are cleared.
 */
public final class AllFiltersClearedTask implements Runnable {

    private final HSLSegmentModule module;
    private final EventType changeType;

    public AllFiltersClearedTask(HSLSegmentModule module, EventType changeType) {
        this.module = module;
        this.changeType = changeType;
    }

    @Override
    public void run() {
        try {
            LastChangeTracker.getInstance(module.context);
            // The static timestamp is written first and read back before notification, so the
            // EventData carries the moment the clear was handled.
            LastChangeTracker.lastChangeTime = System.currentTimeMillis();
            HSLLogger.d("Evdezo Segments: All filter values cleared event received", LogGroup.CS);
            SegmentManager segmentManager = SegmentManager.getInstance(module.context);
            SegmentMapStore.getInstance(segmentManager.appContext);
            Context segmentContext = segmentManager.context;
            // Every stored key is taken as the affected set, not just the keys tied to one
            // attribute.
            final Set<String> userIds = segmentContext.getSharedPreferences("segment_map", 0).getAll().keySet();
            SegmentManager segmentManager1 = SegmentManager.getInstance(module.context);
            LastChangeTracker.getInstance(module.context);
            long lastChangeTime = LastChangeTracker.lastChangeTime;
            // The attribute name in the EventData is null because no single attribute changed.
            segmentManager1.notifySegmentChange(userIds, new EventData(changeType, null, lastChangeTime));
            module.reEvaluateJourneys(userIds, true);
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }
}
