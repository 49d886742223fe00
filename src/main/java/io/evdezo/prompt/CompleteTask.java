/*
 * Dismisses the Nudge held as the pair's second value, passing a null target and source with the
 * flag true.
 */
package io.evdezo.prompt;

import android.util.Pair;

import io.evdezo.button.Nudge;

public final class CompleteTask implements Runnable {
	public final Pair pair;

	public CompleteTask(Pair pair) {
		this.pair = pair;
	}

	@Override
	public final void run() {
		Nudge fragment = (Nudge) this.pair.second;
		fragment.dismissNudge(null, null, true);
	}
}
