package com.zalnelin.bluebird.easyride

import android.content.Intent
import com.zalnelin.bluebird.booking.state.BookingStatesActivity
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.model.location.BookingLocation
import com.zalnelin.bluebird.passcode.PasscodeActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older version's EasyRide passcode: the booking handed on once its trip starts. */
@RunWith(RobolectricTestRunner::class)
class OldEasyRideJobsTest {
    private lateinit var user: standin.User
    private val pickup = BookingLocation().apply { name = "Jl. Sudirman 1"; address = "Jl. Sudirman 1"; latitude = -6.2088; longitude = 106.8456 }

    @Before
    fun start() {
        OldAppHost.start()
        user = AppHost.signIn()
    }

    @Test
    fun passcodeHandsOnToTheLiveBookingOnceTheTripStarts() {
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("pickup_address" to "Jl. Sudirman 1", "booking_type" to "easyride",
            "car_number" to "B1234", "pass_code" to "4821", "payment_method" to "cash", "service_type_id" to 1)) { null }
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, standin.State.TRACKING)

        // as EasyRide opens it with the booking it made
        val booking = Booking().apply { id = order["order_id"] as Long; orderId = id; isEasyRide = true; passcode = "4821" }
        val screen = OldAppHost.launch(PasscodeActivity::class.java, Intent().putExtra("booking_model", booking).putExtra("current_location", pickup)).get()

        val next = OldAppHost.next(screen)
        assertEquals(BookingStatesActivity::class.java.name, next.component?.className)
        assertEquals(order["order_id"], next.getParcelableExtra<Booking>("booking_model")!!.id)
    }
}
