/*
 * Drives the booking screens: current bookings, advance booking, rating, and BookingStatesActivity
 * through its dialogs. Each test signs in and creates an order in AppHost.standIn.store, moves it
 * with driverUpdate to the state under test, and launches the screen with the intent its caller
 * would use. live() opens the states screen with a Booking holding the order id and readies its
 * map through InertMap. dialog(), shown() and started() poll for a dialog that has a view, for the
 * screen's private booking field meeting a condition, and for an activity of a given class among
 * those started. Results are read back from the order map, so they show what reached the store.
 */
package com.zalnelin.bluebird.booking

import android.app.Activity
import android.app.DialogFragment
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.booking.advance.AdvanceBookingActivity
import com.zalnelin.bluebird.booking.current.CurrentBookingsActivity
import com.zalnelin.bluebird.booking.home.BookingHomeActivity
import com.zalnelin.bluebird.booking.rating.RatingActivity
import com.zalnelin.bluebird.booking.state.BookingStatesActivity
import com.zalnelin.bluebird.dialog.booking.BookingConfirmDialog
import com.zalnelin.bluebird.dialog.booking.BookingSuccessDialog
import com.zalnelin.bluebird.dialog.booking.CancelBookingDialog
import com.zalnelin.bluebird.dialog.booking.DropOffPromptDialog
import com.zalnelin.bluebird.dialog.booking.EasyRideConfirmDialog
import com.zalnelin.bluebird.dialog.booking.NoDriverDialog
import com.zalnelin.bluebird.dialog.booking.RateDialog
import com.zalnelin.bluebird.easyride.EasyRideActivity
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.pages.maps.InertMap
import com.zalnelin.bluebird.ui.pages.maps.PlayServicesPresent
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The older version's booking screens, each started as its caller starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class], instrumentedPackages = [PlayServicesPresent.CLASS])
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

        // Waits for the pickup address to appear among the screen's texts; the drop-off is then
        // checked once.
        AppHost.await { AppHost.texts(screen).firstOrNull { it.contains("Jl. Sudirman 1") } }
        assertTrue(AppHost.texts(screen).any { it.contains("Blok M") })
    }

    /**
     * Defaults for a cash order with pickup and fare; putAll lets each test's fields replace or
     * add to them.
     */
    private fun order(user: standin.User, fields: Map<String, Any?> = emptyMap()) = AppHost.standIn.store.createOrder(user, mutableMapOf<String, Any?>(
        "pickup_address" to "Jl. Sudirman 1", "pickup_latitude" to -6.2088, "pickup_longitude" to 106.8456,
        "payment_method" to "cash", "service_type_id" to 1, "trip_fare" to 42000.0).apply { putAll(fields) }) { null }

    @Test
    fun advanceBookingShowsTheScheduledPickupAndGoesHome() {
        OldAppHost.start()
        val user = AppHost.signIn()
        // A pickup time given in UTC, years ahead.
        val order = order(user, mapOf("pickup_time" to "2030-01-15T03:30:00Z"))

        // as the push of a scheduled booking opens it
        val screen = OldAppHost.launch(AdvanceBookingActivity::class.java, Intent().putExtra("order_id", order["order_id"] as Long)).get()

        val date = Views.await { screen.findViewById<TextView>(R.id.tv_date).text.toString().takeIf { it.isNotEmpty() } }
        // The shown date is passed as the assertion message, so a failure prints what the screen
        // displayed.
        assertTrue(date, date.contains("2030"))
        screen.findViewById<View>(R.id.btn_ok_advanced).performClick()
        assertEquals(BookingHomeActivity::class.java.name, OldAppHost.next(screen).component?.className)
        // OK opens the booking home and finishes this screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun ratingSendsTheStarsOfAFinishedTrip() {
        OldAppHost.start()
        val user = AppHost.signIn()
        val order = order(user)
        // The trip is moved to drop-off before the rating screen opens.
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, standin.State.DROP_OFF)

        // as the push of a finished trip opens it
        val screen = OldAppHost.launch(RatingActivity::class.java, Intent().putExtra("order_id", order["order_id"] as Long)).get()
        // the rider the rating is sent for comes with the trip's rating reasons
        Views.await { ReflectionHelpers.getField<Any?>(screen, "ratingSummary") }
        screen.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        // The done button is polled until enabled, since it only becomes usable after the rating
        // is set.
        Views.await { screen.findViewById<View>(R.id.btn_done).takeIf { it.isEnabled } }.performClick()

        assertEquals(BookingHomeActivity::class.java.name, OldAppHost.next(screen).component?.className)
        // The order in the store now holds the five stars as its score.
        assertEquals(5, order["score"])
    }

    @Test
    fun bookingStatesCancelsTheBookingWithTheChosenReason() {
        OldAppHost.start()
        val user = AppHost.signIn()
        val order = order(user)

        val screen = live(order)
        // rl_cancel is clicked on every poll until the cancel dialog has been added.
        val dialog = Views.await {
            screen.findViewById<View>(R.id.rl_cancel).performClick()
            screen.fragmentManager.fragments.firstOrNull { it is CancelBookingDialog } as CancelBookingDialog?
        }
        // Picks the first reason the dialog lists.
        Views.await { dialog.view!!.findViewById<RecyclerView>(R.id.rv_reasons).findViewHolderForAdapterPosition(0) }.itemView.performClick()

        // (the location permission's request was started before it)
        started(screen)
        // The order ends up canceled in the store.
        assertEquals(standin.State.CANCELED, order["status"])
    }

    /** The live booking of [order] as the booking home opens it once the booking is made, its map ready. */
    private fun live(order: Map<String, Any?>): BookingStatesActivity {
        // id and orderId both take the store's order id.
        val booking = Booking().apply { id = order["order_id"] as Long; orderId = id }
        val screen = OldAppHost.launch(BookingStatesActivity::class.java, Intent().putExtra("booking_model", booking)).get()
        // Makes the map ready, which the screen needs before it goes on.
        InertMap.ready(screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        return screen
    }

    /** The shown dialog of type [T] on [screen]. */
    private inline fun <reified T : DialogFragment> dialog(screen: Activity): T =
        Views.await { screen.fragmentManager.fragments.firstOrNull { it is T && it.view != null } as T? }

    /**
     * Clicks the dialog's single button, then lets the click's work run.
     */
    private fun tapButton(dialog: DialogFragment) {
        dialog.view!!.findViewById<View>(R.id.btn_dialog).performClick()
        AppHost.idle()
    }

    /** The booking the screen shows once the stand-in's order has come, when [loaded] holds for it. */
    private fun shown(screen: BookingStatesActivity, loaded: (Booking) -> Boolean): Booking =
        Views.await { ReflectionHelpers.getField<Booking?>(screen, "booking")?.takeIf(loaded) }

    /** The start of [next] among the activities [screen] started. */
    private fun started(screen: Activity, next: Class<*> = BookingHomeActivity::class.java) =
        AppHost.await { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == next.name } }

    @Test
    fun arrivedDriverDialogTakesTheRiderHome() {
        OldAppHost.start()
        val order = order(AppHost.signIn())
        // ARRIVED is set before the screen opens, so the first update it loads raises the confirm
        // dialog.
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, standin.State.ARRIVED)

        val screen = live(order)
        val dialog = dialog<BookingConfirmDialog>(screen)
        // The confirm dialog's title is checked against the string resource.
        assertEquals(screen.getString(R.string.booking_confirm_title), dialog.view!!.findViewById<TextView>(R.id.tv_title).text.toString())
        tapButton(dialog)

        started(screen)
        // The button takes the rider to the booking home and finishes the states screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noTaxiFoundDialogTakesTheRiderHomeToBookAgain() {
        OldAppHost.start()
        val order = order(AppHost.signIn())
        // the gateway found no taxi for the order
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, OrderStateEnum.NO_TAXI.value)

        val screen = live(order)
        tapButton(dialog<NoDriverDialog>(screen))

        started(screen)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun driverOnTheWayShowsTheBookingSuccessOnce() {
        OldAppHost.start()
        val order = order(AppHost.signIn())
        // EN_ROUTE is set before launch, so the success dialog comes from the first update.
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, standin.State.EN_ROUTE)

        val screen = live(order)
        val dialog = dialog<BookingSuccessDialog>(screen)
        assertEquals(screen.getString(R.string.booking_success), dialog.view!!.findViewById<TextView>(R.id.tv_headline).text.toString())
        tapButton(dialog)
        // The click dismisses the dialog.
        assertFalse(dialog.isShowing)

        // the booking's next update on the way does not bring it back
        screen.showBooking(shown(screen) { it.isEnRoute })
        AppHost.idle()
        // Showing the en-route booking again leaves the same dialog hidden, so it is shown only
        // once.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun driversQuestionForTheDestinationIsAskedOnTheTrip() {
        OldAppHost.start()
        val order = order(AppHost.signIn())
        // TRACKING is set, and the screen is polled until its booking is on trip.
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, standin.State.TRACKING)
        val screen = live(order)
        val onTrip = shown(screen) { it.isOnTrip }

        // the trip's update carries the driver's question (the gateway's order has no such field: handed on as the presenter hands a booking on)
        screen.showBooking(onTrip.apply { driverMessage = "Where to?" })
        val dialog = dialog<DropOffPromptDialog>(screen)
        tapButton(dialog)
        // The prompt is dismissed by its button.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateDialogIsShownOncePerBooking() {
        OldAppHost.start()
        val order = order(AppHost.signIn())
        val screen = live(order)

        // (its state branch, on trip with a rating required, can't be met: a rating is required of a completed trip only)
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "showRateDialog")
        // Called through reflection on the private method to raise the dialog.
        val dialog = dialog<RateDialog>(screen)
        tapButton(dialog)
        assertFalse(dialog.isShowing)
        // A second call after the dismissal leaves the dialog hidden, so it is shown once per
        // booking.
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "showRateDialog")
        AppHost.idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun failedEasyRidePasscodeCancelsTheBookingAndGoesBackToEasyRide() {
        OldAppHost.start()
        // An easyride booking with a car number, so the screen loads it as easy ride.
        val order = order(AppHost.signIn(), mapOf("booking_type" to "easyride", "car_number" to "B1234"))
        val screen = live(order)
        val easyRide = shown(screen) { it.isEasyRide }

        // the driver's passcode check failed
        screen.showBooking(easyRide.apply { isPasscodeFailed = true })
        // Confirming the failed-passcode dialog cancels the booking.
        tapButton(dialog<EasyRideConfirmDialog>(screen))

        started(screen, EasyRideActivity::class.java)
        // The order is canceled in the store, with the app's cancelling reason string as
        // cancel_reason.
        assertEquals(standin.State.CANCELED, order["status"])
        assertEquals(screen.getString(R.string.cancelling_reason), order["cancel_reason"])
    }
}
