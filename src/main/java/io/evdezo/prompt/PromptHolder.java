/*
 * Holds a fixed reference to a NudgeDisplayManager, which the sheet reads when it is cancelled.
 */
package io.evdezo.prompt;

public final class PromptHolder {
	public final NudgeDisplayManager prompt;

	public PromptHolder(NudgeDisplayManager prompt) {
		this.prompt = prompt;
	}
}
