/*
 * Delivers one event to one handler, reading the name and payload from the publisher that created
 * it.
 */
package io.evdezo.events;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;

public final class NonBlockingEventTask implements Runnable {

	public final NonBlockingEventPublisher event;
	public final EventHandler handler;

	public NonBlockingEventTask(NonBlockingEventPublisher event, EventHandler handler) {
		this.event = event;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// Anything the handler throws is caught and logged here, so it never propagates out of the
		// task; the boolean result is ignored.
		try {
			handler.handleEventData(event.eventName, event.payload);
		} catch (Throwable e) {
			HSLLogger.printStackTrace(
					e,
					"Something went wrong while handling non-blocking event "
							+ event.eventName, LogGroup.PT);
		}
	}
}
