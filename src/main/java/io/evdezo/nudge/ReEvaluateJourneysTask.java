package io.evdezo.nudge;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.segments.HSLSegmentModule;

import java.util.Set;

/**
 * Re-evaluates journeys on the module for a given set, passing true as the second argument. A null
 * or empty set is skipped, and any Throwable is logged.
 */
public final class ReEvaluateJourneysTask implements Runnable {

    private final HSLSegmentModule module;
    private final Set filterSet;

    public ReEvaluateJourneysTask(HSLSegmentModule module, Set filterSet) {
        this.module = module;
        this.filterSet = filterSet;
    }

    @Override
    public void run() {
        try {
            if (filterSet != null && filterSet.size() > 0) {
                module.reEvaluateJourneys(filterSet, true);
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }

}
