/*
 * Connects Compose screens to the SDK module message broker under the code "cm". init takes the
 * bridge from ComposeRegistry and registers this module there. Broker events then request a
 * hierarchy snapshot or one element's position, start or stop prompt tracking for a tag, or turn
 * the module off. repositionNudge takes a tag's rect and visibility and publishes position updates
 * for tracked tags only. promptIds maps the last comma-separated part of an eid to its prompt id
 * and is shared by the event handlers and repositionNudge.
 */
package io.evdezo.compose2

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.util.Pair
import io.evdezo.button.ScreenProps
import io.evdezo.core.json.CoreJSONObject
import io.evdezo.core.logger.HSLLogger
import io.evdezo.core.logger.LogGroup
import io.evdezo.core.module.HSLModule
import io.evdezo.core.module.IMessageBroker
import io.evdezo.core.sdkmodels.HSLModuleInitializationData
import io.evdezo.core.security.ICrypto
import io.evdezo.events.EventType
import java.util.concurrent.ConcurrentHashMap

class ComposeModule : HSLModule() {

    /**
     * Becomes true only when init receives non-null metadata, and STOP_COMPOSE sets it back to
     * false.
     */
    var moduleEnabled: Boolean = false
    /**
     * Set only when init gets metadata. Before that, FIND_COMPOSE_ELEMENT throws while reading it,
     * the error is caught, and null is returned.
     */
    private lateinit var appContext: Context
    /**
     * Cached after the first successful measurement, and nothing in this class resets it.
     */
    private var screenProps: ScreenProps? = null
    private var bridge: ComposeBridge? = null
    val helper = ComposeHelper()
    /**
     * The gap is measured against one shared timestamp, so an update for one tag can hold back
     * another tag's update within 50 ms.
     */
    private val repositionIntervalMs = 50
    private var lastRepositionTime: Long = 0L
    private val promptIds = ConcurrentHashMap<String,String>()// stores tag (last part of eid) -> promptId mapping

    override fun getCode(): String {
        return "cm"
    }

    override fun getSubscribingEvents(): Array<String> {
        return arrayOf(
            EventType.COMPOSE_MODULE_INITIALIZED.toString(),
            EventType.COMPOSE_STATUS.toString(),
            EventType.START_COMPOSE_SCREEN_CAPTURE.toString(),
            EventType.FIND_COMPOSE_ELEMENT.toString(),
            EventType.START_COMPOSE_TRACKING.toString(),
            EventType.STOP_COMPOSE_TRACKING.toString(),
            EventType.STOP_COMPOSE.toString(),
        )
    }

    override fun getPublishingEvents(): Array<String> {
        return arrayOf()
    }

    /**
     * With null metadata only the base init runs, and the module stays disabled.
     */
    override fun init(
        imeta: HSLModuleInitializationData?,
        iMessageBroker: IMessageBroker?,
        icrypto: ICrypto?
    ) {
        super.init(imeta, iMessageBroker, icrypto)
        imeta?.let { meta ->
            appContext = meta.app.applicationContext
            moduleEnabled = true
            // The bridge is read once here. If the registry has none yet, later captures and
            // lookups log an error and return empty results.
            bridge = ComposeRegistry.bridge
            ComposeRegistry.module = this
        }
    }

    override fun handleEventData(event: String?, data: Any?): Boolean {
        HSLLogger.d("handleEventData: $event", LogGroup.CM)
        if (event == null) return false
        try {
            // An unknown event name makes valueOf throw, and the caught error leads to false.
            when (EventType.valueOf(event)) {
                EventType.START_COMPOSE_TRACKING -> {
                    // Data that is not a HashMap falls through to the final return false.
                    if (data is HashMap<*,*>) {
                        val promptId = (data as HashMap<String, String>)["promptId"]
                        val eid = data["eid"]
                        if (eid != null && promptId != null) {
                            // The key is the text after the last comma, so "Main,buy" maps to
                            // "buy". An eid without a comma is used whole, and a repeated tag
                            // replaces the earlier prompt id.
                            promptIds[eid.split(',').last()] = promptId
                        }
                        return true
                    }
                }
                EventType.STOP_COMPOSE_TRACKING -> if (data is HashMap<*,*>) {
                    val eid = (data as HashMap<String, String>)["eid"]
                    if (eid != null) {
                        promptIds.remove(eid.split(',').last())
                    }
                    return true
                }
                EventType.STOP_COMPOSE -> {
                    // Clearing the bridge makes later captures return empty results. promptIds is
                    // left unchanged, and true is returned even if the module was already off.
                    if (moduleEnabled) {
                        HSLLogger.i("Module ${getCode()} disposed.")
                        moduleEnabled = false
                        bridge = null
                    }
                    return true
                }
                else -> return false
            }
        } catch (th: Throwable) {
            HSLLogger.printStackTrace(th)
        }
        return false
    }

