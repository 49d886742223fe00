/*
 * Tests the module that reports the screen position of tagged Compose elements for nudges. setUp
 * initialises the module with a broker that collects only COMPOSE_ELEMENT_POSITION_UPDATE payloads
 * into published; init also registers the module in ComposeRegistry. Tracking starts and stops
 * through handleEventData with an eid of the form "Activity,tag", and only tracked tags produce
 * updates. tearDown clears ComposeRegistry's static module and rects, so tests do not leak into
 * each other.
 */
package io.evdezo.compose2

import android.app.Application
import android.graphics.RectF
import androidx.test.core.app.ApplicationProvider
import io.evdezo.compose.SmtCompose
import io.evdezo.core.module.IMessageBroker
import io.evdezo.core.sdkmodels.HSLModuleInitializationData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeModuleTest {

    private val published = mutableListOf<Map<*, *>>()
    private val module = ComposeModule()

    @Before
    fun setUp() {
        val broker = object : IMessageBroker {
            override fun publishEvent(event: String, data: Any?) {
                // Other events are ignored, and each payload is kept as a Map for field checks.
                if (event == "COMPOSE_ELEMENT_POSITION_UPDATE") published += data as Map<*, *>
            }

            override fun returnEventData(event: String, data: Any?): Any? = null
        }
        module.init(HSLModuleInitializationData(ApplicationProvider.getApplicationContext<Application>()), broker, null)
    }

    @After
    fun tearDown() {
        ComposeRegistry.module = null
        ComposeRegistry.rects.clear()
    }

    private fun track(eid: String, promptId: String) =
        module.handleEventData("START_COMPOSE_TRACKING", hashMapOf("eid" to eid, "promptId" to promptId))

    @Test
    fun aNudgeFollowsItsTaggedElementUntilTheElementLeavesTheScreen() {
        assertSame(module, ComposeRegistry.module)
        assertTrue(track("MainActivity,rent_location+set_location", "p1"))

        // The rect from (10,20) to (110,70) is published as x 10, y 20, width 110-10=100 and
        // height 70-20=50, all as strings such as "10.0".
        module.repositionNudge("rent_location+set_location", RectF(10f, 20f, 110f, 70f), true)
        assertEquals(listOf("p1", "10.0", "20.0", "100.0", "50.0"), published.single().let {
            listOf(it["promptId"], it["x"], it["y"], it["w"], it["h"])
        })

        // Seeds the registry with the element's rect, so the visibility change has an entry to
        // remove.
        ComposeRegistry.rects["rent_location+set_location"] = RectF(10f, 20f, 110f, 70f)
        // Area and element together form the tag rent_location+set_location. Hiding it publishes
        // width "0" with visibility "false" and drops its rect.
        SmtCompose.updateVisibility("rent_location", "set_location", false)
        assertEquals(listOf("p1", "0", "false"), published.last().let { listOf(it["promptId"], it["w"], it["visibility"]) })
        assertTrue(ComposeRegistry.rects.isEmpty())

        // The element is no longer tracked: a later position goes nowhere.
        module.repositionNudge("rent_location+set_location", RectF(0f, 0f, 5f, 5f), true)
        // Still two updates: the position update and the hide.
        assertEquals(2, published.size)
    }

    @Test
    fun onlyTagsANudgeIsTrackingAreReported() {
        track("MainActivity,home+banner", "p2")
        // The tracked tag is home+banner, so a position for home+other is not reported.
        module.repositionNudge("home+other", RectF(0f, 0f, 5f, 5f), true)
        assertTrue(published.isEmpty())

        // After STOP, even the formerly tracked tag produces no update.
        module.handleEventData("STOP_COMPOSE_TRACKING", hashMapOf("eid" to "MainActivity,home+banner"))
        module.repositionNudge("home+banner", RectF(0f, 0f, 5f, 5f), true)
        assertTrue(published.isEmpty())
    }
}
