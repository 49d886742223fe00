package io.evdezo.compose

import android.graphics.RectF
import android.util.Log
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import io.evdezo.compose2.ComposeRegistry
import io.evdezo.compose2.SmtTagModifier
import io.evdezo.core.logger.HSLLogger
import io.evdezo.core.logger.LogGroup
import io.evdezo.runtime.EvdezoCore
import io.evdezo.hanselsdk.Evdezo
import java.util.concurrent.atomic.AtomicReference

/**
 * Single entry point for compose session control.
 */
object SmtCompose {

    private val _screenName = AtomicReference("")
    val screenName: String get() = _screenName.get()

    fun setScreenName(value: String) {
        // Only a real change clears registered rects and notifies Evdezo; repeating the same name
        // keeps them.
        if (value != _screenName.get()) {
            _screenName.set(value)
            ComposeRegistry.rects.clear()
            Evdezo.onSetScreen(value)
        }
    }

    // Whether SmtTagModifier has registered the flush listener.
    internal var registered = false

    // Keyed by Pair(screenName, tag). LinkedHashMap for insertion-order iteration.
    internal val cache: MutableMap<Pair<String, String>, LayoutCoordinates> = LinkedHashMap()

    // Whether discarded tags are logged.
    var discardedTagsLogging: Boolean = false


    /**
     * Activates the compose session.
     */
    fun startCompose() {
        EvdezoCore.core.startComposeTracking()
    }

    /**
     * Publishes the STOP_COMPOSE event.
     */
    fun stopCompose() {
        EvdezoCore.core.eventPublisher?.publishEvent("STOP_COMPOSE", null)
    }

    /**
     * Updates the visibility state for a registered node.
     *
     * @param screenName The current screen identifier.
     * @param tag The tag of the component.
     * @param isVisible If false, the component is removed from the viewable nodes map.
     */
    fun updateVisibility(screenName: String, tag: String, isVisible: Boolean) {
        val mRegisteredRects = ComposeRegistry.rects
        val mRegisteredModule = ComposeRegistry.module

        // Must match the key built in dispatchTagVisibility, e.g. "home" and "banner" give
        // "home+banner".
        val key = "$screenName+$tag"
        val module = mRegisteredModule ?: return
        // A visible update does nothing here; registration only happens in dispatchTagVisibility.
        if (!isVisible) {
            if (mRegisteredRects.containsKey(key)) {
                mRegisteredRects.remove(key)
                module.repositionNudge(key, RectF(), false)
            }
        }
    }

    /**
     * Sets the current screen name and starts or stops the compose session
     * depending on [screenUI].
     */
    fun setScreenName(screenName: String, screenUI: ScreenUI) {
        HSLLogger.d("ScreenName: $screenName - UI: $screenUI")
        // The name is set before start or stop, so tags dispatched afterwards match the new
        // screen.
        setScreenName(screenName)
        if(screenUI == ScreenUI.COMPOSE_UI) {
            startCompose()
        } else {
            stopCompose()
        }
    }
}

/**
 * Registers or removes the tagged node depending on whether its window bounds intersect the
 * screen. Tags for a screen other than the current one are discarded.
 */
fun dispatchTagVisibility(screenName: String, tag: String, coordinates: LayoutCoordinates) {
    val currentScreen = SmtCompose.screenName
    if (currentScreen == screenName) {
        val key = "$screenName+$tag"
        val position = coordinates.positionInWindow()
        val size = coordinates.size
        val rect = RectF(
            position.x,
            position.y,
            position.x + size.width,
            position.y + size.height
        )
        val module = ComposeRegistry.module ?: return
        val screenSize = module.currentScreenSize() ?: return
        // RectF.intersect clips rect in place to the screen, so the visible part is stored. A node
        // at x = -20 with width 100 becomes left 0, right 80.
        if (rect.intersect(0f, 0f, screenSize.width.toFloat(), screenSize.height.toFloat())) {
            ComposeRegistry.rects[key] = rect
            module.repositionNudge(key, rect, true)
        } else if (ComposeRegistry.rects.containsKey(key)) {
            ComposeRegistry.rects.remove(key)
            module.repositionNudge(key, rect, false)
        }
    } else if (SmtCompose.discardedTagsLogging) {
        Log.d("Evdezo", "Discarded tag:$screenName->$tag, Current screen:$currentScreen")
    }
}

fun Modifier.smtTag(screenName: String, tag: String): Modifier {
    // On failure the modifier is returned unchanged, so the composable still renders but is not
    // tracked.
    return try {
        this.then(SmtTagModifier(screenName, tag))
    } catch (e: Throwable) {
        HSLLogger.printStackTrace(e, "Error in smtTag: $screenName -> $tag", LogGroup.CM)
        this
    }
}
