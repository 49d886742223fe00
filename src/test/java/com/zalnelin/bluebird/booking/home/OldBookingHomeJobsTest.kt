package com.zalnelin.bluebird.booking.home

import android.view.View
import com.google.android.gms.maps.SupportMapFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.booking.state.BookingStatesActivity
import com.zalnelin.bluebird.easyride.EasyRideActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.pages.maps.InertMap
import com.zalnelin.bluebird.ui.pages.maps.PlayServicesPresent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The older version's booking home: booking a taxi from the map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class], instrumentedPackages = [PlayServicesPresent.CLASS])
class OldBookingHomeJobsTest {

    @Test
    fun bookingNowSendsTheOrderAndOpensItsLiveState() {
        OldAppHost.start()
        val user = AppHost.signIn()

        // as the post-login router opens it; without the location permission the pickup is the map's default place
        val screen = OldAppHost.launch(BookingHomeActivity::class.java).get()
        InertMap.ready(screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        Views.await { screen.takeIf { ReflectionHelpers.getField<Any?>(it, "paymentMethod") != null
            && ReflectionHelpers.getField<List<*>?>(it, "serviceTypes")?.isNotEmpty() == true } }
        screen.findViewById<View>(R.id.btn_next_booking).performClick()
        AppHost.idle() // Butter Knife takes the next click once the looper has run
        screen.findViewById<View>(R.id.btn_submit_booking).performClick()

        // past the location permission's request, which the home made first
        val next = AppHost.await { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component != null } }
        assertEquals(BookingStatesActivity::class.java.name, next.component?.className)
        val order = AppHost.standIn.store.ordersOf(user).single()
        assertEquals("cash", order["payment_method"])
        assertEquals("Central Jakarta, Central Jakarta City, Jakarta, Indonesia", order["pickup_address"])
    }

    @Test
    fun easyRideOpensWithTheRidersActiveEPayment() {
        OldAppHost.start()
        val user = AppHost.signIn()
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to "4111111111111111", "display" to "Visa 1111",
            "available" to true, "status" to "active", "category" to "personal", "is_default" to true, "is_deletable" to true))
        val screen = OldAppHost.launch(BookingHomeActivity::class.java).get()
        InertMap.ready(screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        Views.await { screen.takeIf { ReflectionHelpers.getField<List<*>?>(it, "paymentMethods")?.isNotEmpty() == true
            && ReflectionHelpers.getField<Any?>(it, "currentLocation") != null } }
        screen.findViewById<View>(R.id.iv_easy_ride).performClick()

        val next = AppHost.await { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component != null } }
        assertEquals(EasyRideActivity::class.java.name, next.component?.className)
    }
}
