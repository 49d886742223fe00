/*
 * Runs once for each published event. It looks up the handlers registered under the event name and
 * schedules one NonBlockingEventTask per handler on the broker's task handler, so handlers run
 * apart from the publisher.
 */
package io.evdezo.events;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;

import java.util.ArrayList;

public final class NonBlockingEventPublisher implements Runnable {

	public final EventBroker broker;
	public final String eventName;
	public final Object payload;

	public NonBlockingEventPublisher(EventBroker broker, String eventName,
			Object payload) {
		this.broker = broker;
		this.eventName = eventName;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// An event name with no registered listeners gives null, and nothing is scheduled.
		ArrayList<EventHandler> handlers = broker.listeners.get(eventName);
		if (handlers != null) {
			for (int i = 0; i < handlers.size(); i++) {
				try {
					EventHandler handler = handlers.get(i);
					broker.taskHandler.schedule(new NonBlockingEventTask(this,
							handler));
				} catch (Throwable e) {
					HSLLogger.e("Something went wrong in publishing event");
					HSLLogger.printStackTrace(
							e,
							"Something went wrong while publishing non-blocking event: "
									+ eventName, LogGroup.PT);
					// A scheduling failure ends the loop, so handlers after the failing one get no
					// task for this event.
					break;
				}
			}
		}
	}
}
