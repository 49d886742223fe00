/*
 * Applies background image paths to whichever Nudge is active when the task runs. The active
 * prompt is read at run time, not when the task is built, so nothing happens if none is active,
 * and exceptions are only logged.
 */
package io.evdezo.prompt;

import android.util.Pair;

import io.evdezo.button.Nudge;
import io.evdezo.core.logger.HSLLogger;

public final class ShowChoicesTask implements Runnable {
    public final NudgeDisplayManager owner;
    public final String[] imagePaths;

    public ShowChoicesTask(NudgeDisplayManager owner, String[] imagePaths) {
        this.owner = owner;
        this.imagePaths = imagePaths;
    }

    @Override
    public final void run() {
        try {
            Pair activePrompt = owner.activePrompt;
            if (activePrompt != null) {
                Nudge nudge = (Nudge) activePrompt.second;
                nudge.setBackgroundImage(imagePaths);
            }

        } catch (Exception exception) {
            HSLLogger.d("Exception in triggerPrompt Handler " + exception);
        }
    }
}
