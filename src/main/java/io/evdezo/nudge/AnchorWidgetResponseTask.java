/*
 * Applies an anchor-visibility reply to the display manager's queue of pending nudges. The reply
 * map's "promptId" selects a pending Nudge2, and its "visibility" string decides the outcome. The
 * nudge is either dropped with a not-shown report or shown with the anchor data applied. Nothing
 * happens without a display manager, and an empty reply or an empty queue is logged and ignored.
 */
package io.evdezo.nudge;

import io.evdezo.button.Nudge2;
import io.evdezo.button.NudgeNotShownReason;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.core.utils.HSLUtils;
import io.evdezo.prompt.NudgeDisplayManager;
import io.evdezo.segments.HSLSegmentModule;

import java.util.Iterator;
import java.util.Map;

/**
 * AnchorResponse response handler
 */
public final class AnchorWidgetResponseTask implements java.lang.Runnable {
    private final HSLSegmentModule module;
    private final Object response;
    public AnchorWidgetResponseTask(HSLSegmentModule module, Object response) {
        this.module = module;
        this.response = response;
    }

    @Override
    public void run() {
        NudgeManager nudgeManager = module.promptDataProvider;
        Map response = (Map) this.response;
        NudgeDisplayManager displayManager = nudgeManager.nudgeDisplayManager;
        if (displayManager != null) {
            try {
                if (HSLUtils.isNullOrEmpty(response) || HSLUtils.isNullOrEmpty(displayManager.pendingNudges)) {
                    HSLLogger.d("ANCHOR_WIDGET_RESPONSE event ignored by NonPersistentNudgeHandler for " + response);
                    return;
                }
                // An explicit iterator is used so a rejected nudge can be removed in place without
                // a ConcurrentModificationException.
                Iterator iterator = displayManager.pendingNudges.iterator();
                while (iterator.hasNext()) {
                    Nudge2 nudge = (Nudge2) iterator.next();
                    if (nudge.promptId.equals(response.get("promptId"))) {
                        // Visibility is compared as a string. A value other than "true" or "false"
                        // matches neither branch, and the scan goes on to later nudges.
                        if ("false".equals(response.get("visibility"))) {
                            String message = "Nudge " + nudge.promptId + " not created. Anchor point is not visible.";
                            LogGroup group = LogGroup.PT;
                            HSLLogger.d(message, group);
                            HSLLogger.w("Nudge Not Shown Reason:-> Anchor View visibility: "
                                    + (String) response.get("visibility"), group);
                            NudgeNotShownReason notShownReason = new NudgeNotShownReason();
                            notShownReason.reason = "anchor_view_visibility_" + (String) response.get("visibility");
                            // Here the reason reads "anchor_view_visibility_false", and it is
                            // reported with code 9 under the reply's promptId.
                            notShownReason.code = 9;
                            displayManager.reportNotShown((String) response.get("promptId"), notShownReason);
                            iterator.remove();
                            // After the rejected nudge leaves the queue, the remaining pending
                            // nudges are processed and the task returns without scanning further.
                            displayManager.processPendingNudges();
                            return;
                        }
                        if ("true".equals(response.get("visibility"))) {
                            displayManager.applyAnchorData(nudge, response);
                            displayManager.showNudge(nudge);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                HSLLogger.e("Error in onAnchorWidgetResponse: " + e.getMessage());
            }
        }
    }
}
