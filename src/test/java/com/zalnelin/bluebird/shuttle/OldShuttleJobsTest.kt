package com.zalnelin.bluebird.shuttle

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.di.AppModule
import com.zalnelin.bluebird.shuttle.data.ShuttleService
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail
import com.zalnelin.bluebird.shuttle.model.BookingShuttleRequestModel
import com.zalnelin.bluebird.shuttle.model.ShuttleRoute
import com.zalnelin.bluebird.shuttle.model.ShuttleSchedule
import com.zalnelin.bluebird.shuttle.ui.bookinglist.BookingListActivity
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.BookingShuttleHomeActivity
import com.zalnelin.bluebird.shuttle.ui.confirmationbooking.ConfirmationBookingActivity
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.ScheduleShuttleActivity
import com.zalnelin.bluebird.shuttle.ui.summarybooking.SummaryBookingActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The older, route-based shuttle's jobs: finding a route, its schedule, booking, the bookings and cancelling. */
@RunWith(RobolectricTestRunner::class)
class OldShuttleJobsTest {
    /**
     * Set in start before each test, and used as the user id for schedule requests and for finding
     * that user's bookings.
     */
    private lateinit var user: standin.User
    /**
     * Reflection calls AppModule's static shuttleService with null as its receiver, and the getter
     * repeats this on each access.
     */
    private val service get() = AppModule::class.java.getDeclaredMethod("shuttleService").apply { isAccessible = true }.invoke(null) as ShuttleService
    /**
     * LocalDate.toString gives the ISO form yyyy-MM-dd. It is computed once per test instance.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    /**
     * The host must start first, because signIn reaches the profile use case through Koin, which
     * start sets up.
     */
    @Before
    fun start() {
        OldAppHost.start()
        user = AppHost.signIn()
    }

    /** Jakarta's Blok M (stop 1) to Bandung's Pasteur (stop 3), as the service answers them. */
    private fun route(): ShuttleRoute = runBlocking { (service.getRoutes(1, 3) as NetworkResponse.Success).body.data!!.first() }

    /**
     * Takes the second departure, index 1, of tomorrow's schedule for the route between stops 1
     * and 3.
     */
    private fun departure(route: ShuttleRoute): ShuttleSchedule = runBlocking {
        (service.getSchedules(user.id, route.routeId, 1, 3, route.routeCode, tomorrow, route.cityId) as NetworkResponse.Success).body.data!!.schedules[1]
    }

    /**
     * Books one cash seat on that departure straight through the service, skipping the screens.
     * Any answer other than Success throws at the cast.
     */
    private fun book(): BookingShuttleDetail = runBlocking {
        val request = BookingShuttleRequestModel().apply {
            setScheduleId(departure(route()).id); setPickupId(1); setDestinationId(3); setTotalSeat(1); setPaymentType("cash")
        }
        (service.book(request) as NetworkResponse.Success).body.data!!
    }

    /**
     * Waits until the row at position is laid out, clicks it and lets a frame pass so the click's
     * work runs.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        Views.await { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        Views.frame()
    }

    /** Confirms the question the screen asked last (an AlertDialog other than [before]). */
    private fun confirm(before: Dialog? = null): Dialog {
        // Waits for an AlertDialog that is showing and is not [before], so a confirmation that has
        // already been answered is never clicked twice.
        val dialog = Views.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== before && it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Views.frame()
        // Returning the dialog lets the caller wait for a different, later question.
        return dialog
    }

    @Test
    fun homeFindsTheRouteBetweenTwoStopsAndOpensItsSchedule() {
        val home = OldAppHost.launch(BookingShuttleHomeActivity::class.java).get()
        // The pickup picker is opened only after the pickup loading view is gone.
        Views.await { home.findViewById<View>(R.id.pickup_loading_layout).takeIf { it.visibility == View.GONE } }
        home.openChoosePickupLocation()
        // The picker is shown as a dialog; the first RecyclerView inside its window gets its first
        // row tapped.
        tapRow(Views.all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first(), 0)
        Views.await { home.findViewById<View>(R.id.destination_loading_layout).takeIf { it.visibility == View.GONE } }
        home.openChooseDestinationLocation()
        tapRow(Views.all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first(), 0)
        val find = home.findViewById<Button>(R.id.btn_find_route)
        // The button is expected to enable only after both stops are chosen, so the click waits
        // for that.
        Views.await { find.takeIf { it.isEnabled } }.performClick()

        val next = OldAppHost.next(home)
        assertEquals(ScheduleShuttleActivity::class.java.name, next.component!!.className)
        // The chosen route travels as a JSON string extra, decoded here with Gson to read its
        // code.
        assertEquals("JKT-BDG", Gson().fromJson(next.getStringExtra("route_shuttle"), ShuttleRoute::class.java).routeCode)
    }

