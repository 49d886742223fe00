/*
 * Tests the older trip history screens under OldAppHost: the paid and unpaid tabs of
 * TripHistoryActivity, the trip detail and the cancelled-trip detail. Setup must run in order:
 * OldAppHost.start, then signIn, so that the user exists before any orders are made for them. Each
 * test seeds orders in AppHost.standIn.store, launches a screen with OldAppHost.launch and drives
 * it through Views. It then checks either the Intent the screen started, read through
 * OldAppHost.next, or the order as the store holds it. Waits use Views.await, which moves the
 * clock a frame per round so lists lay out their rows.
 */
package com.zalnelin.bluebird.triphistory

import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.triphistory.detail.TripHistoryDetailActivity
import com.zalnelin.bluebird.triphistory.paid.PaidTripHistoryFragment
import com.zalnelin.bluebird.triphistory.unpaid.UnpaidTripHistoryFragment
import com.zalnelin.bluebird.customview.BadgedTabLayout
import android.content.Intent
import com.zalnelin.bluebird.triphistory.canceldetail.TripHistoryCancelDetailActivity
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.State

/** The older trip history's jobs: the paid and unpaid tabs and a trip's detail. */
@RunWith(RobolectricTestRunner::class)
class OldTripHistoryJobsTest {
    /**
     * Set in start before each test; trip, cardTrip and the order lookups all need it.
     */
    private lateinit var user: standin.User
    /**
     * A getter, so every use reads the store of the AppHost currently running.
     */
    private val store get() = AppHost.standIn.store

    @Before
    fun start() {
        OldAppHost.start()
        // signIn follows start, since it runs against what start set up.
        user = AppHost.signIn()
    }

    /** A ride the user booked at the stand-in, finished by its driver (or cancelled, with [cancelReason]). */
    private fun trip(payment: String = "cash", cancelReason: String? = null): Long {
        // One cash or card ride of 45000 from Monas to Blok M; the two addresses are what the
        // detail tests look for.
        val order = store.createOrder(user, mutableMapOf("product_type" to "ride", "category" to "RIDE", "service_type_id" to 1,
            "trip_fare" to 45000.0, "pickup_address" to "Monas", "dropoff_address" to "Blok M", "payment_method" to payment)) { null }
        // A cancel reason cancels the order; otherwise the driver is moved to DROP_OFF, which
        // finishes the ride.
        if (cancelReason != null) store.cancel(order, cancelReason) else store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        return order["order_id"] as Long
    }

