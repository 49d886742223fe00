package io.evdezo.nudge;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.segments.HSLSegmentModule;

/**
 * Runs the retention cleanup of the event table through the EventDbManager singleton for the
 * module's context. Any Throwable is logged so a failed delete does not reach the executing
 * thread.
 */
public final class ExpiredEventCleanupTask implements Runnable {

    private final HSLSegmentModule module;

    public ExpiredEventCleanupTask(HSLSegmentModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        try {
            EventDbManager eventDbHelper = EventDbManager.getInstance(module.context);
            eventDbHelper.deleteExpiredEvents();
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }

}
