/*
 * Hands a ready MediaEntry to the Nudge stored as the pair's second value through onHtmlZipReady;
 * that value must be a Nudge.
 */
package io.evdezo.prompt;

import android.util.Pair;

import io.evdezo.button.Nudge;
import io.evdezo.media.MediaEntry;

public final class DispatchTask implements Runnable {
	public final Pair pair;
	public final MediaEntry item;

	public DispatchTask(Pair pair, MediaEntry item) {
		this.pair = pair;
		this.item = item;
	}

	@Override
	public final void run() {
		Nudge fragment = (Nudge) this.pair.second;
		fragment.onHtmlZipReady(this.item);
	}
}
