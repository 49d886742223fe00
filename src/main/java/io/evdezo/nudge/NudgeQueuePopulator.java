/*
 * Runnable that sorts a list of nudges into the display manager's pending list or the scheduler's
 * queue, tells the manager once all are queued, then starts display. The display manager shows its
 * next nudge only if no nudge or overlay is active, and scheduler work is kept on the main thread.
 */
package io.evdezo.nudge;

import android.os.Handler;
import android.os.Looper;

import io.evdezo.button.Nudge2;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.prompt.NudgeDisplayManager;
import io.evdezo.prompt.NudgeScheduler;
import io.evdezo.prompt.NudgeShowTask;

import java.util.ArrayList;

public final class NudgeQueuePopulator implements Runnable {

    public final ArrayList nudges;
    public final NudgeManager manager;

    public NudgeQueuePopulator(NudgeManager manager, ArrayList nudgeArrayList) {
        this.nudges = nudgeArrayList;
        this.manager = manager;
    }

    @Override
    public final void run() {
        HSLLogger.d("Populating nudge queues");
        // Size is read once, so entries appended during the loop are not visited.
        int size = nudges.size();
        int i = 0;
        while (i < size) {
            Object item = nudges.get(i);
            i++;
            Nudge2 nudge = (Nudge2) item;
            // Null entries are skipped and queued nowhere.
            if (nudge == null) {
                continue;
            }
            // Nudges of type 2 go to the display manager's queue, all others to the scheduler's.
            if (nudge.nudgeConfig.type == 2) {
                manager.displayManager.pendingNudges.add(nudge);
                continue;
            }
            manager.scheduler.nudgeQueue.add(nudge);
        }
        manager.onQueuesPopulated();

        HSLLogger.d("Showing nudges on main.");
        NudgeDisplayManager displayManager = manager.displayManager;
        if (displayManager.activeNudge == null && displayManager.activeOverlay == null) {
            displayManager.showNextNudge();
        } else {
            HSLLogger.d("return: Another nudge is active", LogGroup.PT);
        }
        NudgeScheduler scheduler = manager.scheduler;
        // On the main thread the scheduler shows nudges at once; from any other thread a
        // NudgeShowTask is posted to the main looper instead.
        if (Looper.myLooper() == scheduler.context.getMainLooper()) {
            scheduler.showNudges();
            return;
        }
        new Handler(scheduler.context.getMainLooper()).post(new NudgeShowTask(scheduler));
    }
}
