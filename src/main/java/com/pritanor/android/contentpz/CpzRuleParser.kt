/*
 * Turns a content-personalisation rules response from the network into a PzResponse holding live
 * and test Campaign rules. parseResponse reads two rule arrays, builds each Campaign through
 * parseRule, which hands each section (whereTo, whenTo, whomTo, whatTo) to its own helper and
 * those to nested helpers, then stores one copy of the campaign per trigger widget. Each helper
 * catches and logs its own failures, so a bad section becomes null or is dropped instead of
 * failing the whole campaign. parseSegments also sets an instance flag when it sees any segment,
 * list or udt id, and parseResponse copies that flag into the response. updateRule reuses the same
 * helpers to refresh an existing Campaign from a JSON payload.
 */
package com.pritanor.android.contentpz

import com.pritanor.android.cpzmodel.Audience
import com.pritanor.android.cpzmodel.AudienceContainer
import com.pritanor.android.cpzmodel.AudienceContent
import com.pritanor.android.cpzmodel.AudienceFilter
import com.pritanor.android.cpzmodel.Campaign
import com.pritanor.android.cpzmodel.CampaignExtras
import com.pritanor.android.cpzmodel.CampaignRules
import com.pritanor.android.cpzmodel.Condition
import com.pritanor.android.cpzmodel.DaySchedule
import com.pritanor.android.cpzmodel.EventRule
import com.pritanor.android.cpzmodel.EventRuleSet
import com.pritanor.android.cpzmodel.PzResponse
import com.pritanor.android.cpzmodel.SegmentFilter
import com.pritanor.android.cpzmodel.TimeRange2
import com.pritanor.android.cpzmodel.WhereTo
import com.pritanor.android.cpzmodel.WidgetRef
import com.pritanor.android.contentpz.model.SMTWidgetActionButton
import com.pritanor.android.contentpz.model.SMTWidgetContent
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTHttpRequestClient
import com.pritanor.android.userattribute.DateUtils2
import org.json.JSONObject

internal class CpzRuleParser {
    private val tag = CpzRuleParser::class.java.simpleName
    /**
     * Set to true by parseSegments and never set back to false in this class, so once any call on
     * this instance has seen ids, every later parseResponse on the same instance reports true,
     * including ids seen through updateRule.
     */
    private var listOrSegmentPresent = false

    fun parseResponse(networkResponse: SMTHttpRequestClient.NetworkResponse): PzResponse {
        val pzResponse = PzResponse()
        // The API id is copied before the null check, so even an empty result still says which
        // request it answers.
        pzResponse.smtApiTypeID = networkResponse.apiID
        // A null body returns a response with no rules, and listAndSegmentPresent is left at
        // whatever PzResponse starts with.
        if (networkResponse.response == null) {
            SMTLogger.v(tag, "ContentPz - Response is null")
            return pzResponse
        }

        try {
            val root = JSONObject(
                networkResponse.response ?: "",
            )

            // optJSONArray yields null when the key is missing or is not an array, and then the
            // block is skipped.
            val rulesArray = root.optJSONArray("cpzRules_v1")
            if (rulesArray != null && rulesArray.length() > 0) {
                for (i in 0 until rulesArray.length()) {
                    // The cast throws if an element is not a JSON object; the outer catch then
                    // stops all remaining parsing, test rules included.
                    val campaignObj = rulesArray[i] as JSONObject
                    // parseRule returns null when building the Campaign throws, and such a
                    // campaign is skipped.
                    parseRule(campaignObj)?.let { campaign ->
                        campaign.isTest = false
                        // One rule per trigger widget of the campaign
                        campaign.whereTo?.triggers?.forEach { widget ->
                            val updated = campaign.copy(
                                widgetId = widget?.widgetId ?: 0,
                                widgetName = widget?.widgetName ?: ""
                            )
                            // A campaign with no triggers, or whose whereTo is null, adds nothing.
                            // A campaign with triggers for widgetId 3 and widgetId 7 adds two
                            // Campaigns that differ only in widgetId and widgetName.
                            pzResponse.rules.add(updated)

                        }
                    }
                }
            }

            // Test campaigns go through the same per-trigger expansion but are flagged isTest and
            // collected in testRules instead of rules.
            val rulesTestArray = root.optJSONArray("cpzRulesTest_v1")
            if (rulesTestArray != null && rulesTestArray.length() > 0) {
                for (i in 0 until rulesTestArray.length()) {
                    val campaignObj = rulesTestArray[i] as JSONObject
                    parseRule(campaignObj)?.let { campaign ->
                        campaign.isTest = true
                        campaign.whereTo?.triggers?.forEach { widget ->
                            val updated = campaign.copy(
                                widgetId = widget?.widgetId ?: 0,
                                widgetName = widget?.widgetName ?: ""
                            )
                            pzResponse.testRules.add(updated)
                        }
                    }
                }
            }
            // Reached only when both arrays parsed without an exception, so after a failure the
            // response does not receive the flag.
            pzResponse.listAndSegmentPresent = listOrSegmentPresent

        } catch (e: Throwable) {
            // Rules added before the failure stay in the returned response.
            SMTLogger.printStackTrace(e)
        }
        return pzResponse
    }

