/*
 * Manages the local event table. It builds TrackedEvent objects from raw property maps as typed,
 * flattened JSON and caches the latest event per name-and-type pair. It deletes rows older than a
 * configured retention window or tied to attributes dropped from the manifest. It also rewrites
 * the user-id column of rows tagged with the current filter GUID. The work goes through
 * EventDatabaseManager, EventDbHelper and QueryBuilder, using the context held by the singleton
 * from getInstance.
 */
package io.evdezo.nudge;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.core.criteria.datatype.DataType;
import io.evdezo.core.filters.HSLFiltersInternal;
import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.utils.HSLUtils;
import io.evdezo.json.Column;
import io.evdezo.json.EventDatabaseManager;
import io.evdezo.json.EventDbHelper;
import io.evdezo.json.EventTableColumns;
import io.evdezo.json.JsonFlattener;
import io.evdezo.json.QueryBuilder;
import io.evdezo.tracking.TrackedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventDbManager {

    /**
     * Set lazily by getInstance, so the first caller's context is the one all later callers share.
     */
    public static EventDbManager instance;
    public final Context context;

    public TrackedEvent currentEvent;
    public final JsonFlattener jsonHelper;
    /**
     * Holds the latest event per key, where the key is the event name followed by the type, e.g.
     * "open" and "app" give "openapp". A later createEvent with the same pair replaces the entry.
     */
    public HashMap eventsByKey = new HashMap();

    public EventDbManager(Context context) {
        jsonHelper = new JsonFlattener();
        this.context = context;
    }

    /**
     * Returns the shared instance, creating it on the first call; the context passed on later
     * calls is ignored.
     */
    public static EventDbManager getInstance(Context context) {
        if (null == instance) {
            instance = new EventDbManager(context);
        }
        return instance;
    }

    public void deleteExpiredEvents() {
        EventDatabaseManager eventDatabaseManager = EventDatabaseManager.getInstance(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("eventIpaSharedPref", 0);
        int defaultDuration = 7;
        // Retention length in days, read from the "eventIpaSharedPref" preferences and falling
        // back to 7 when the key is absent.
        int durationDays = sharedPreferences.getInt("duration_days", defaultDuration);
        eventDatabaseManager.getClass();
        // The long literals make the multiplication run in long. 7 days is 604,800,000 ms, while
        // 30 days is 2,592,000,000 ms, which would overflow an int.
        long targetTimestamp = System.currentTimeMillis() - (durationDays * 24L * 60L * 60L * 1000L);

        // Rows whose time column is strictly earlier than the cutoff are deleted; the cutoff is a
        // plain number written straight into the clause.
        String whereClause = EventTableColumns.timeColumn.name + " < " + targetTimestamp;
        int rowsDeleted = EventDbHelper.getInstance().delete(whereClause);
        HSLLogger.d(rowsDeleted + " rows deleted");
    }

    /**
     * Deletes event rows for attributes that were saved by the previous call but are absent from
     * the given manifest set, then logs the deleted row count.
     */
    public void deleteRemovedAttributes(HashSet manifestAttributes) {
        final String IN_CLAUSE_OPEN = "(";
        final String IN_CLAUSE_CLOSE = ")";
        final String JSON_QUOTE = "\"";

        ArrayList oldAttributes = AttributeListStore.getSavedAttributes(context);
        HashSet<String> deletedAttributes = new HashSet<>();

        // Removed attributes are those in the saved list that the manifest lacks; duplicates in
        // the saved list collapse in the HashSet.
        if (!oldAttributes.isEmpty()) {
            for (int i = 0, size = oldAttributes.size(); i < size; i++) {
                String attr = (String) oldAttributes.get(i);
                if (!manifestAttributes.contains(attr)) {
                    deletedAttributes.add(attr);
                }
            }
        }

        // The manifest replaces the stored list before the delete runs, so the next call compares
        // against this manifest.
        AttributeListStore.saveAttributes(context, manifestAttributes);

        EventDatabaseManager eventDatabaseManager = EventDatabaseManager.getInstance(context);
        eventDatabaseManager.getClass();

        StringBuilder output = new StringBuilder();

        HashSet deletedAttrsCommaSeparatedSet = new HashSet();

        for (String deletedAttr : deletedAttributes) {
            if (HSLUtils.isValueSet(deletedAttr)) {
                int attrLength = deletedAttr.length();
                // values already wrapped in quotes are left out
                if (attrLength >= 2
                        && deletedAttr.charAt(0) == JSON_QUOTE.charAt(0)
                        && deletedAttr.charAt(attrLength - 1) == JSON_QUOTE.charAt(0)
                ) {
                    continue;
                }
                // embedded double quotes are doubled so the value cannot break out of the quoted literal
                deletedAttrsCommaSeparatedSet.add(JSON_QUOTE + deletedAttr.replace(JSON_QUOTE, JSON_QUOTE + JSON_QUOTE) + JSON_QUOTE);
            }
        }

        // HashSet.toString yields "[a, b]", and swapping the brackets makes it a SQL list. One
        // removed attribute x gives ("x"), so the clause reads attribute-column IN ("x"). With
        // nothing removed the list is "()".
        String deletedAttrsCommaSeparated = deletedAttrsCommaSeparatedSet
                .toString()
                .replace("[", IN_CLAUSE_OPEN)
                .replace("]", IN_CLAUSE_CLOSE);

        final Column key = EventTableColumns.attributeColumn;
        String whereClause = key.name +
                " IN " +
                deletedAttrsCommaSeparated;

        int count = EventDbHelper.getInstance().delete(whereClause);
        output.append(count).append(" rows deleted");
        HSLLogger.d(output.toString());
    }

    /**
     * Builds a TrackedEvent from the name, type and time strings plus a property map, stamps it
     * with the current time and caches it in eventsByKey. Each property is classified by its
     * runtime type and turned into a string. It is then stored under its key, merged into the
     * result through JsonFlattener, or dropped.
     */
    public TrackedEvent createEvent(
            final String eventName,
            final String eventType,
            String eventTime,
            HashMap eventData
    ) throws CoreJSONException {

        long createdAt = System.currentTimeMillis();

        TrackedEvent event;

        CoreJSONObject json;

        String stringValue;
        JSONObject jsonObj;
        JSONArray jsonArr;
        DataType param_type;

        // A null or empty map yields an event with an empty JSON object.
        if (eventData == null || eventData.isEmpty()) {
            json = new CoreJSONObject();
        } else {
            json = new CoreJSONObject();
            Set keys = eventData.keySet();
            ArrayList<String> propertyKeys = new ArrayList<String>(keys);
            for (int keyCounter = 0, keySize = propertyKeys.size(); keyCounter < keySize; keyCounter++) {

                final String propertyKey = propertyKeys.get(keyCounter);
                Object propertyValue = eventData.get(propertyKey);

                // Reset for each property. It stays other only when no branch below matches, and
                // such values are skipped when the JSON is filled.
                param_type = DataType.other;

                EventDatabaseManager eventDatabaseManager = EventDatabaseManager.getInstance(context);
                eventDatabaseManager.getClass();

                // A null value is treated as a string and still reaches json.put with a null
                // value.
                if (propertyValue == null) {
                    param_type = DataType.string;
                    stringValue = null;
                } else if (
                        propertyValue instanceof Boolean
                ) {
                    param_type = DataType.bool;
                    stringValue = String.valueOf(propertyValue);
                } else if (
                        propertyValue instanceof Number
                ) {
                    param_type = DataType.number;
                    stringValue = String.valueOf(propertyValue);
                } else if (
                        propertyValue instanceof Character
                ) {
                    param_type = DataType.string;
                    stringValue = String.valueOf(propertyValue);
                } else if (
                        propertyValue instanceof String
                ) {
                    param_type = DataType.string;
                    stringValue = String.valueOf(propertyValue);
                } else if (
                        propertyValue instanceof byte[]
                ) {
                    // Primitive and boxed arrays take their Arrays.toString form, e.g. int[]{1, 2}
                    // gives "[1, 2]", and are stored as text with type array.
                    stringValue = Arrays.toString((byte[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof short[]
                ) {
                    stringValue = Arrays.toString((short[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof int[]
                ) {
                    stringValue = Arrays.toString((int[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof long[]
                ) {
                    stringValue = Arrays.toString((long[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof float[]
                ) {
                    stringValue = Arrays.toString((float[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof double[]
                ) {
                    stringValue = Arrays.toString((double[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof boolean[]
                ) {
                    stringValue = Arrays.toString((boolean[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof char[]
                ) {
                    stringValue = Arrays.toString((char[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof Number[]
                ) {
                    stringValue = Arrays.toString((Number[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof Character[]
                ) {
                    stringValue = Arrays.toString((Character[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof String[]
                ) {
                    stringValue = Arrays.toString((String[]) propertyValue);
                    param_type = DataType.array;
                } else if (
                        propertyValue instanceof List
                ) {
                    // A List is stored through String.valueOf, so each element's own toString
                    // output appears inside the brackets.
                    param_type = DataType.array;
                    stringValue = String.valueOf(propertyValue);
                } else if (
                        propertyValue instanceof JSONObject
                ) {
                    jsonObj = (JSONObject) propertyValue;
                    param_type = DataType.json;
                    // JSON objects and arrays are serialized here and parsed again below, so the
                    // flattener receives a freshly parsed copy.
                    stringValue = jsonObj.toString();
                } else if (
                        propertyValue instanceof JSONArray
                ) {
                    jsonArr = (JSONArray) propertyValue;
                    param_type = DataType.json_array;
                    stringValue = jsonArr.toString();
                } else {
                    stringValue = "";
                }
                // A failure on one property, such as a parse or put error, is logged and only that
                // property is lost; the loop continues with the next key.
                try {
                    if (param_type == DataType.json) {
                        JsonFlattener jsonFlattener = jsonHelper;
                        JSONObject propertyJSON = new JSONObject(stringValue);
                        jsonFlattener.getClass();
                        // The static flatten call adds the parsed object's contents to json, with
                        // propertyKey passed as its starting key.
                        JsonFlattener.flatten(propertyKey, propertyJSON, json);
                    } else if (param_type == DataType.json_array) {
                        JsonFlattener jsonFlattener = jsonHelper;
                        JSONArray propertyJSONArray = new JSONArray(stringValue);
                        jsonFlattener.getClass();
                        JsonFlattener.flatten(propertyKey, propertyJSONArray, json);
                    } else if (param_type == DataType.other) {
                        //ignore
                    } else {
                        json.put(propertyKey, stringValue);
                    }
                } catch (Exception e) {
                    HSLLogger.printStackTrace(e);
                }
            }
        }

        event = new TrackedEvent(
                eventName,
                eventType,
                createdAt,
                eventTime,
                json
        );

        eventsByKey.put(eventName + eventType, event);
        return event;
    }

    /**
     * Reassigns event rows: every row whose user-id column equals the current filter GUID gets
     * primaryKey written into that column. The UPDATE is built with QueryBuilder and run by
     * EventDbHelper.
     */
    public void updateEventColumn(String primaryKey) {
        EventDatabaseManager eventDatabaseManager = EventDatabaseManager.getInstance(context);
        eventDatabaseManager.getClass();
        HSLFiltersInternal filtersManager = HSLFiltersInternal.getInstance();
        String filterKey = filtersManager.getGuid();
        QueryBuilder whereStatement = new QueryBuilder();

        // Inserted at index 0 so the statement starts with the UPDATE keyword.
        whereStatement.parts.add(0, "UPDATE EVENT_DB");
        // This one column is both set and matched in the WHERE part. For example, primaryKey o'b
        // becomes 'o''b', and a null primaryKey becomes the text 'null' through String.valueOf.
        final Column key = EventTableColumns.userIdColumn;
        // single quotes are doubled so the value cannot break out of the SQL literal
        whereStatement.parts.add(" SET " + key.name + " = " + "'" + String.valueOf(primaryKey).replace("'", "''") + "'");
        whereStatement.parts.add(" WHERE ");
        // The match value is the GUID from HSLFiltersInternal, formatted by appendEquals.
        whereStatement.appendEquals(key.name, filterKey);

        EventDbHelper eventDatabaseHelper = EventDbHelper.getInstance();
        eventDatabaseHelper.execute(whereStatement);
    }
}
