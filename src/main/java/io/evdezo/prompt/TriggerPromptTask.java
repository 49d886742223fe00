/*
 * Runnable wrapper that calls the manager's triggerPromptOnMain and logs any Exception it throws
 * instead of passing it on.
 */
package io.evdezo.prompt;

import io.evdezo.core.logger.HSLLogger;

public final class TriggerPromptTask implements Runnable {
	public final NudgeDisplayManager prompt;

	public TriggerPromptTask(NudgeDisplayManager prompt) {
		this.prompt = prompt;
	}

	@Override
	public final void run() {
		try {
			this.prompt.triggerPromptOnMain();
		} catch (Exception e) {
			HSLLogger.d("Exception in triggerPrompt Handler " + e);
		}
	}
}
