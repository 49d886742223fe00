package io.evdezo.nudge;

import io.evdezo.prompt.NudgeDisplayManager;
import io.evdezo.segments.HSLSegmentModule;

import java.util.Map;

/**
 * Forwards a status-message payload, cast to Map, to the nudge display manager reached through the
 * module's prompt data provider.
 */
public final class NudgeStatusTask implements java.lang.Runnable {
    private final HSLSegmentModule module;
    private final Object data;

    public NudgeStatusTask(HSLSegmentModule module, Object data) {
        this.module = module;
        this.data = data;
    }

    @Override
    public void run() {
        NudgeManager nudgeManager = module.promptDataProvider;
        Map data = (Map) this.data;
        NudgeDisplayManager displayManager = nudgeManager.nudgeDisplayManager;
        // Without a display manager the message is dropped, and nothing is queued for later.
        if (displayManager != null) {
            displayManager.onStatusMessage(data);
        }
    }
}
