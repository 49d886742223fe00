/*
 * Resumes showing a Nudge once its display delay has passed: it zeroes the blueprint's delay,
 * since that has now elapsed, then asks the manager to show the fragment. Any Throwable, errors
 * included, is logged rather than thrown.
 */
package io.evdezo.prompt;

import io.evdezo.button.Nudge;
import io.evdezo.core.logger.HSLLogger;

public final class DelayedDisplayTask implements Runnable {
    public final NudgeDisplayManager owner;
    public final Nudge fragment;

    public DelayedDisplayTask(NudgeDisplayManager owner, Nudge fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            HSLLogger.d("Delay completed for " + fragment.promptId);
            fragment.blueprint.delay = 0L;
            owner.showNudge(fragment, true);
        } catch (Throwable exception) {
            HSLLogger.printStackTraceMin(exception, "Error in triggerPromptOnMain->delayFragmentDisplay->processPromptPostDelay");
        }
    }
}
