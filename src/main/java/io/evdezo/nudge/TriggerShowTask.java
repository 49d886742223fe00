package io.evdezo.nudge;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.core.module.IMessageBroker;
import io.evdezo.tracking.TrackedEvent;

/**
 * Defers NudgeManager.createAndShowTrigger for one tracked event to whatever executor runs it,
 * using the manager, broker and event captured at construction. Exceptions are logged under the PT
 * log group, while Errors still propagate.
 */
public final class TriggerShowTask implements Runnable {

    private final NudgeManager segmentService;
    private final TrackedEvent event;
    private final IMessageBroker messageBroker;

    public TriggerShowTask(NudgeManager service, IMessageBroker messageBroker, TrackedEvent event) {
        this.segmentService = service;
        this.messageBroker = messageBroker;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            NudgeManager.createAndShowTrigger(segmentService, messageBroker, event);
        } catch (Exception e) {
            HSLLogger.printStackTrace(e, "Exception in createAndShowTrigger Handler ", LogGroup.PT);
        }
    }
}
