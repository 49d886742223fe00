package com.zalnelin.bluebird.easyride

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.booking.state.BookingStatesActivity
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.model.location.BookingLocation
import com.zalnelin.bluebird.passcode.PasscodeActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older version's EasyRide: booking a taxi hailed on the street by its number, and its passcode. */
@RunWith(RobolectricTestRunner::class)
class OldEasyRideJobsTest {
    private lateinit var user: standin.User
    /**
     * Where the rider stands, passed to both screens as current_location.
     */
    private val pickup = BookingLocation().apply { name = "Jl. Sudirman 1"; address = "Jl. Sudirman 1"; latitude = -6.2088; longitude = 106.8456 }

    @Before
    fun start() {
        OldAppHost.start()
        user = AppHost.signIn()
    }

    @Test
    fun easyRideBooksTheHailedTaxiByItsNumber() {
        // an EasyRide is paid electronically: the rider's card
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to "4111111111111111", "display" to "Visa 1111",
            "available" to true, "status" to "active", "category" to "personal", "is_default" to true, "is_deletable" to true))
        // as the booking home opens it, from where the rider stands
        val screen = OldAppHost.launch(EasyRideActivity::class.java, Intent().putExtra("current_location", pickup)).get()
        // The page has loaded the rider's methods once the card's display text shows.
        Views.await { AppHost.texts(screen).takeIf { "Visa 1111" in it } }
        screen.findViewById<EditText>(R.id.et_taxi_number).setText("B1234")
        // Submit is clicked only once it is enabled, after the number has been typed.
        Views.await { screen.findViewById<View>(R.id.btn_submit).takeIf { it.isEnabled } }.performClick()
        // the taxi's number is taken and the booking step shown (the taxi number's button goes)
        Views.await { screen.findViewById<View>(R.id.btn_submit).takeIf { !it.isShown } }
        screen.findViewById<View>(R.id.btn_submit_booking).performClick()

        // The intent the booking screen started next.
        val next = OldAppHost.next(screen)
        assertEquals(PasscodeActivity::class.java.name, next.component?.className)
        // single fails unless the booking made exactly one order, and that order must carry the
        // typed taxi number.
        val order = AppHost.standIn.store.ordersOf(user).single()
        assertEquals("B1234", order["car_number"])
        // The passcode page gets a booking whose id is that order's id.
        assertEquals(order["order_id"], next.getParcelableExtra<Booking>("booking_model")!!.id)
    }

    @Test
    fun passcodeHandsOnToTheLiveBookingOnceTheTripStarts() {
        // pass_code matches the passcode of the booking built below.
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("pickup_address" to "Jl. Sudirman 1", "booking_type" to "easyride",
            "car_number" to "B1234", "pass_code" to "4821", "payment_method" to "cash", "service_type_id" to 1)) { null }
        // The driver is moved to TRACKING before the page opens, so the trip counts as started.
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, standin.State.TRACKING)

        // as EasyRide opens it with the booking it made
        val booking = Booking().apply { id = order["order_id"] as Long; orderId = id; isEasyRide = true; passcode = "4821" }
        val screen = OldAppHost.launch(PasscodeActivity::class.java, Intent().putExtra("booking_model", booking).putExtra("current_location", pickup)).get()

        val next = OldAppHost.next(screen)
        assertEquals(BookingStatesActivity::class.java.name, next.component?.className)
        // The same order goes on to the live booking page.
        assertEquals(order["order_id"], next.getParcelableExtra<Booking>("booking_model")!!.id)
    }
}
