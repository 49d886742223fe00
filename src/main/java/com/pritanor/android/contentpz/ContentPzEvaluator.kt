/*
 * Decides whether personalized content should be shown by testing a list of filter conditions
 * against an event payload, and stores control group entries as one JSON array string in app
 * preferences. shouldShowContentPz is the entry point: evaluateFilters classifies each condition
 * key by shape with getFilterPayloadType and splits it with getFilterKey. It then passes the
 * extracted payload values to evaluateFilter, which chooses between case-insensitive string
 * comparison and float comparison. Loading, saving and clearing control group data all share the
 * preference key "smt_content_pz_control_group_data", so a save replaces the whole stored list.
 */
package com.pritanor.android.contentpz

import android.content.Context
import com.pritanor.android.model.Condition
import com.pritanor.android.model.ControlGroupEntry
import com.pritanor.android.model.EventRule
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.userattribute.EventType
import com.pritanor.android.utility.SMTCommonUtility
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.regex.Pattern

internal object ContentPzEvaluator {
    private val TAG = this::class.java.simpleName

    /**
     * Payload shape codes returned by getFilterPayloadType and consumed by getFilterKey; the
     * values only need to be distinct.
     */
    private const val TYPE_ARRAY = 1
    private const val TYPE_ARRAY_OBJECT = 2
    private const val TYPE_SIMPLE = 3
    private const val TYPE_OBJECT = 4
    private const val TYPE_UNKNOWN = 5

