/*
 * Runnable that passes a stored dismiss-all flag to the presenter's dismissPrompts, so the
 * dismissal can be posted to a Handler and run later.
 */
package io.evdezo.prompt;

import io.evdezo.core.logger.HSLLogger;

public final class DismissAllPromptsTask implements Runnable {
    public final NudgePresenter presenter;
    public final boolean dismissAll;

    public DismissAllPromptsTask(NudgePresenter presenter, boolean dismissAll) {
        this.presenter = presenter;
        this.dismissAll = dismissAll;
    }

    @Override
    public final void run() {
        // Any exception from the presenter is logged and swallowed, so it never escapes run.
        try {
            this.presenter.dismissPrompts(this.dismissAll);
        } catch (Exception e) {
            HSLLogger.d("Exception in dismissAllPrompts Handler " + e);
        }
    }
}
