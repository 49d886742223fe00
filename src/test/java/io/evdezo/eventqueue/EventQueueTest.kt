/*
 * Covers the event cache store and broker dispatch. saveEvent writes a single row to the cache
 * table with the given id and timestamp, the fixed group id "eventtrackerujm", the data bytes
 * unchanged, expiry 0 and a null data_source. NonBlockingEventPublisher delivers an event to each
 * handler listed under its name. A handler that throws does not stop the next one, and a name with
 * no listeners reaches nobody.
 */
package io.evdezo.eventqueue

import androidx.test.core.app.ApplicationProvider
import io.evdezo.events.EventBroker
import io.evdezo.events.EventHandler
import io.evdezo.events.NonBlockingEventPublisher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventQueueTest {

    @Test
    fun aSavedEventIsCachedUnderTheTrackerGroupUntilItIsSent() {
        val store = EventCacheStore(ApplicationProvider.getApplicationContext())

        store.saveEvent(42L, "{\"e\":\"ride_booked\"}".toByteArray(), null, 1000L)

        store.helper.database.rawQuery("select eventId, groupId, data, expiry, timestamp, data_source from cache", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(42L, it.getLong(0))
            assertEquals("eventtrackerujm", it.getString(1))
            assertArrayEquals("{\"e\":\"ride_booked\"}".toByteArray(), it.getBlob(2))
            assertEquals(0L, it.getLong(3))
            assertEquals(1000L, it.getLong(4))
            assertTrue(it.isNull(5))
        }
    }

    @Test
    fun aPublishedEventReachesEveryHandlerOfItsNameEvenWhenOneFails() {
        val broker = EventBroker()
        val received = Collections.synchronizedList(mutableListOf<Pair<String, Any?>>())
        // One count per handler. The count drops before a handler may throw, so the failing
        // handler is counted too.
        val done = CountDownLatch(2)
        fun handler(fail: Boolean) = object : EventHandler {
            override fun handleEventData(eventName: String, obj: Any?): Boolean {
                done.countDown()
                if (fail) throw IllegalStateException("handler failed")
                received += eventName to obj
                return true
            }

            override fun returnEventData(eventName: String, obj: Any?): Any? = null
        }
        // The failing handler is listed first, so delivery to the second shows that a failure does
        // not stop dispatch.
        broker.listeners["SCREEN_CHANGED"] = arrayListOf(handler(fail = true), handler(fail = false))

        NonBlockingEventPublisher(broker, "SCREEN_CHANGED", "home").run()
        NonBlockingEventPublisher(broker, "NOBODY_LISTENS", "x").run()

        assertTrue(done.await(5, TimeUnit.SECONDS))
        // The latch drops before received is appended, so the short sleep lets the last handler
        // finish adding its entry.
        Thread.sleep(50)
        // Only the non-failing handler's entry appears, and NOBODY_LISTENS adds nothing.
        assertEquals(listOf("SCREEN_CHANGED" to "home"), received.toList())
    }
}
