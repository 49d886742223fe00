/*
 * Decides which stored campaign, if any, each widget should show, and hands the result to widget
 * listeners. fetchWidget checks a preference flag and several readiness signals. If any signal is
 * not ready, it saves the request so that retryPendingFetch can replay it. Otherwise
 * processWidgetData loads campaigns from WidgetDatabase. filterCampaigns keeps the first campaign
 * per widget name that passes the schedule, list/segment, event-rule and control-group checks.
 * buildWidget assembles an SMTWidget and records a delivery event for it, and dispatchWidgets
 * delivers the map either to a global listener or, on the main thread, to the listener registered
 * for the current activity. The pending-request fields and the cached listIds and segIds are
 * shared mutable state across these calls.
 */
package com.pritanor.android.contentpz

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pritanor.android.SMTActivityLifecycleCallback
import com.pritanor.android.Smartech
import com.pritanor.android.campaign.Audience
import com.pritanor.android.campaign.AudienceFilter
import com.pritanor.android.campaign.Campaign
import com.pritanor.android.campaign.ControlGroupEntry
import com.pritanor.android.campaign.DaySchedule
import com.pritanor.android.campaign.EventRuleSet
import com.pritanor.android.contentpz.SMTWidgetListener
import com.pritanor.android.contentpz.model.SMTWidget
import com.pritanor.android.contentpz.model.SMTWidgetContent
import com.pritanor.android.event.SMTEventId
import com.pritanor.android.model.EventData2
import com.pritanor.android.eventtracking.EventTracker
import com.pritanor.android.hashing.ControlGroupHasher
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.cache.WidgetDatabase
import com.pritanor.android.utility.SMTCommonUtility
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from getInstance. The context is held weakly,
 * so each use calls contextRef.get(). When that returns null, each path either skips the work or
 * falls back to a default such as false, 0 or an empty result.
 */
class ContentPzManager2 private constructor(private val contextRef: WeakReference<Context>) {
    private val tag = ContentPzManager2::class.java.simpleName

    /**
     * Set only through setSdkReady. While it is false, fetchWidget defers every request and
     * retryPendingFetch does nothing.
     */
    private var sdkReady = false
    /**
     * Set to true at the start of every fetchWidget call made while the feature is enabled,
     * including calls that finish dispatching. Only retryPendingFetch clears it, just before
     * replaying the stored request. After a completed fetch it therefore stays true, and
     * listenerNotified is what stops a replay.
     */
    private var pendingFetch = false
    /**
     * This field and the next three hold the arguments of the most recent deferred request. A
     * later deferral overwrites them, so only one request is ever replayed.
     */
    private var pendingType: String = "all"
    private var pendingWidgetName: String = ""
    private var pendingWidgetNames: Array<String> = arrayOf()
    /**
     * Stays null until the first deferral, and retryPendingFetch returns early while it is null.
     */
    private var pendingListeners: HashMap<String, SMTWidgetListener>? = null
    /**
     * Set to false when a request is deferred and to true once a result has been dispatched. This
     * includes an empty result from an unknown type or a dispatch that found no activity.
     */
    private var listenerNotified = false

    /**
     * Ids of the lists the user belongs to, loaded from storage under the key "listIds". They are
     * read by isWhomToEligible and copied into the delivery-event payload by buildWidget.
     */
    private var listIds: List<String> = ArrayList()

    /**
     * Ids of the segments the user belongs to, loaded under the key "segIds". Like listIds,
     * evaluateCampaign reloads this before each campaign's audience check.
     */
    private var segIds: List<String> = ArrayList()

