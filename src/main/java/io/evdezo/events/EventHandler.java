/*
 * Receives an event name with its payload; NonBlockingEventTask calls handleEventData.
 */
package io.evdezo.events;

public interface EventHandler {

    public boolean handleEventData(String eventName, Object obj);

    public Object returnEventData(String eventName, Object obj);

}
