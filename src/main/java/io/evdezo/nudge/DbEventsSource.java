package io.evdezo.nudge;

import android.content.Context;
import android.util.Pair;

import io.evdezo.core.base.HSLEventsSource;
import io.evdezo.core.criteria.node.ConditionNode;
import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.json.EventDatabaseManager;

import java.util.Set;

/**
 * Supplies stored events to the core criteria engine by forwarding both getEvents overloads to
 * EventDatabaseManager, whose query methods are static.
 */
public final class DbEventsSource extends HSLEventsSource {
    public DbEventsSource(Context context) {

        super(context);
    }

    @Override
    public final Pair getEvents(String attr1, String attr2, String eventName, long start, long end, ConditionNode conditionNode) {

        // The instance is fetched with the context of the EventDbManager singleton. Calling
        // getClass() on it raises NullPointerException if getInstance returned null, before any
        // query runs.
        EventDatabaseManager eventDatabaseManager = EventDatabaseManager.getInstance(EventDbManager.getInstance(context).context);
        eventDatabaseManager.getClass();
        // The two attribute strings are joined into one key, e.g. "ab" and "cd" become "abcd".
        return EventDatabaseManager.getEvents(attr1 + attr2, eventName, start, end, conditionNode);

    }

    @Override
    public final Pair getEvents(String attr1, String attr2, String eventName, long startEventIndex, long endEventIndex, ConditionNode eventAttributes, long select, Set sqliteSelectFrom, CoreJSONArray orderKeys) {

        EventDatabaseManager eventDatabaseManager = EventDatabaseManager.getInstance(EventDbManager.getInstance(context).context);
        eventDatabaseManager.getClass();
        return EventDatabaseManager.getEvents(attr1 + attr2, eventName, startEventIndex, endEventIndex, eventAttributes, select, sqliteSelectFrom, orderKeys);

    }
}