    /**
     * Returns null for a null or unknown event and whenever handling throws.
     */
    override fun returnEventData(event: String?, data: Any?): Any? {
        HSLLogger.d("returnEventData: $event", LogGroup.CM)
        if (event == null) return null
        try {
            return when (EventType.valueOf(event)) {

                EventType.COMPOSE_STATUS -> {
                    moduleEnabled
                }

                EventType.START_COMPOSE_SCREEN_CAPTURE -> {
                    // Data that is not a CoreJSONObject, including null, throws in the cast, and
                    // null is returned.
                    helper.createHierarchy(bridge, data as CoreJSONObject)
                }

                EventType.FIND_COMPOSE_ELEMENT -> {
                    if (data is CoreJSONObject) {
                        // Writes the screen size into the caller's object so findElement can clip
                        // to it. Without screen props, any caller-supplied size is kept.
                        getScreenProps()?.let { props ->
                            data.put("screenW", props.width)
                            data.put("screenH", props.height)
                        }
                        helper.findElement(appContext, bridge, data)
                    } else {
                        null
                    }
                }

                EventType.COMPOSE_MODULE_INITIALIZED -> {
                    // Pairs the module itself with its enabled flag.
                    Pair(this, moduleEnabled)
                }

                else -> null
            }
        } catch (th: Throwable) {
            HSLLogger.printStackTrace(th)
        }
        return null
    }

    /** The window size that tagged rects are clipped to. */
    fun currentScreenSize(): ScreenProps? = getScreenProps()

    /**
     * Uses the cached props when present. Otherwise it asks the broker for the top activity,
     * measures it and caches the result. It returns null when there is no broker, no activity, or
     * an error.
     */
    private fun getScreenProps(): ScreenProps? {
        try {
            var sp: ScreenProps? = screenProps
            if (sp == null) {
                val act: Activity? = linkedMessageBroker?.returnEventData(EventType.GET_TOP_ACTIVITY.toString(), null) as? Activity
                act?.let { act2 ->
                    screenProps = ScreenProps().measure(act2)
                    sp = screenProps
                }
            }
            return sp
        } catch (th: Throwable) {
            HSLLogger.printStackTraceMin(th, "Error in compose getScreenProps")
        }
        return null
    }

    fun repositionNudge(tag: String, rect: RectF, visible: Boolean) {
        try {
            val now = System.currentTimeMillis()
            // Untracked tags are ignored, so nothing is published until START_COMPOSE_TRACKING
            // registers the tag.
            if (promptIds.size <= 0 || !promptIds.containsKey(tag)) {
                return
            }

            if (!visible) {
                HSLLogger.d("$tag is no more visible", LogGroup.CM)
                // Removing the tag stops further updates until tracking is started again. This
                // hidden update is sent immediately, without the time gap.
                val promptId = promptIds.remove(tag)
                linkedMessageBroker?.publishEvent(EventType.COMPOSE_ELEMENT_POSITION_UPDATE.name,
                    mapOf("promptId" to promptId, "x" to "0", "y" to "0", "w" to "0", "h" to "0", "visibility" to "false"))

            } else if ((now - lastRepositionTime) > repositionIntervalMs) {
                // Calls at 1000 ms and 1030 ms publish only the first. A call at 1051 ms would
                // publish again.
                lastRepositionTime = now
                HSLLogger.d("repositionNudge compose", LogGroup.CM)

                // The rect values are sent as raw strings, without the dp conversion that
                // createHierarchy applies.
                linkedMessageBroker?.publishEvent(EventType.COMPOSE_ELEMENT_POSITION_UPDATE.name,
                    mapOf("promptId" to promptIds[tag], "x" to rect.left.toString(), "y" to rect.top.toString(),
                    "w" to rect.width().toString(), "h" to rect.height().toString(), "visibility" to "true"))
            }
        } catch (th: Throwable) {
            HSLLogger.printStackTraceMin(th, "Error in compose repositionNudge")
        }
    }
}