    /** The page the paid tab opens for its first trip. */
    private fun openFirstPaidTrip(): Intent {
        // No extra is given, so the activity opens on its paid tab.
        val history = OldAppHost.launch(TripHistoryActivity::class.java).get()
        val list = Views.await { Views.find(history.supportFragmentManager, PaidTripHistoryFragment::class.java)?.view }
        // Clicking the first row makes the screen start the trip's page, which next then returns.
        Views.await { list.findViewById<RecyclerView>(R.id.rv_trip_history).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        return OldAppHost.next(history)
    }

    @Test
    fun paidTabListsFinishedTripsAndOpensTheirDetail() {
        // setPaid moves the trip onto the paid tab.
        val id = trip().also { store.setPaid(it) }
        val next = openFirstPaidTrip()
        assertEquals(TripHistoryDetailActivity::class.java.name, next.component!!.className)
        // The detail Intent carries the trip as a Booking parcelable under booking_model, whose
        // orderId must match.
        assertEquals(id, next.getParcelableExtra<com.zalnelin.bluebird.model.booking.Booking>("booking_model")!!.orderId)
    }

    @Test
    fun unpaidTabListsTripsStillToPayAndCountsThem() {
        // One paid cash trip and one unpaid card trip: only the second should appear on the unpaid
        // tab.
        trip().also { store.setPaid(it) }
        trip("cc")
        // The select_unpaid_tab extra opens the unpaid tab instead of the paid one.
        val history = OldAppHost.launch(TripHistoryActivity::class.java, Intent().putExtra("select_unpaid_tab", true)).get()
        val list = Views.await { Views.find(history.supportFragmentManager, UnpaidTripHistoryFragment::class.java)?.view }
            .findViewById<RecyclerView>(R.id.rv_trip_history)

        Views.await { list.findViewHolderForAdapterPosition(0) }
        // Exactly one row: the paid trip is left out.
        assertEquals(1, list.adapter!!.itemCount)
        // Tab 1 is the unpaid tab; its custom view shows the title, a space and the count, here
        // the title then " 1".
        val badge = history.findViewById<BadgedTabLayout>(R.id.tab_layout).getTabAt(1)!!.customView as TextView
        assertEquals(history.getString(R.string.unpaid_title) + " 1", badge.text.toString())
    }

    @Test
    fun tripDetailListsTheTripsPlaces() {
        trip().also { store.setPaid(it) }
        // The detail is launched with the Intent the paid tab produced, so it gets the same
        // booking extra.
        val detail = OldAppHost.launch(TripHistoryDetailActivity::class.java, openFirstPaidTrip()).get()

        // The detail rows must show both the pickup and the drop-off address from trip.
        Views.await { AppHost.texts(detail.findViewById<RecyclerView>(R.id.rv_detail_trip)).takeIf { "Monas" in it && "Blok M" in it } }
    }

    @Test
    fun cancelledTripOpensItsCancelledDetail() {
        // The cancelled trip is also set paid so that it lists on the paid tab.
        trip(cancelReason = "Driver too far").also { store.setPaid(it) }
        val next = openFirstPaidTrip()
        // A cancelled trip routes to the cancel-detail activity, not the usual detail.
        assertEquals(TripHistoryCancelDetailActivity::class.java.name, next.component!!.className)

        val detail = OldAppHost.launch(TripHistoryCancelDetailActivity::class.java, next).get()
        Views.await { AppHost.texts(detail).takeIf { "Monas" in it && "Blok M" in it } }
    }

    @Test
    fun tripPurposeTypedOnTheDetailIsSaved() {
        val id = trip().also { store.setPaid(it) }
        val detail = OldAppHost.launch(TripHistoryDetailActivity::class.java, openFirstPaidTrip()).get()
        val list = detail.findViewById<RecyclerView>(R.id.rv_detail_trip)
        // The pencil that edits the trip purpose is on the detail list's last row, at itemCount -
        // 1.
        Views.await { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) }.itemView.findViewById<android.view.View>(R.id.iv_pencil).performClick()

        // The nullable cast yields null while no dialog exists, so the wait continues until one is
        // shown.
        val dialog = Views.await { ShadowDialog.getLatestDialog() as AlertDialog? }
        // single() fails the test unless the dialog holds exactly one text field.
        Views.all(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("Client meeting")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The typed purpose must reach the store, which is polled until trip_purpose holds it.
        AppHost.await { store.order(user, id)["trip_purpose"]?.takeIf { it == "Client meeting" } }
    }

    /** An unpaid card trip, and the rider's two cards. */
    private fun cardTrip(): Long = trip("cc").also {
        // Two active, non-default cards; the picker shows them by their display texts, such as
        // Visa 5500.
        for (card in listOf("4111", "5500")) store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to card, "display" to "Visa $card",
            "available" to true, "status" to "active", "category" to "personal", "is_default" to false, "is_deletable" to true))
    }

    private fun unpaidList(history: TripHistoryActivity) = Views.await { Views.find(history.supportFragmentManager, UnpaidTripHistoryFragment::class.java)?.view }
        .findViewById<RecyclerView>(R.id.rv_trip_history)

    /**
     * isShowing skips a dialog that an earlier step already dismissed.
     */
    private fun shownDialog() = Views.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    @Test
    fun unpaidTripIsPaidAgainWithTheCardPickedInThePaymentDialog() {
        val id = cardTrip()
        val history = OldAppHost.launch(TripHistoryActivity::class.java, Intent().putExtra("select_unpaid_tab", true)).get()
        val list = unpaidList(history)
        val row = Views.await { list.findViewHolderForAdapterPosition(0) }.itemView
        // An unpaid card trip's row offers retrying the payment.
        assertEquals(android.view.View.VISIBLE, row.findViewById<android.view.View>(R.id.rl_retry_payment).visibility)
        row.findViewById<android.view.View>(R.id.rl_retry_payment_selector).performClick()

        // Picks the second card by the text its picker row shows.
        Views.tap(shownDialog().window!!.decorView, "Visa 5500")
        // The recharge button on the first row pays again with the picked card.
        Views.await { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<android.view.View>(R.id.btn_recharge).performClick()

        AppHost.await { store.order(user, id).takeIf { it["payment_status"] == "paid" } }
        // The payment method id must be the picked card's identifier, 5500, not the other card's.
        assertEquals("5500", store.order(user, id)["payment_method_id"])
        // Once paid, the trip leaves the unpaid list, which ends empty.
        Views.await { list.adapter!!.takeIf { it.itemCount == 0 } }
    }

    @Test
    fun failedTripIsPaidAgainFromItsDetailWithThePickedCard() {
        val id = cardTrip()
        val history = OldAppHost.launch(TripHistoryActivity::class.java, Intent().putExtra("select_unpaid_tab", true)).get()
        // Clicking the unpaid row starts the detail, whose Intent next returns.
        Views.await { unpaidList(history).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val detail = OldAppHost.launch(TripHistoryDetailActivity::class.java, OldAppHost.next(history)).get()
        val failed = detail.findViewById<android.view.View>(R.id.tv_failed_transaction_message)
        // The failed-payment message is visible while the trip is unpaid.
        assertEquals(android.view.View.VISIBLE, failed.visibility)
        AppHost.awaitStartupCalls() // the rider's methods

        assertEquals(android.view.View.VISIBLE, detail.findViewById<android.view.View>(R.id.rl_retry_payment).visibility)
        detail.findViewById<android.view.View>(R.id.rl_retry_payment_selector).performClick()
        Views.tap(shownDialog().window!!.decorView, "Visa 5500")
        detail.findViewById<android.view.View>(R.id.btn_recharge).performClick()
        AppHost.await { store.order(user, id).takeIf { it["payment_status"] == "paid" } }
        assertEquals("5500", store.order(user, id)["payment_method_id"])
        // After paying, an AlertDialog is shown; its positive button dismisses it.
        Views.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // With the trip paid, the failed-payment message goes away.
        Views.await { failed.takeIf { it.visibility == android.view.View.GONE } }
    }

    @Test
    fun hidingAPaidTripOnceConfirmedTakesItOffTheList() {
        val id = trip().also { store.setPaid(it) }
        val history = OldAppHost.launch(TripHistoryActivity::class.java).get()
        val list = Views.await { Views.find(history.supportFragmentManager, PaidTripHistoryFragment::class.java)?.view }
            .findViewById<RecyclerView>(R.id.rv_trip_history)
        // The first row's delete button asks for confirmation before hiding the trip.
        Views.await { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<android.view.View>(R.id.btn_delete_booking).performClick()

        // Confirming in the shown dialog sends the request to hide the trip.
        shownDialog().findViewById<android.view.View>(R.id.btn_dialog).performClick()
        // The store must mark the order hidden.
        AppHost.await { store.order(user, id).takeIf { it["is_hidden"] == true } }
        // The list no longer shows the trip's pickup address.
        Views.await { AppHost.texts(list).takeIf { "Monas" !in it } }
    }
}