    @Test
    fun scheduleListsADaysDeparturesAndBooksOne() {
        val route = route()
        // The extras are built the way the home passes them: the route, its first point as pickup
        // and its last point as destination.
        val extras = Bundle().apply {
            putString("route_shuttle", Gson().toJson(route))
            putString("pick_up_location", Gson().toJson(route.points[0]))
            putString("destination_location", Gson().toJson(route.points.last()))
        }
        val schedule = OldAppHost.launch(ScheduleShuttleActivity::class.java, Intent().putExtras(extras)).get()
        val departures = schedule.findViewById<RecyclerView>(R.id.rv_schedule)
        // The first adapter is kept so that a replacement can be told apart once another day is
        // picked.
        val today = Views.await { departures.adapter }
        // Taps the second calendar entry.
        tapRow(schedule.findViewById(R.id.rv_horizontal_calendar), 1)
        // Waits for a new adapter holding three departures, then for its first row.
        val first = Views.await { departures.takeIf { it.adapter !== today && it.adapter!!.itemCount == 3 }?.findViewHolderForAdapterPosition(0) }
        // The booking button is found by id among the first row's own views.
        Views.all(first.itemView).first { it.id == R.id.btn_booking_schedule }.performClick()

        val next = OldAppHost.next(schedule)
        assertEquals(ConfirmationBookingActivity::class.java.name, next.component!!.className)
        // The first departure of that day is expected at 07:00.
        assertEquals("07:00", Gson().fromJson(next.getStringExtra("schedule_shuttle"), ShuttleSchedule::class.java).departureTime)
    }

    @Test
    fun confirmationBooksTheSeatsAndShowsTheSummary() {
        val route = route()
        val extras = Bundle().apply {
            // A maximum of 4 lets the add-seat tap raise the count from 1 to 2.
            putInt("max_booking", 4)
            putString("route_shuttle", Gson().toJson(route))
            putString("schedule_shuttle", Gson().toJson(departure(route)))
        }
        val confirmation = OldAppHost.launch(ConfirmationBookingActivity::class.java, Intent().putExtras(extras)).get()
        // A filled bus number shows that the schedule details have loaded before any buttons are
        // pressed.
        Views.await { confirmation.findViewById<TextView>(R.id.tv_bus_no).text.takeIf { it.isNotEmpty() } }
        confirmation.findViewById<View>(R.id.btn_add_seat).performClick()
        Views.frame()
        confirmation.findViewById<View>(R.id.btn_submit_order).performClick()
        // Submitting asks for confirmation, and the booking is sent only after the positive
        // button.
        confirm()

        // The summary opens only after the booking call returns, so this waits for the next
        // intent.
        val next = Views.await { OldAppHost.next(confirmation) }
        assertEquals(SummaryBookingActivity::class.java.name, next.component!!.className)
        val booking = AppHost.standIn.store.routeShuttleBookings.single { it["user"] == user.id }
        assertEquals(2, booking["total_seats"])
        assertEquals(booking["booking_code"], Gson().fromJson(next.getStringExtra("booking_shuttle_model"), BookingShuttleDetail::class.java).bookingCode)
    }

    @Test
    fun summaryCancelsTheBooking() {
        val booking = book()
        val extras = Bundle().apply {
            putString("booking_shuttle_model", Gson().toJson(booking))
            putBoolean("is_onprogress", true)
        }
        val summary = OldAppHost.launch(SummaryBookingActivity::class.java, Intent().putExtras(extras)).get()
        Views.await { summary.findViewById<TextView>(R.id.tv_booking_code).text.takeIf { it.isNotEmpty() } }
        summary.findViewById<View>(R.id.btn_cancel).performClick()
        // Cancelling asks two questions in a row: the inner call answers the first, and the outer
        // call waits for a different dialog and answers it.
        confirm(confirm())

        assertEquals("Cancelled", AppHost.standIn.store.routeShuttleBookings.single { it["user"] == user.id }["status"])
        // After cancelling, the summary moves on to the booking list.
        assertEquals(BookingListActivity::class.java.name, OldAppHost.next(summary).component!!.className)
    }

    @Test
    fun bookingsTabListsTheRidersBookings() {
        val booking = book()
        val list = OldAppHost.launch(BookingListActivity::class.java).get()

        // The list fills in after its call, so this waits until the booking code is among the
        // visible texts.
        Views.await { AppHost.texts(list).takeIf { booking.bookingCode in it } }
        assertTrue(AppHost.texts(list).contains(booking.bookingCode))
    }
}
