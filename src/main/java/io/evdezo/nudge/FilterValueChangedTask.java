package io.evdezo.nudge;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.core.module.EventData;
import io.evdezo.events.EventType;
import io.evdezo.segments.HSLSegmentModule;
import io.evdezo.media.LastChangeTracker;

import java.util.Set;

/**
 * Reacts to a change in one filter attribute. It records the change time in LastChangeTracker and
 * works out which stored segment keys are affected. It then notifies the segment manager with an
 * EventData carrying the change type, attribute name and time, and re-evaluates journeys for the
 * same set. Errors of any kind are logged and swallowed.
 */
public final class FilterValueChangedTask implements Runnable {

    private final HSLSegmentModule module;
    private final String attributeName;
    private final EventType changeType;

    public FilterValueChangedTask(HSLSegmentModule module, String attributeName, EventType changeType) {
        this.module = module;
        this.attributeName = attributeName;
        this.changeType = changeType;
    }

    @Override
    public void run() {
        try {
            LastChangeTracker.getInstance(module.context);
            LastChangeTracker.lastChangeTime = System.currentTimeMillis();
            HSLLogger.d("Evdezo Segments: Filter value changed for attribute " + attributeName, LogGroup.CS);
            SegmentManager segmentManager = SegmentManager.getInstance(module.context);
            final Set userIds;
            // A user-id change affects every key in the segment_map preferences; any other change
            // type narrows the set to the segments indexed under attributeName.
            if (changeType == EventType.USER_ID_CHANGED) {
                SegmentMapStore.getInstance(segmentManager.appContext);
                userIds = segmentManager.context.getSharedPreferences("segment_map", 0).getAll().keySet();
            } else {
                userIds = SegmentAttributeIndex.getSegmentsForAttribute(segmentManager.context, attributeName);
            }
            LastChangeTracker.getInstance(module.context);
            long lastChangeTime = LastChangeTracker.lastChangeTime;
            segmentManager.notifySegmentChange(userIds, new EventData(changeType, attributeName, lastChangeTime));
            // Journeys are re-evaluated after notification with the identical set, passing true as
            // the other segment tasks do.
            module.reEvaluateJourneys(userIds, true);
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }
}
