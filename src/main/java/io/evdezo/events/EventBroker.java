/*
 * Holds the state shared by publishers: one task handler for scheduling, and a map from each event
 * name to its list of registered handlers.
 */
package io.evdezo.events;

import io.evdezo.core.base.task.HSLTaskHandler;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventBroker {

	public final HSLTaskHandler taskHandler = new HSLTaskHandler();
	public final HashMap<String, ArrayList<EventHandler>> listeners = new HashMap<>();

	public EventBroker() {
	}
}