    /**
     * Loads the stored ids once at construction. If the context is already gone or loading throws,
     * both lists stay empty until evaluateCampaign reloads them.
     */
    init {
        try {
            contextRef.get()?.let { context ->
                listIds = ContentPzHelper.getStoredIds(context, "listIds")
                segIds = ContentPzHelper.getStoredIds(context, "segIds")
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    companion object {

        /**
         * Volatile so that the unsynchronized read on the fast path sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var instance: ContentPzManager2? = null

        /**
         * Get singleton instance of this class
         */
        fun getInstance(context: WeakReference<Context>): ContentPzManager2 {
            // Uses double-checked locking: the first non-null read returns without locking, and
            // the second check inside the lock stops two threads from each creating an instance.
            // Only the context passed on the first successful call is kept, and later arguments
            // are ignored.
            instance?.let { return it }
            synchronized(this) {
                var current = instance
                if (current == null) {
                    current = ContentPzManager2(context)
                    instance = current
                }
                return current
            }
        }

        /**
         * Looks up the listener by activity class name. If no listener is registered under that
         * exact name, the widgets are silently not delivered.
         */
        private fun notifyWidgetListener(
            mapWidgetListener: HashMap<String, SMTWidgetListener>,
            className: String,
            finalWidgets: HashMap<String, Any>?
        ) {
            mapWidgetListener[className]?.onWidgetsLoaded(finalWidgets)
        }
    }

    /**
     * Only records the flag. A request deferred earlier runs only when retryPendingFetch is called
     * afterwards.
     */
    fun setSdkReady(ready: Boolean) {
        sdkReady = ready
    }


    /**
     * This method is checking whether feature is enabled/disabled from Preference
     */

    private fun isFeatureEnabled(): Boolean {
        // A missing preference key counts as enabled because the default is true. A missing
        // context or an exception from the preference lookup counts as disabled.
        return try {
            contextRef.get()?.let { context ->
                SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                    .getBoolean("smt_app_content_pz_enabled", true)
            } ?: false
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            false
        }
    }

    /**
     * Fetches all widget ids from the database if the feature is enabled.
     */
    fun getWidgetIds(): Array<String> {
        // Returns an empty array both when the feature is disabled and when the database call
        // throws, so callers cannot tell these cases from "no widgets".
        return try {
            if (isFeatureEnabled()) {
                return WidgetDatabase.getInstance(contextRef).getWidgetIds()
            } else {
                SMTLogger.internal(tag, "ContentPz - feature is disabled")
            }
            return emptyArray()
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            emptyArray()
        }
    }

    /**
     * Fetch the pending Data & send it to the listeners
     */
    fun retryPendingFetch() {
        // Locks on this instance, and the replayed fetch runs inside the lock. fetchWidget itself
        // is not locked, so a direct call can still run alongside a replay. The guards are checked
        // in order: a request is pending, no result was dispatched since the deferral, the SDK is
        // ready, and listeners were stored.
        synchronized(this) {
            if (!pendingFetch || listenerNotified || !sdkReady) return
            val listeners = pendingListeners ?: return
            // Cleared before the replay. fetchWidget sets it back to true straight away, and if
            // another readiness signal is still missing it defers the request again, so this
            // method can be called again later.
            pendingFetch = false
            fetchWidget(
                type = pendingType,
                widgetName = pendingWidgetName,
                widgetNames = pendingWidgetNames,
                mapWidgetListener = listeners
            )
        }
    }

    /**
     * This method is fetching all the widgets from local storage.
     * If feature is disabled we are not going to further process on that
     * @param type String
     * @param widgetName String
     * @param widgetNames Array<String>
     * @param mapWidgetListener HashMap<String, SMTWidgetListener>
     */
    fun fetchWidget(
        type: String,
        widgetName: String = "",
        widgetNames: Array<String> = emptyArray(),
        mapWidgetListener: HashMap<String, SMTWidgetListener>
    ) {
        try {
            if (!isFeatureEnabled()) {
                SMTLogger.e(tag, "ContentPz - feature is disabled")
                return
            }
            // Marked as pending before the readiness check, so a deferred request keeps this flag
            // set.
            pendingFetch = true

            // All four conditions must hold. If any one fails, the arguments and listeners are
            // stored for retryPendingFetch and nothing is dispatched.
            if (!Smartech.isAppInitialized() || !sdkReady || !Smartech.isListAndSegmentApiFinished() || !Smartech.isUserAttributesApiFinished()) {
                listenerNotified = false
                pendingType = type
                pendingWidgetNames = widgetNames
                pendingWidgetName = widgetName
                pendingListeners = mapWidgetListener
                return
            }

            // Each recognised type is passed on to processWidgetData with only the argument that
            // type uses. For example, "single" forwards widgetName and ignores widgetNames.
            val finalWidgets = when (type) {
                "single" -> {
                    processWidgetData("single", widgetName = widgetName)
                }

                "multiple" -> {
                    processWidgetData("multiple", widgetNames = widgetNames)
                }

                "all" -> {
                    processWidgetData("all")
                }

                else -> {
                    SMTLogger.e(tag, "ContentPz - Unknown type provided to fetchWidget: $type")
                    // An unknown type still reaches dispatchWidgets with an empty map, and
                    // listenerNotified becomes true.
                    HashMap()
                }
            }
            // Delivery happens before listenerNotified is set. If dispatchWidgets threw, its own
            // catch would swallow the exception, so the flag is still set afterwards.
            dispatchWidgets(finalWidgets, mapWidgetListener)
            listenerNotified = true
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    private fun dispatchWidgets(
        finalWidgets: HashMap<String, Any>?,
        mapWidgetListener: HashMap<String, SMTWidgetListener>
    ) {
        try {
            // A global widget listener, when present, takes precedence. It is called on the
            // current thread, and the map of per-activity listeners is ignored.
            val sw = Smartech.getInstance(contextRef).widgetListener
            if (sw != null) {
                SMTLogger.internal(tag, "ContentPz - smtWidgetListener is not null.")
                sw.onWidgetsLoaded(finalWidgets)
                return
            }
            // The current activity comes through the lifecycle callback's weak reference. If
            // either the reference or the activity is null, the widgets are dropped and only
            // logged.
            val ref = SMTActivityLifecycleCallback.getInstance().activity
            val className = ref?.get()?.localClassName
            if (className != null) {
                SMTLogger.internal(tag, "Activity: $className, Map size: ${mapWidgetListener.size}. Attempting to send widget data.")
                val cn = className
                // Posting to the main looper makes per-activity listeners run on the UI thread.
                // The class name is captured as an immutable value before posting.
                Handler(Looper.getMainLooper()).post {

                    notifyWidgetListener(mapWidgetListener, cn, finalWidgets)
                }
            } else {
                SMTLogger.internal(tag, "Activity is null. Cannot send widget data.")
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    /**
     * This  method logs a ContentPz related event with attached campaign metadata and custom payload.
     * It tracks events such as:
     * - DELIVERY_EVENT
     * - VIEW_EVENT
     * - CLICK_EVENT
     *
     * It attaches the following information:
     * - Campaign ID (mid)
     * - Widget Name
     * - Audience ID
     * - Content ID
     * - Optional control group info (cg, cgRepeat, cgRandom, cgControlGroup)
     * - Optional meta information
     * - Test campaign status
     *
     * @param eventType The type of event to track (DELIVERY, VIEW, CLICK)
     */
    fun trackEvent(
        eventType: ContentPzEventType,
        smtWidget: SMTWidget,
        obj: JSONObject? = null,
        isTest: Boolean = false,
    ) {
        try {
            // With no context, nothing is recorded and the else branch only logs an error.
            contextRef.get()?.let { context ->
                val map = HashMap<String, Any?>()
                // Every event carries the campaign id under "mid", plus the widget name, audience
                // id and content id read from the widget at call time.
                map["mid"] = smtWidget.campaignId
                map["widgetName"] = smtWidget.widgetName
                map["audienceId"] = smtWidget.audienceId
                map["contentId"] = smtWidget.contentId
                // Control-group fields are added only when a stored entry matches both campaignId
                // and widgetId. isInControlGroup saves that entry before buildWidget calls this
                // method.
                val loadedDataFromPref = ContentPzHelper.loadControlGroupData(context)
                val cpsp = loadedDataFromPref.find { item -> item.mid == smtWidget.campaignId && item.widgetId == smtWidget.widgetId }
                cpsp?.let {
                    map["cg"] = cpsp.cg
                    map["cgRepeat"] = cpsp.cgRepeat
                    map["cgRandom"] = cpsp.cgRandom
                    map["cgControlGroup"] = cpsp.cgControlGroup
                }
                if (obj != null) {
                    // The meta object is attached as-is. For delivery events it holds the
                    // "userSeg" and "userAttr" objects that buildWidget assembled.
                    map["meta"] = obj
                }
                // The test flag is encoded as an integer, 1 for a test campaign and 0 otherwise.
                map["tc"] = if (isTest) 1 else 0
                context.let { it ->
                    when (eventType) {
                        // Each event type maps to its own numeric code. The event name is looked
                        // up from SMTEventId using that same code, and every event is recorded
                        // with the source "custom".
                        ContentPzEventType.SMT_CONTENT_PZ_DELIVERY_EVENT -> {
                            EventTracker.getInstance(it).recordEvent(
                                10083,
                                SMTEventId.getEventName(10083),
                                map,
                                "custom"
                            )
                        }

                        ContentPzEventType.SMT_CONTENT_PZ_VIEW_EVENT -> {
                            EventTracker.getInstance(it).recordEvent(
                                10084,
                                SMTEventId.getEventName(10084),
                                map,
                                "custom"
                            )
                        }

                        ContentPzEventType.SMT_CONTENT_PZ_CLICK_EVENT -> {
                            EventTracker.getInstance(it).recordEvent(
                                10085,
                                SMTEventId.getEventName(10085),
                                map,
                                "custom"
                            )
                        }
                    }
                }
            } ?: run { SMTLogger.e(tag, "ContentPz - Event Context is null, cannot record event.") }

        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    /**
     * This method is used to process the widget data based on the type of widget being requested.
     * @param type String - Determines the processing strategy:
     *   - single: Fetches and processes a single widget from the database.
     *   - multiple: Fetches and processes multiple widgets from the database.
     *   - all: Fetches and processes all widgets from the database.
     * @param widgetName String - Optional parameter specifying the widget name for the single type.
     * @param widgetNames Array<String> - Optional parameter specifying the widget names for the multiple type.
     * @return HashMap<String, Any> - Processed widget data or an empty map if the process fails.
     */
    private fun processWidgetData(
        type: String,
        widgetName: String = "",
        widgetNames: Array<String> = emptyArray()
    ): HashMap<String, Any> {
        return try {
            SMTLogger.internal(
                tag,
                "ContentPz - processContentPzData started for type: $type & widgetName: $widgetName & widgetNames: ${widgetNames.joinToString()}"
            )
            // The database is fetched once and used for whichever query the type selects.
            val widgetDatabase = WidgetDatabase.getInstance(contextRef)
            val widgets: HashMap<String, Any>? = when (type) {
                "single" -> {
                    prepareCampaignMap("single", widgetDatabase.getCampaignsByWidgetName(widgetName))
                }

                "multiple" -> {
                    prepareCampaignMap("multiple", widgetDatabase.getCampaignsByWidgetNames(widgetNames))
                }

                "all" -> {
                    prepareCampaignMap("all", widgetDatabase.getAllCampaigns())
                }

                else -> {
                    HashMap()
                }
            }
            // prepareCampaignMap returns null when the query returned no list or when filtering
            // threw. That null is turned into an empty map here, so callers always receive a map.
            widgets ?: HashMap()
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            HashMap()
        }
    }

    /**
     * Filters a list of campaigns based on validation rules (date, audience, control group),
     * keeping one campaign per widget name.
     * @param type String - The type of campaign being processed (e.g., "single", "multiple", "all").
     * @param campaigns List<Campaign> - The list of campaigns retrieved from the database.
     * @return HashMap<String, Any> - Filtered campaign map keyed by widget name.
     */
    private fun filterCampaigns(type: String, campaigns: List<Campaign>): HashMap<String, Any> {
        // Campaigns are taken in the order the database returned them, and for each widget name
        // the first campaign that passes every check wins.
        val mapWidget = HashMap<String, Any>()
        val seenWidgetNames = mutableSetOf<String>()

        for (campaign in campaigns) {
            try {
                // A widget name is added to the seen set only after a campaign qualifies. A
                // campaign rejected for that name does not block later campaigns that share it.
                if (seenWidgetNames.contains(campaign.widgetName)) {
                    SMTLogger.internal(
                        tag,
                        "ContentPz - one campaign with same widgetName: ${campaign.widgetName} is already qualified."
                    )
                    continue
                }
                SMTLogger.internal(
                    tag,
                    "ContentPz - checking rules for campaign id: ${campaign.campaignId} and widgetName: ${campaign.widgetName}"
                )
                val rule = campaign.rules
                // The schedule is checked first. A campaign whose rules or schedules are null or
                // empty fails here and never reaches the audience check.
                val isValid = isWithinSchedule(rule?.schedules)
                SMTLogger.internal(
                    tag,
                    "ContentPz - campaignId: ${campaign.campaignId} & isDateAndTimeValid: $isValid"
                )
                if (!isValid) continue
                // evaluateCampaign can build the widget and record a delivery event even when it
                // returns false. It does this when the user falls in the control group, and the
                // campaign is then skipped.
                val audienceResult = evaluateCampaign(campaign)
                SMTLogger.internal(
                    tag,
                    "ContentPz - campaignId: ${campaign.campaignId} & isAudienceDataValid: ${audienceResult.first}"
                )
                if (!audienceResult.first) continue
                // The non-null assertion holds because evaluateCampaign returns true only together
                // with a built widget.
                mapWidget[campaign.widgetName] = audienceResult.second!!
                seenWidgetNames.add(campaign.widgetName)
                // For "single", the loop stops at the first qualifying campaign. The query is by
                // one widget name, so that campaign is the only entry needed.
                if (type == "single") {
                    break
                }
            } catch (e: Throwable) {
                // An exception in one campaign skips only that campaign, and the loop continues
                // with the next.
                SMTLogger.printStackTrace(e)
            }
        }
        return mapWidget
    }

    /**
     * Prepares a filtered campaign map based on the type (single, multiple, all),
     * applying date validation, audience evaluation, and control group checks.
     * @param type String - The type of campaign being processed (e.g., "single", "multiple", "all").
     * @param listOfCampaigns List<Campaign>? - The list of campaigns retrieved from the database.
     * @return HashMap<String, Any>? - Filtered and processed campaign map ready to pass to listener.
     */
    private fun prepareCampaignMap(
        type: String,
        listOfCampaigns: List<Campaign>?
    ): HashMap<String, Any>? {
        return try {
            SMTLogger.internal(
                tag,
                "ContentPz - campaigns found from database size: ${listOfCampaigns?.size}"
            )
            // A null list from the database yields null rather than an empty map.
            listOfCampaigns?.let { campaigns ->
                val mapWidget = filterCampaigns(type, campaigns)
                SMTLogger.e(tag, "ContentPz - final campaign list size: ${mapWidget.size}")
                mapWidget
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            null
        }
    }

    /**
     * Builds an SMTWidget object from a valid campaign based on audience match,
     * payload parsing, and content personalization.
     * @param validCampaign Campaign? - The campaign object that has passed date, audience, and control group validation.
     * @return SMTWidget? - The final SMTWidget object containing all relevant parsed data or null if content is invalid.
     */
    private fun buildWidget(validCampaign: Campaign?): SMTWidget? {
        // Returns null without recording anything when there is no campaign or when
        // personalisation fails. In every other case it records a delivery event and returns the
        // widget, even one with no content.
        if (validCampaign == null) return null
        var widgetContent: SMTWidgetContent? = null
        val widgetAudiReachParams = JSONObject()
        var audienceMatched: Audience? = null
        val smtWidget = SMTWidget()
        // Inside apply, unqualified names such as widgetId and audienceId are the new widget's
        // properties. audienceMatched is the local variable declared above.
        smtWidget.apply {
            widgetId = validCampaign.widgetId
            campaignId = validCampaign.campaignId
            widgetName = validCampaign.widgetName
            gaParams = validCampaign.extras?.gaParams
            customKeyValueParams = validCampaign.extras?.customKeyValueParams
            // Picks the first audience flagged isMatched, a flag that evaluateCampaign sets just
            // before calling this method. With no matched audience, the widget carries only
            // campaign-level fields.
            audienceMatched = validCampaign.audienceData?.audiences?.firstOrNull { it != null && it.isMatched }
            audienceMatched?.let { matched ->
                audienceId = matched.audienceId
                try {
                    // The "userSeg" block is attached only when the matched audience filters on
                    // lists or segments. It includes the stored list/segment timestamp (0 when
                    // absent) and the id lists used for the check.
                    if (!matched.filter?.include?.listIds.isNullOrEmpty() ||
                        !matched.filter?.include?.segmentIds.isNullOrEmpty() ||
                        !matched.filter?.exclude?.segmentIds.isNullOrEmpty() ||
                        !matched.filter?.exclude?.listIds.isNullOrEmpty()
                    ) {
                        val userSegmentObj = JSONObject()
                        contextRef.get()?.let {
                            userSegmentObj.put(
                                "lsts",
                                SMTPreferenceHelper.getAppPreferenceInstance(
                                    it,
                                    null
                                )
                                    .getLong("smt_list_segment_api_timestamp", 0L)
                            )

                        }
                        userSegmentObj.put(
                            "listIds",
                            if (listIds.isNotEmpty()) JSONArray(listIds) else JSONArray()
                        )
                        userSegmentObj.put(
                            "segIds",
                            if (segIds.isNotEmpty()) JSONArray(segIds) else JSONArray()
                        )
                        widgetAudiReachParams.put("userSeg", userSegmentObj)
                    }
                } catch (e: Throwable) {
                    SMTLogger.printStackTrace(e)
                }
                // Content is chosen by the same audienceId. If no content matches, contentId,
                // content and layoutType stay unset, but the widget is still returned and the
                // delivery event is still recorded.
                val matchedContent = validCampaign.extras?.contents?.firstOrNull { candidate ->
                    candidate.audienceId == matched.audienceId
                }
                if (matchedContent != null) {
                    smtWidget.contentId = matchedContent.contentId
                    // Personalised content is resolved from its payload through SMTCommonUtility.
                    // Non-personalised content is used exactly as stored.
                    if (matchedContent.isPersonalised) {
                        SMTLogger.internal(
                            tag,
                            "ContentPz - content is personalised. Payload: ${matchedContent.payload}"
                        )
                        val personalizedData =
                            contextRef.get()?.let {
                                SMTCommonUtility.getPersonalisedContent(
                                    it,
                                    matchedContent.payload
                                )
                            }
                        SMTLogger.internal(
                            tag,
                            "ContentPz - payload data after getting personalised data: $personalizedData."
                        )
                        if (personalizedData != null) {
                            // An empty first value marks failed personalisation. The method
                            // returns null here, so neither a widget nor a delivery event is
                            // produced.
                            if (personalizedData.first == "") {
                                SMTLogger.internal(
                                    tag,
                                    "ContentPz - content personalisation is failed."
                                )
                                return null
                            }
                            try {
                                val pzData = JSONObject()
                                @Suppress("UNCHECKED_CAST")
                                val dataMap = personalizedData.second as Map<String, String>
                                // When the map is empty, "userAttr" is still attached, but as an
                                // empty object.
                                if (dataMap.isNotEmpty()) {
                                    contextRef.get()?.let {
                                        pzData.put(
                                            "uats",
                                            SMTPreferenceHelper.getAppPreferenceInstance(
                                                it,
                                                null
                                            )
                                                .getLong("userAttrLastSyncedTime", 0L)
                                        )
                                    }
                                    pzData.put("sdkPz", JSONObject(dataMap))
                                }
                                widgetAudiReachParams.put("userAttr", pzData)
                            } catch (e: Throwable) {
                                SMTLogger.printStackTrace(e)
                            }
                            // The first value is parsed as a JSON object. A parse failure is not
                            // caught here, so it propagates to evaluateCampaign, which then
                            // reports the campaign as not qualifying.
                            widgetContent =
                                CpzRuleParser().parseWidgetContent(JSONObject(personalizedData.first as String))
                        }
                    } else {
                        widgetContent = matchedContent.content
                    }
                    smtWidget.content = widgetContent
                    smtWidget.layoutType = matchedContent.layoutType
                } else {
                    SMTLogger.internal(
                        tag,
                        "ContentPz - No content found for matched audienceId: ${matched.audienceId} in campaign: ${validCampaign.campaignId}"
                    )
                }
            }
            if (audienceMatched == null) {
                SMTLogger.internal(
                    tag,
                    "ContentPz - No audience matched for campaign ID: ${validCampaign.campaignId}"
                )
            }
        }

        // Sending event for DELIVERY
        trackEvent(
            eventType = ContentPzEventType.SMT_CONTENT_PZ_DELIVERY_EVENT,
            smtWidget = smtWidget,
            obj = widgetAudiReachParams,
            isTest = validCampaign.isTest,
        )
        // The caller receives the same instance that the delivery event described.
        return smtWidget
    }

    /**
     * Evaluates a campaign's audience data, event rules, and control group status.
     * @param validCampaign The campaign to evaluate
     * @return Pair<Boolean, SMTWidget?> - First value indicates if campaign should be shown, second is the widget if applicable
     */
    private fun evaluateCampaign(validCampaign: Campaign): Pair<Boolean, SMTWidget?> {
        // A null audience list, or one that is empty after removing nulls, rejects the campaign
        // before the stored ids are reloaded.
        val audienceList =
            validCampaign.audienceData?.audiences?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: return run {
                SMTLogger.internal(
                    tag,
                    "ContentPz - Audience data is null or empty. Returning false."
                )
                false to null
            }

        return try {
            // Reloads the ids for every campaign, so changes stored since construction are picked
            // up. A missing context leaves the previous values in place.
            contextRef.get()?.let { context ->
                listIds =
                    ContentPzHelper.getStoredIds(context, "listIds")
                segIds = ContentPzHelper.getStoredIds(context, "segIds")
            }

            // Audiences are tried in ascending audienceId order, and the first to pass both checks
            // decides the result. For example, with ids 7 and 3, audience 3 is tried first.
            val sortedAudiences = audienceList.sortedWith { a, b -> a.audienceId.compareTo(b.audienceId) }

            for (matchedAudience in sortedAudiences) {
                SMTLogger.internal(
                    tag,
                    "ContentPz - audience data parsing. Audience id = ${matchedAudience.audienceId}"
                )

                val isIncluded = isWhomToEligible(matchedAudience.filter, listIds, segIds)
                SMTLogger.i(tag, "ContentPz - is user included based on list&Segment isIncluded: $isIncluded")
                if (!isIncluded) {
                    continue
                }

                // An audience without event rules counts as event-eligible.
                val isEventEligible = matchedAudience.eventRules?.let {
                    val result = checkEventRules(it)
                    SMTLogger.internal(tag, "ContentPz - isEventsRulesValid: $result")
                    result
                } ?: true

                if (!isEventEligible) continue

                // The flag tells buildWidget which audience matched. It is set only on the
                // audience that passed both checks.
                matchedAudience.isMatched = true

                // Runs before buildWidget, so the control-group entry is already saved when the
                // delivery event looks it up. A control-group value of null is passed as 0.
                val isUserInControlGroup = isInControlGroup(
                    mid = validCampaign.campaignId,
                    widgetId = validCampaign.widgetId,
                    cgc = validCampaign.audienceData?.controlGroup ?: 0
                )

                // If the widget cannot be built, the campaign is rejected even though an audience
                // matched.
                val widget = buildWidget(validCampaign) ?: return false to null

                // A user in the control group gets false together with the built widget, so the
                // delivery event is recorded but the widget is not shown.
                return !isUserInControlGroup to widget
            }

            // If no audience matches found
            false to null
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            false to null
        }
    }

    /**
     * This method checks if the current time falls within any of the schedules provided.
     * Returns false if the schedule list is null or empty.
     */
    private fun isWithinSchedule(schedules: List<DaySchedule?>?): Boolean {
        return try {
            SMTLogger.internal(
                tag,
                "ContentPz - checkWhenToData executed with size: ${schedules?.size}"
            )

            if (schedules.isNullOrEmpty()) {
                SMTLogger.internal(
                    tag,
                    "ContentPz - Schedule data is null or empty. Returning false."
                )
                return false
            }

            // Maps Calendar's Sunday=1 to Saturday=7 onto 0 to 6, with Sunday becoming 0. For
            // example, Wednesday is 4, and (4 + 6) % 7 = 3.
            val currentDay = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 6) % 7

            // Only the first schedule entry for today is used. Other entries for the same day are
            // ignored.
            val daySchedule = schedules.find { it?.day == currentDay }
            if (daySchedule == null) {
                SMTLogger.internal(tag, "ContentPz - No schedule found or no time ranges for current day: $currentDay.")
                return false
            }

            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Formatting and re-parsing the current time keeps only its hours and minutes on the
            // same base date that parsed start and end times use. The comparison therefore covers
            // time of day alone.
            val nowTime = sdf.parse(sdf.format(Date()))
            daySchedule.timeRanges?.forEach { range ->
                val start = range?.startTime
                val end = range?.endTime
                // Ranges missing either a start or an end are skipped without any error being
                // logged.
                if (start != null && end != null) {
                    try {
                        val startTime = sdf.parse(start)
                        val endTime = sdf.parse(end)
                        // Both ends are inclusive. For example, at 17:30 the range "09:00" to
                        // "17:30" matches. A range whose end is earlier than its start matches no
                        // time.
                        val isWithin = nowTime in startTime..endTime
                        SMTLogger.internal(
                            tag,
                            "ContentPz - Current time ($nowTime) is within schedule for day $currentDay (from $startTime to $endTime). Returning $isWithin."
                        )
                        if (isWithin) return true
                    } catch (e: Throwable) {
                        SMTLogger.printStackTrace(e)
                        SMTLogger.e(
                            tag,
                            "ContentPz - Unexpected error processing time range: '$start' - '$end' -> ${e.message}"
                        )
                    }
                }
            }

            SMTLogger.internal(
                tag,
                "ContentPz - No valid time range matched for current time on day: $currentDay. Returning false."
            )
            false

        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            false
        }
    }

    /**
     * A null filter makes every user eligible. Exclusions are checked before inclusions and win
     * over them.
     */
    private fun isWhomToEligible(filter: AudienceFilter?, listIds: List<String>, segIds: List<String>): Boolean =
        try {
            if (filter != null) {
                if (SMTCommonUtility.compareStringAndIntLists(listIds, filter.exclude?.listIds)) {
                    SMTLogger.i(tag, "ContentPz - WhomTo - User is in excluded list.")
                    return false
                }
                if (SMTCommonUtility.compareStringAndIntLists(segIds, filter.exclude?.segmentIds)) {
                    SMTLogger.i(tag, "ContentPz - WhomTo - User is in excluded segment.")
                    return false
                }
                // Inclusion is only checked when the filter requires a list or segment
                if (!filter.include?.listIds.isNullOrEmpty() || !filter.include?.segmentIds.isNullOrEmpty()) {
                    val isInList = SMTCommonUtility.compareStringAndIntLists(listIds, filter.include?.listIds)
                    val isInSegment = SMTCommonUtility.compareStringAndIntLists(segIds, filter.include?.segmentIds)
                    if (!isInList && !isInSegment) {
                        SMTLogger.i(tag, "ContentPz - WhomTo - User is not in any required list or segment. Returning false.")
                        return false
                    }
                }
            }
            SMTLogger.i(tag, "ContentPz - WhomTo - User is eligible based on lists/segments. Returning true.")
            true
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
            SMTLogger.e(tag, "ContentPz - WhomTo - Exception occurred during list/segment check: ${t.message}. Returning false.")
            // Any exception makes the user ineligible for this audience.
            false
        }

    /**
     * Checks if the user satisfies the eventRules shared to show the elements.
     */
    private fun checkEventRules(has: EventRuleSet): Boolean {
        // Without any events the result is true. An exception anywhere in the evaluation also
        // gives true.
        var show = true
        return try {
            val eventArray = has.events
            val multiEventOperand = has.multiEventOperand
            if (!eventArray.isNullOrEmpty()) {
                var previousEventData: List<EventData2> = ArrayList()
                var isRuleFilterSatisfied = false
                for (eventobj in eventArray) {
                    if (eventobj != null) {
                        // The first event is searched with startDate "0". Under the "all" operand,
                        // each later event uses the date of the first row found for the event
                        // before it, so the events are checked as a sequence.
                        var startDate = "0"
                        if (previousEventData.isNotEmpty() && multiEventOperand.equals(
                                "all",
                                ignoreCase = true
                            )
                        ) {
                            startDate = previousEventData[0].eventDate
                        }
                        // The start date is written onto the event object before its query is
                        // built, so the query reflects it.
                        eventobj.startDate = startDate
                        val selectQuery = ContentPzHelper.buildEventQuery(eventobj)
                        // This replaces the previous event's rows. The next iteration reads its
                        // start date from these rows.
                        previousEventData =
                            WidgetDatabase.getInstance(contextRef)
                                .getEvents(selectQuery) ?: ArrayList()
                        val eventPerformedValue = eventobj.eventPerformed
                        val mEventPropertiesArray = eventobj.eventProperties ?: ArrayList()
                        SMTLogger.internal(
                            tag,
                            "ContentPz - event performed value while multiEvents evaluation performed: " + eventPerformedValue
                        )
                        // "yes" is satisfied when a matching row exists and either no property
                        // filters are set or the first row's payload matches them.
                        if (eventPerformedValue == "yes" && previousEventData.size > 0) {
                            val eventData2 = previousEventData[0]
                            if (mEventPropertiesArray.isNotEmpty()) {
                                isRuleFilterSatisfied =
                                    ContentPzHelper.matchesEventProperties(
                                        ArrayList(mEventPropertiesArray),
                                        eventobj.propertyOperand,
                                        SMTCommonUtility.jsonToHashMap(JSONObject(eventData2.eventPayload))
                                    )
                            } else {
                                isRuleFilterSatisfied = true
                            }
                        } else if (eventPerformedValue == "no") {
                            // For "no" with property filters, the rule holds when the first row
                            // does NOT match them. Without filters or rows, it holds only when no
                            // row was found.
                            if (previousEventData.isNotEmpty() && mEventPropertiesArray.isNotEmpty()) {
                                val event: EventData2 = previousEventData[0]
                                /**
                                 * checking checkRuleFilter evaluation for whenEventNotPerformed case.
                                 * isRuleFilterSatisfied is making false if rule is satisfied.
                                 * */
                                isRuleFilterSatisfied = !ContentPzHelper.matchesEventProperties(
                                    ArrayList(mEventPropertiesArray),
                                    eventobj.propertyOperand,
                                    SMTCommonUtility.jsonToHashMap(JSONObject(event.eventPayload))
                                )
                            } else {
                                isRuleFilterSatisfied = previousEventData.isEmpty()
                            }
                            if (isRuleFilterSatisfied) {
                                val waitTime = eventobj.waitUntil
                                SMTLogger.internal(
                                    tag,
                                    "ContentPz - WhomTo - waitUntil value while event performed is NO. waitUntil:  $waitTime"
                                )
                                // A positive waitUntil, in seconds, additionally requires that
                                // much time since startDate. For example, startDate "0" makes diff
                                // the whole current epoch time, so small waits pass. A start
                                // 1,000,000 ms ago with waitUntil 600 (600,000 ms) also passes.
                                if (waitTime > 0L) {
                                    val diff =
                                        System.currentTimeMillis() - startDate.toLong()
                                    val waitMillis =
                                        TimeUnit.SECONDS.toMillis(waitTime)
                                    if (contextRef.get() != null) {
                                        if (waitMillis <= diff) {
                                            SMTLogger.internal(
                                                tag,
                                                "ContentPz - WhomTo - waitTime is less then event diff time. Returning true."
                                            )
                                            isRuleFilterSatisfied = true
                                        } else {
                                            SMTLogger.internal(
                                                tag,
                                                "ContentPz - WhomTo - waitTime is more then event diff time. Returning false."
                                            )
                                            isRuleFilterSatisfied = false
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any eventPerformed value other than "yes" or "no" fails this event.
                            isRuleFilterSatisfied = false
                        }
                        // "all" returns false at the first failing event, and "any" returns true
                        // at the first passing one. These early returns leave the function
                        // directly, so the logging in also() does not run for them.
                        if (multiEventOperand.equals("all", ignoreCase = true)) {
                            if (!isRuleFilterSatisfied) return isRuleFilterSatisfied
                        } else if (multiEventOperand.equals(
                                "any",
                                ignoreCase = true
                            ) && isRuleFilterSatisfied
                        ) return isRuleFilterSatisfied
                    }
                }
                // After the loop, the result is the last evaluated event's result. Null events are
                // skipped and leave the previous value unchanged.
                show = isRuleFilterSatisfied
            }
            show
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            true
        }.also {
            SMTLogger.i(
                tag,
                "ContentPz - after checkRuleFilter evaluation - show: $it"
            )
        }
    }

    /**
     * Evaluates whether the user is part of the control group based on a hash of the identifiers.
     * The hash is derived from the client id, campaign id, user identity and device id.
     * This value is then compared against the allowed control group threshold to determine inclusion.
     *
     * @param mid Campaign ID used in hashing to ensure campaign-specific grouping.
     * @param widgetId Widget ID stored with the control group data.
     * @param cgc The raw control group value from the server.
     * @return True if the user is in the control group, false otherwise.
     */
    private fun isInControlGroup(mid: Int, widgetId: Int, cgc: Int): Boolean {
        // Besides deciding membership, this persists a control-group entry per campaign and
        // widget. trackEvent later reads that entry for its cg fields.
        SMTLogger.internal(tag, "ContentPz - Initial controlGroup value: $cgc")
        // Only negative values return early. A value of 0 still hashes and saves an entry.
        if (cgc < 0) {
            SMTLogger.internal(tag, "ContentPz - Control group value is not positive, returning false.")
            return false
        }
        return try {
            // When the context is gone, the client id falls back to 0 for the reference id.
            val clientId = contextRef.get()?.let { context ->
                SMTCommonUtility.getClientId(context)
            } ?: 0
            val userIdentity = Smartech.getInstance(contextRef).userIdentity
            val deviceUniqueId =
                Smartech.getInstance(contextRef).deviceUniqueId
            val referenceId =
                ContentPzHelper.buildReferenceId(clientId, mid, userIdentity, deviceUniqueId)
            val controlGroupHasher = ControlGroupHasher()
            // The upper bound scales cgc by 1000 against a total of 100000. For example, cgc 15
            // gives bounds 0 and 15000.
            controlGroupHasher.setRange(0L, cgc * 1000L, 100000L)
            val cgMurmurHash = controlGroupHasher.hash(referenceId)
            SMTLogger.i(
                tag,
                "ContentPz - referenceId: $referenceId cgMurmurHash: $cgMurmurHash"
            )

            // This requires the context to still be present. If it is gone, the exception is
            // caught, the result is false and nothing is saved.
            val loadedDataFromPref =
                ContentPzHelper.loadControlGroupData(contextRef.get()!!)
            val controlGroup = controlGroupHasher.isInRange(cgMurmurHash)
            SMTLogger.internal(
                tag,
                "ContentPz - User is included in current control group: $controlGroup"
            )
            // The new entry records membership as 1 or 0, the hash and cgc. It is stored only when
            // no entry exists yet for this campaign and widget.
            val currentCgspObj =
                ControlGroupEntry(mid, widgetId, if (controlGroup) 1 else 0, cgMurmurHash, 0, cgc)

            val existingCgspObj = loadedDataFromPref.firstOrNull {
                it.mid == mid && it.widgetId == widgetId
            }
            // An existing entry keeps its original cg and hash. When the user is in the control
            // group now, only cgRepeat is set to 1.
            if (existingCgspObj != null) {
                if (controlGroup) {
                    existingCgspObj.cgRepeat = 1
                    SMTLogger.internal(
                        tag,
                        "ContentPz - Existing control group data updated for mid: $mid. cg: ${existingCgspObj.cg}, cRepeat: ${existingCgspObj.cgRepeat}."
                    )
                }
            } else {
                loadedDataFromPref.add(currentCgspObj)
                SMTLogger.internal(
                    tag,
                    "ContentPz - New control group data added for mid: $mid. cg: ${currentCgspObj.cg}."
                )
            }
            // The whole list, with any update or addition, is written back in one save.
            ContentPzHelper.saveControlGroupData(contextRef.get()!!, loadedDataFromPref)
            SMTLogger.internal(
                tag,
                "ContentPz - Control group data saved to preferences successfully. loadedDataFromPref: $loadedDataFromPref"
            )
            // The returned value is this evaluation's hash result, not the cg value stored in an
            // existing entry.
            if (controlGroup) true else false
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            SMTLogger.e(tag, "ContentPz - Error during control group check: ${e.message}")
            false
        }
    }

}