    /**
     * Falls back to guid only when identity is empty, e.g. (10, 20, "", "g1") gives "10-20-g1"
     * while (10, 20, "u7", "g1") gives "10-20-u7"; any thrown error yields an empty string.
     */
    fun buildIdentifier(startDate: Int, endDate: Int, identity: String, guid: String): String {
        return try {
            if (identity.isEmpty()) {
                "$startDate-$endDate-$guid"
            } else {
                "$startDate-$endDate-$identity"
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            ""
        }
    }

    fun loadControlGroupData(context: Context): ArrayList<ControlGroupEntry> {
        val controlGroupDataArray = ArrayList<ControlGroupEntry>()
        val entriesString = SMTPreferenceHelper.getAppPreferenceInstance(context, null).getString("smt_content_pz_control_group_data", "")
            .also {
                SMTLogger.internal(TAG, "ContentPz - User control group data from pref: $it")
            }

        // An empty stored string, including the one written by clearControlGroupData, yields an
        // empty list without parsing.
        if (entriesString.isNotEmpty()) {
            try {
                val jsonControlGroupDataArray = JSONArray(entriesString)
                // Entries are added one by one, so a parse error partway through returns the
                // entries read before the failing index.
                for (i in 0 until jsonControlGroupDataArray.length()) {
                    val jsonControlGroupData = jsonControlGroupDataArray.getJSONObject(i)
                    controlGroupDataArray.add(ControlGroupEntry.fromJson(jsonControlGroupData))
                }
            } catch (e: JSONException) {
                SMTLogger.printStackTrace(e)
                SMTLogger.e(TAG, "ContentPz - Error parsing stored JSON for control group: ${e.message}")
            }
        }
        return controlGroupDataArray
    }

    /**
     * Serializes every entry with toJson and overwrites the stored array, so the result is read
     * back by loadControlGroupData.
     */
    fun saveControlGroupData(context: Context, models: ArrayList<ControlGroupEntry>) {
        JSONArray().also { jsonArray ->
            for (entry in models) {
                jsonArray.put(entry.toJson())
            }
            SMTLogger.internal(TAG, "ContentPz - Saving control group data")
            SMTPreferenceHelper.getAppPreferenceInstance(context, null).setString("smt_content_pz_control_group_data", jsonArray.toString())
        }
    }

    /**
     * Values and filter text are trimmed and lowercased with the default locale, so " Shoes"
     * matches "shoes" under "is"; operator names are matched exactly after trimming, and an
     * unknown operator or a null value gives false.
     */
    fun evaluateStringFilter(keyValue: String?, filter: Condition): Boolean {
        if (keyValue == null) return false
        val normalizedKeyValue = keyValue.trim().lowercase(Locale.getDefault())
        val normalizedFilterValue = filter.value.trim().lowercase(Locale.getDefault())

        return when (filter.operator.trim()) {
            "is"                -> normalizedKeyValue == normalizedFilterValue
            "contains"          -> normalizedKeyValue.contains(normalizedFilterValue)
            "doesNotContains"   -> !normalizedKeyValue.contains(normalizedFilterValue)
            "startsWith"        -> normalizedKeyValue.startsWith(normalizedFilterValue)
            "endsWith"          -> normalizedKeyValue.endsWith(normalizedFilterValue)
            else                -> false
        }
    }

    fun clearControlGroupData(context: Context) {
        try {
            // Writing an empty string rather than removing the key works because
            // loadControlGroupData treats an empty string as no data.
            SMTPreferenceHelper.getAppPreferenceInstance(context, null).setString(
                "smt_content_pz_control_group_data",
                ""
            )
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    /**
     * Expects the stored segment JSON to be an object whose "data" object maps each key to an
     * array; an absent preference returns an empty list, and any parse error is logged and also
     * yields an empty list.
     */
    fun getSegmentValues(context: Context, key: String): List<String> {
        val listValues = ArrayList<String>()
        try {
            val segmentData =
                SMTPreferenceHelper.getAppPreferenceInstance(context, null).getString("smt_list_segment_data", "") ?: ""
            if (segmentData.isEmpty()) return listValues
            return  SMTCommonUtility.jsonArrayToStringList(
                JSONObject(segmentData)
                .optJSONObject("data")
                ?.optJSONArray(key))
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            return listValues
        }
    }

    fun shouldShowContentPz(
        filters: ArrayList<Condition?>,
        filterType: String,
        eventPayLoad: HashMap<String, Any?>
    ): Boolean {

        // Any exception from evaluation, including a payload that cannot be parsed as JSON, is
        // turned into false, so content is not shown on failure.
        val showContentPz = try {
            evaluateFilters(filters, filterType, eventPayLoad)
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            SMTLogger.e(TAG, "ContentPz - Json parsing error: ${e.localizedMessage}")
            false
        }.also {
            SMTLogger.i(TAG, "ContentPz - show contentPz value after filter evaluation success for event: ${eventPayLoad["eventName"]} & isContentPz: $it")

        }
        return showContentPz
    }

    private fun evaluateFilters(
        conditions: ArrayList<Condition?>,
        filterType: String,
        payload: HashMap<String, Any?>
    ): Boolean {
        // Round-trips the payload through JSON with jsonKeyCaseConverter before reading it, so the
        // lookups below run on the converted keys.
        val payloadMap = SMTCommonUtility.jsonToHashMap(SMTCommonUtility.jsonKeyCaseConverter(JSONObject(payload), true))
        var isFilterSatisfied = false

        // An empty condition list means nothing restricts the content, so it is shown.
        if (conditions.isNullOrEmpty()) return true

        for (filter in conditions) {
            // A skipped filter keeps the previous result for the filterType check below
            if (filter != null) {
                val filterString = filter.key
                val filterPayloadType = getFilterPayloadType(filterString)
                val filterIsTypeString = filter.type.equals("string", ignoreCase = true)

                // A missing "payload" entry becomes the text "null", which is not empty, so the
                // JSONObject parse throws and shouldShowContentPz returns false.
                val eventPayloadString = payloadMap.get("payload").toString()
                if (eventPayloadString.isNotEmpty()) {
                    val eventPayloadJson = JSONObject(eventPayloadString.trim())
                    SMTLogger.internal(TAG, "ContentPz - WhereTo - Filter payload type while filter evaluation: $filterPayloadType")

                    when (filterPayloadType) {
                        TYPE_ARRAY -> {
                            val arrayKey = getFilterKey(filterString, TYPE_ARRAY, true)
                            if (!arrayKey.isNullOrEmpty()) {
                                val jsonArray = eventPayloadJson.optJSONArray(arrayKey)
                                isFilterSatisfied = matchesAnyArrayItem(jsonArray, filter, filterIsTypeString)
                            }
                        }

                        TYPE_ARRAY_OBJECT -> {
                            val arrayKey = getFilterKey(filterString, TYPE_ARRAY_OBJECT, true)
                            if (!arrayKey.isNullOrEmpty()) {
                                val jsonArray = eventPayloadJson.optJSONArray(arrayKey)
                                val fieldName = getFilterKey(filterString, TYPE_ARRAY_OBJECT, false)
                                isFilterSatisfied = matchesAnyObjectField(jsonArray, filter, filterIsTypeString, fieldName)
                            }
                        }

                        TYPE_OBJECT -> {
                            val nestedObjectKey = getFilterKey(filterString, TYPE_OBJECT, true)
                            if (!nestedObjectKey.isNullOrEmpty()) {
                                val nestedJson = eventPayloadJson.optJSONObject(nestedObjectKey)
                                if (nestedJson != null) {
                                    val nestedFieldKey = getFilterKey(filterString, TYPE_OBJECT, false)
                                    if (nestedFieldKey != null) {
                                        // opt returns null for a missing field, and its toString
                                        // gives "null", so the filter compares against that text.
                                        val nestedValue = nestedJson.opt(nestedFieldKey).toString()
                                        isFilterSatisfied = evaluateFilter(nestedValue, filter, filterIsTypeString)
                                    }
                                }
                            }
                        }

                        TYPE_SIMPLE -> {
                            val fieldKey = getFilterKey(filterString, TYPE_SIMPLE, true)
                            if (!fieldKey.isNullOrEmpty()) {
                                // optString returns an empty string for a missing key, which
                                // numeric filters reject and string filters compare as empty.
                                val fieldValue = eventPayloadJson.optString(fieldKey)
                                isFilterSatisfied = evaluateFilter(fieldValue, filter, filterIsTypeString)
                            }
                        }

                        else -> isFilterSatisfied = false
                    }
                }
            }

            SMTLogger.internal(TAG, "ContentPz - filterType value while filter evaluation: $filterType")
            // With "all" the first unsatisfied filter ends evaluation with false; with "any" the
            // first satisfied one ends it with true. For ["a" passes, "b" fails] under "all", b
            // returns false. Any other filterType never returns early.
            if (filterType.equals("all", ignoreCase = true)) {
                if (!isFilterSatisfied) return false // Any filter fails -> false
            } else if (filterType.equals("any", ignoreCase = true)) {
                if (isFilterSatisfied) return true // Any filter satisfied -> true
            }

        }

        // Reached when no filter short-circuited: "all" with every filter passing gives true,
        // "any" with none passing gives false, and an unrecognized filterType gives true.
        return !filterType.equals("any", ignoreCase = true) // No filter decided the outcome
    }

    /**
     * Splits a key by shape: "tags[]" gives parent "tags" and no child; "items[].price" gives
     * "items" and "price"; "user.city" gives "user" and "city"; a simple key is returned whole
     * whatever isParent is.
     */
    fun getFilterKey(filterString: String, filterPayloadType: Int, isParent: Boolean): String? {
        val filterKey = try {
            when (filterPayloadType) {
                TYPE_ARRAY -> if (isParent) filterString.substringBefore("[") else null
                // Without a "^" in the key, substringAfter returns the whole string, so
                // "items[].price" still yields "items" after substringBefore("[").
                TYPE_ARRAY_OBJECT -> if (isParent) filterString.substringAfter("^").substringBefore("[") else filterString.substringAfter(".")
                TYPE_OBJECT -> if (isParent) filterString.substringBefore(".") else filterString.substringAfter(".")
                TYPE_SIMPLE -> filterString
                else -> null
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            null
        }
        SMTLogger.internal(TAG, "ContentPz - final filter key: $filterKey & filterPayloadType is $filterPayloadType")
        return filterKey
    }

    fun matchesAnyObjectField(
        jsonArray: JSONArray?,
        filter: Condition,
        filterIsTypeString: Boolean,
        fieldName: String?
    ): Boolean {
        // The match succeeds on the first array element whose field passes; an element that is not
        // an object, or that lacks the field, throws in get. It is logged and skipped.
        if (jsonArray == null || fieldName == null) return false

        for (i in 0 until jsonArray.length()) {
            try {
                val obj = jsonArray.getJSONObject(i)
                val value = obj.get(fieldName)?.toString()
                if (evaluateFilter(value, filter, filterIsTypeString)) return true
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
                SMTLogger.e(TAG, "ContentPz - Error checking JSON array element at index $i: ${e.message}")
            }
        }
        return false
    }

    private fun getFilterPayloadType(filterString: String): Int {
        return try {
            when {
                // Order matters: "items[].price" would also match the object pattern, and "tags[]"
                // would also match the simple pattern, because neither contains a dot before the
                // brackets. The more specific shapes are therefore tested first. Keys with two or
                // more dots fall through to TYPE_UNKNOWN.
                Pattern.matches("^[^.]+\\[]\\.[^.]+$", filterString) -> /* array Object */
                    TYPE_ARRAY_OBJECT
                Pattern.matches("^[^.]+\\[]$", filterString) ->  /* array */
                    TYPE_ARRAY
                Pattern.matches("^[^.]+\\.[^.]+$", filterString) -> /* Object */
                    TYPE_OBJECT
                Pattern.matches("^[^.]+$", filterString) /*Simple*/ -> TYPE_SIMPLE
                else -> TYPE_UNKNOWN
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            TYPE_UNKNOWN
        }
    }

    /**
     * Each element is converted to its string form and tested in order; the first passing element
     * returns true, a failing conversion counts as no match, and a null or empty array gives
     * false.
     */
    fun matchesAnyArrayItem(jsonArray: JSONArray?, filter: Condition, filterIsTypeString: Boolean): Boolean {
        if (jsonArray == null) return false
        for (i in 0 until jsonArray.length()) {
            val isMatch = try {
                val item = jsonArray.get(i)?.toString()
                evaluateFilter(item, filter, filterIsTypeString)
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
                false
            }
            if (isMatch) {
                return true // Match found
            }
        }
        return false
    }

    /**
     * filterIsTypeString comes from the condition's type being "string" in any letter case; every
     * other type is compared numerically.
     */
    fun evaluateFilter(value: String?, filter: Condition, filterIsTypeString: Boolean): Boolean =
        if (filterIsTypeString) evaluateStringFilter(value, filter)
        else evaluateNumericFilter(value, filter)

    /**
     * Both sides are trimmed and parsed as Float, e.g. "10.5" with ">" and "10" is true.
     * Non-numeric text on either side throws and is reported as false, as is an unknown operator.
     * "==" uses exact float equality.
     */
    fun evaluateNumericFilter(keyValue: String?, filter: Condition): Boolean {
        if (keyValue == null) return false
        return try {
            val keyFloat = keyValue.trim().toFloat()
            val filterFloat = filter.value.trim().toFloat()
            when (filter.operator.trim()) {
                ">"  -> keyFloat > filterFloat
                ">=" -> keyFloat >= filterFloat
                "<"  -> keyFloat < filterFloat
                "<=" -> keyFloat <= filterFloat
                "==" -> keyFloat == filterFloat
                "!=" -> keyFloat != filterFloat
                else -> false
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            false
        }
    }

    fun buildEventMap(multiEventsRules: EventRule): HashMap<String, Any?> {
        val eventMap = HashMap<String, Any?>()
        try {
            val eventName = multiEventsRules.name
            // Only the app launch and first app launch event names, compared case-insensitively,
            // get nonzero ids; all other events get 0.
            eventMap["eventId"] =
                if (eventName.equals(EventType.APP_LAUNCH.value, ignoreCase = true)) {
                    21
                } else if (eventName.equals(EventType.FIRST_APP_LAUNCH.value, ignoreCase = true)) {
                    20
                } else 0
            // The name is lowercased here, while the id checks above compare case-insensitively.
            // An exception leaves whatever entries were already set in the returned map.
            eventMap["eventName"] = eventName.lowercase(Locale.getDefault())
            eventMap["eventTime"] = multiEventsRules.time
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
        return eventMap
    }
}
