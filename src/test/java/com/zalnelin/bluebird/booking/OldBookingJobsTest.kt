package com.zalnelin.bluebird.booking

import com.zalnelin.bluebird.booking.current.CurrentBookingsActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older version's booking screens, each started as its caller starts it. */
@RunWith(RobolectricTestRunner::class)
class OldBookingJobsTest {

    @Test
    fun currentBookingsListTheRidersOngoingBookings() {
        OldAppHost.start()
        val user = AppHost.signIn()
        AppHost.standIn.store.createOrder(user, mutableMapOf("pickup_address" to "Jl. Sudirman 1", "dropoff_address" to "Blok M",
            "dropoff_latitude" to -6.244, "dropoff_longitude" to 106.800,
            "payment_method" to "cash", "service_type_id" to 1)) { null }

        // as the drawer's bookings row opens it
        val screen = OldAppHost.launch(CurrentBookingsActivity::class.java).get()

        AppHost.await { AppHost.texts(screen).firstOrNull { it.contains("Jl. Sudirman 1") } }
        assertTrue(AppHost.texts(screen).any { it.contains("Blok M") })
    }
}