    /**
     * Missing scalar fields fall back to 0 or an empty string, and id falls back to 0. The full
     * source object is kept as rawJson. Returns null only if building the Campaign itself throws.
     */
    private fun parseRule(jsonObject: JSONObject): Campaign? = try {
        Campaign(
            v = jsonObject.optInt("v", 0),
            campaignName = jsonObject.optString("campaignName", ""),
            campaignType = jsonObject.optString("campaignType", ""),
            status = jsonObject.optString("status", ""),
            os = jsonObject.optString("os", ""),
            id = jsonObject.optInt("id"),
            priority = jsonObject.optInt("priority", 0),
            toDate = DateUtils2.convertDate(jsonObject.optString("toDate", "")),
            fromDate = DateUtils2.convertDate(jsonObject.optString("fromDate", "")),
            modifiedDate = DateUtils2.convertDate(jsonObject.optString("modifiedDate", "")),

            whereTo = parseWhereTo(jsonObject.optJSONObject("whereTo")),
            whenTo = parseWhenTo(jsonObject.optJSONObject("whenTo")),
            whomTo = parseWhomTo(jsonObject.optJSONObject("whomTo")),
            whatTo = parseWhatTo(jsonObject.optJSONObject("whatTo")),

            rawJson = jsonObject.toString()
        )
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * A missing whereTo object still gives a WhereTo with an empty trigger list, not null. Trigger
     * entries that are not objects are dropped.
     */
    private fun parseWhereTo(jsonObject: JSONObject?): WhereTo? = try {
        WhereTo(
            jsonObject?.optJSONArray("trigger")?.let { array ->
                (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let { item -> parseWidget(item) } }
            } ?: emptyList()
        )
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    private fun parseWidget(jsonObject: JSONObject): WidgetRef? = try {
        WidgetRef(
            widgetId = jsonObject.optInt("widgetId", 0),
            widgetName = jsonObject.optString("widgetName", ""),
        )
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Schedule entries that are missing or not objects make parseDaySchedule return null, and
     * mapNotNull drops them. An absent whenTo gives an empty schedule list.
     */
    private fun parseWhenTo(jsonObject: JSONObject?): CampaignRules? = try {
        CampaignRules(
            jsonObject?.optJSONArray("schedule")?.let { array ->
                (0 until array.length()).mapNotNull { parseDaySchedule(array.optJSONObject(it)) }
            } ?: emptyList())
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Returns null for a null input. day defaults to 0, and time ranges that are not objects are
     * dropped.
     */
    private fun parseDaySchedule(jsonObject: JSONObject?): DaySchedule? = try {
        jsonObject?.let {
            DaySchedule(
                day = it.optInt("day", 0),
                time = it.optJSONArray("time")?.let { array ->
                    (0 until array.length()).mapNotNull { parseTimeRange(array.optJSONObject(it)) }
                } ?: emptyList()
            )
        }
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Keeps from and to as raw strings; the values are not converted or checked here.
     */
    private fun parseTimeRange(jsonObject: JSONObject?): TimeRange2? = try {
        jsonObject?.let {
            TimeRange2(
                from = it.optString("from", ""),
                to = it.optString("to", "")
            )
        }
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * guid keeps the JSONArray object as it is, without reading its entries. controlGroup is 0
     * when whomTo or the key is missing.
     */
    private fun parseWhomTo(jsonObject: JSONObject?): AudienceContainer? = try {
        AudienceContainer(
            audience = jsonObject?.optJSONArray("audience")?.let { array ->
                (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let { item -> parseAudience(item) } }
            } ?: emptyList(),
            guid = jsonObject?.optJSONArray("guid"),
            controlGroup = jsonObject?.optInt("controlGroup", 0) ?: 0
        )
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * audienceId falls back to 0 when it is absent. Events and filters each come from their own
     * helper, which returns an object with empty contents when its input is missing.
     */
    private fun parseAudience(jsonObject: JSONObject): Audience? = try {
        Audience(
            audienceId = jsonObject.optInt("audienceId"),
            priority = jsonObject.optInt("priority", 0),
            events = parseEvents(jsonObject.optJSONObject("events")),
            filters = parseFilters(jsonObject.optJSONObject("filters")),
        )
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Include and exclude are parsed independently. A missing filters object yields an
     * AudienceFilter whose two SegmentFilters hold empty lists.
     */
    private fun parseFilters(jsonObject: JSONObject?): AudienceFilter? = try {
        AudienceFilter(
            include = parseSegments(jsonObject?.optJSONObject("include")),
            exclude = parseSegments(jsonObject?.optJSONObject("exclude")),
        )
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Each id array keeps its length: an entry that cannot be read as an int becomes 0 instead of
     * being removed, so an array of a number and a word such as x gives that number and 0.
     */
    private fun parseSegments(jsonObject: JSONObject?): SegmentFilter? = try {
        val segIds = jsonObject?.optJSONArray("segIds")?.let { array ->
            (0 until array.length())
                .map { i -> array.optInt(i, 0) }
        } ?: emptyList()

        val listIds = jsonObject?.optJSONArray("listIds")?.let { array ->
            (0 until array.length())
                .map { i -> array.optInt(i, 0) }
        } ?: emptyList()

        val udt = jsonObject?.optJSONArray("udt")?.let { array ->
            (0 until array.length())
                .map { i -> array.optInt(i, 0) }
        } ?: emptyList()

        // Any non-empty list counts, even one holding only 0, so a single list id in one audience
        // of one campaign sets the flag for the whole response.
        if (!listOrSegmentPresent && (segIds.isNotEmpty() || listIds.isNotEmpty() || udt.isNotEmpty())) {
            listOrSegmentPresent = true
        }

        SegmentFilter(segIds, listIds, udt)
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * targetRule defaults to an empty string. Rule entries that are not objects are dropped by
     * parseEvent returning null.
     */
    private fun parseEvents(jsonObject: JSONObject?): EventRuleSet? = try {
        EventRuleSet(
            targetRule = jsonObject?.optString("targetRule", "") ?: "",
            rules = jsonObject?.optJSONArray("rules")?.let { array ->
                (0 until array.length()).mapNotNull { parseEvent(array.optJSONObject(it)) }
            } ?: emptyList()
        )
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Conditions are read from the event's filters key, and entries that are not objects are
     * skipped. waitUntil is read as a Long that defaults to 0.
     */
    private fun parseEvent(jsonObject: JSONObject?): EventRule? = try {
        jsonObject?.let {
            EventRule(
                eventId = it.optInt("eventId", 0),
                eventName = it.optString("eventName", ""),
                performed = it.optString("performed", ""),
                waitUntil = it.optLong("waitUntil", 0L),
                filterType = it.optString("filterType", ""),
                conditions = it.optJSONArray("filters")?.let { array ->
                    (0 until array.length()).mapNotNull { i ->
                        parseCondition(array.optJSONObject(i))
                    }
                } ?: emptyList()
            )
        }
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    private fun parseCondition(jsonObject: JSONObject?): Condition? = try {
        jsonObject?.let {
            Condition(
                key = it.optString("key", ""),
                operator = it.optString("operator", ""),
                dataType = it.optString("dataType", ""),
                value = it.optString("value", "")
            )
        }
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * winner defaults to an empty string, content entries that are null or unparseable are
     * dropped, and both maps come back empty when their objects are missing.
     */
    private fun parseWhatTo(jsonObject: JSONObject?): CampaignExtras? = try {
        CampaignExtras(
            winner = jsonObject?.optString("winner", "") ?: "",
            content = jsonObject?.optJSONArray("content")?.let { array ->
                (0 until array.length()).mapNotNull { parseContent(array.optJSONObject(it)) }
            } ?: emptyList(),
            customKeyValue = parseCustomKeyValues(jsonObject?.optJSONObject("customKeyValue")),
            gaParams = parseStringMap(jsonObject?.optJSONObject("gaParams"))
        )
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Changes only v, status, os and the four sections of the given Campaign in place; name, type,
     * id, priority, dates, rawJson and the widget fields keep their old values. If the payload is
     * not valid JSON, the constructor throws before any field is assigned, so the rule is left
     * unchanged.
     */
    fun updateRule(jsonPayload: String, rule: Campaign) {
        try {
            val jsonObject = JSONObject(jsonPayload)
            rule.v = jsonObject.optInt("v", 0)
            rule.status = jsonObject.optString("status", "")
            rule.os = jsonObject.optString("os", "")
            rule.whereTo = parseWhereTo(jsonObject.optJSONObject("whereTo"))
            rule.whenTo = parseWhenTo(jsonObject.optJSONObject("whenTo"))
            rule.whomTo = parseWhomTo(jsonObject.optJSONObject("whomTo"))
            rule.whatTo = parseWhatTo(jsonObject.optJSONObject("whatTo"))
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    /**
     * pzEnabled picks one of two forms: when false the payload is parsed into data and payload is
     * empty, and when true data is null and payload holds the payload object as a JSON string, or
     * an empty string when there is no payload.
     */
    private fun parseContent(jsonObject: JSONObject?): AudienceContent? = try {
        jsonObject?.let {
            val pzEnabled = it.optBoolean("pzEnabled", false)
            AudienceContent(
                audienceId = jsonObject.optInt("audienceId"),
                contentId = jsonObject.optString("contentId"),
                priority = jsonObject.optInt("priority", 0),
                layoutType = jsonObject.optString("layoutType", ""),
                variant = jsonObject.optString("variant", ""),
                attrIds = jsonObject.optJSONArray("attrIds")?.let { array ->
                    (0 until array.length())
                        .map { i -> array.optInt(i, 0) }
                } ?: emptyList(),
                pzEnabled = pzEnabled,
                data = if (!pzEnabled) parseWidgetContent(jsonObject.optJSONObject("payload")) else null,
                payload = if (pzEnabled) jsonObject.optJSONObject("payload")?.toString() ?: "" else ""
            )
        }
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Returns null for a null input. The deeplink field is read from the deeplinkUrl key, bggc
     * entries are read as strings with empty defaults, and json keeps the nested JSONObject as it
     * is.
     */
    fun parseWidgetContent(jsonObject: JSONObject?): SMTWidgetContent? = try {
        jsonObject?.let { data ->
            SMTWidgetContent(
                title = data.optString("title", ""),
                message = data.optString("message", ""),
                mediaUrl = data.optString("mediaUrl", ""),
                deeplink = data.optString("deeplinkUrl", ""),
                bgc = data.optString("bgc", ""),
                bggc = data.optJSONArray("bggc")?.let { array ->
                    (0 until array.length()).map { array.optString(it, "") }
                } ?: emptyList(),
                btns = data.optJSONArray("actionButton")?.let { array ->
                    (0 until array.length())
                        .mapNotNull { parseActionButton(array.optJSONObject(it)) }
                } ?: emptyList(),
                json = data.optJSONObject("json"),
                customKeyValue = parseCustomKeyValues(data.optJSONObject("customKeyValue"))
            )
        }
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * aTyp defaults to 0 and the string fields default to empty, so a button object with no keys
     * still yields a button.
     */
    private fun parseActionButton(jsonObject: JSONObject?): SMTWidgetActionButton? = try {
        jsonObject?.let {
            SMTWidgetActionButton(
                actionName = it.optString("actionName", ""),
                actionDeeplink = it.optString("actionDeeplink", ""),
                aTyp = it.optInt("aTyp", 0),
                ctxt = it.optString("ctxt", ""),
                bgc = it.optString("bgc", ""),
                tc = it.optString("tc", "")
            )
        }
    } catch (e: Throwable) {
        SMTLogger.printStackTrace(e)
        null
    }

    /**
     * Copies every key with its raw value, so nested objects and arrays stay as org.json objects.
     * A JSON null is kept as JSONObject.NULL, because opt returns that non-null marker. A failure
     * partway through returns the keys copied so far.
     */
    private fun parseCustomKeyValues(jsonObject: JSONObject?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        try {
            if (jsonObject != null) {
                val keys = jsonObject.keys() ?: return map
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.opt(key)
                    if (value != null) {
                        map[key] = value
                    }
                }
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
        return map
    }

    /**
     * Every value is stored through optString, so numbers and booleans are kept as their string
     * form instead of their typed values.
     */
    private fun parseStringMap(jsonObject: JSONObject?): HashMap<String, String> {
        val map = HashMap<String, String>()
        try {
            if (jsonObject != null) {
                val keys = jsonObject.keys() ?: return map
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.optString(key)
                    map[key] = value
                }
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
        return map
    }
}
