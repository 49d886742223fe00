package com.zalnelin.bluebird.ui.pages.cityshuttle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.EditText
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.BottomSheetPassengerDetail
import android.view.View
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.CityShuttleConfirmPaymentFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.CityShuttleFleetListFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.ShuttleFleetListAdapter
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerFragment
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat.PickSeatFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** The city shuttle's booking path as a user goes it, page by page, for the shuttle job tests. */
class ShuttleFlow(private val activity: MainActivity) {
    private val store get() = AppHost.standIn.store

    /** The seat last picked on the seat map. */
    var seat = 0
    /** The days from today to the searched trips' date: tomorrow, or later for a trip whose cancellation must still be open. */
    var daysAhead = 1L
    /** A round trip: the return the day after the departure, its trip and seats picked after the departure's. */
    var roundTrip = false

    /** Lets [ms] of the main looper's clock pass (debounces, the pages' own delays). */
    fun later(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper, its clock moving on, until [value] gives something. */
    fun <T> await(value: () -> T?): T = AppHost.await { later(50); value() }

    fun destination() = AppHost.navHost(activity).navController.currentDestination?.id

    fun <T> shown(type: Class<T>): T =
        await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.let(type::cast) }

    /** The shuttle's home, as a rider opens it: a touch on the Shuttle row of the app's home. */
    fun home(): CityShuttleHomeFragment {
        Views.touch(Screens.shown<HomeFragment>(activity).binding.rvHomeWidgets, "Shuttle")
        return shown(CityShuttleHomeFragment::class.java)
    }

    fun form(home: CityShuttleHomeFragment) =
        await { (home.childFragmentManager.findFragmentById(R.id.cityShuttleHomeForm) as? CityShuttleFormFragment)?.takeIf { it.viewModel.widget.value != null } }

    /** The names of the areas the search location page lists, once it lists some that [ok] takes. */
    fun listed(page: CityShuttleSearchLocationFragment, ok: (List<String>) -> Boolean = { true }) =
        await { page.viewModel.widgetData.data?.searchResult?.map { it.data.area.name }?.takeIf { it.isNotEmpty() && ok(it) } }

    /** [field] of the search location page touched, once it has the focus, and [text] typed into it. */
    fun type(field: EditText, text: String) {
        Views.touch(await { field.takeIf { it.isFocused } })
        field.setText(text)
    }

    /**
     * Jakarta to [to] (Bandung) on the day [daysAhead] (tomorrow), as a rider searches: a touch on the home form's From field
     * opens the search page, where each city's first letters are typed into its field and its row touched;
     * then a touch on the date field opens the calendar sheet, where that day is touched and Submitted;
     * then Search tickets.
     */
    fun searchTrips(to: String = "Bandung", form: CityShuttleFormFragment = form(home())): CityShuttleFleetListFragment {
        Views.touch(form.binding.departureEditText)
        val search = shown(CityShuttleSearchLocationFragment::class.java)
        val fields = search.binding.departureReturnEditText.binding
        for ((field, city) in listOf(fields.etDeparture.binding.editText to "Jakarta", fields.etReturn.binding.editTextvalue to to)) {
            type(field, city.take(3).lowercase())
            Views.touch(search.binding.searchAreaWidget, city)
        }
        val back = shown(CityShuttleHomeFragment::class.java)
        return search(await { (back.childFragmentManager.findFragmentById(R.id.cityShuttleHomeForm) as? CityShuttleFormFragment)?.takeIf { it.view != null && it.binding.returnEditText.text == to } })
    }

    /**
     * [count] passengers chosen on the home's [form]: a touch on its Passengers field, then in the sheet a touch on the
     * picker's row below the chosen one for each more passenger, then Save; the home's form as it then shows them.
     */
    fun passengers(form: CityShuttleFormFragment, count: Int): CityShuttleFormFragment {
        Views.touch(form.binding.seatEditTextWidget)
        val sheet = await { Views.find(activity.supportFragmentManager, ModalSeatPickerFragment::class.java)?.takeIf { it.view != null } }.binding
        val picker = await { sheet.seatPicker.takeIf { it.isShown && it.height > 0 && it.maxValue > 0 } }
        val at = IntArray(2).also { picker.getLocationInWindow(it) }
        val frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        for (more in 1 until count) {
            val time = SystemClock.uptimeMillis()
            for ((action, t) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50))
                picker.rootView.dispatchTouchEvent(MotionEvent.obtain(time, t, action, at[0] + picker.width / 2f, at[1] + picker.height * 5 / 6f, 0))
            // the wheel turns to the touched row as the screen's frames are drawn (Robolectric draws none itself)
            await { picker.rootView.draw(Canvas(frame)); picker.value.takeIf { it == more } }
        }
        Views.touch(sheet.bottomButton)
        return await { form(shown(CityShuttleHomeFragment::class.java)).takeIf { it.view != null && it.binding.seatEditTextWidget.text.startsWith("$count ") } }
    }

    /**
     * On the home's [form]: a touch on the date field, the day [daysAhead] touched in the calendar sheet (for a [roundTrip],
     * then its Add date and the next day) and Submitted, then the form's search button.
     */
    fun search(form: CityShuttleFormFragment): CityShuttleFleetListFragment {
        Views.touch(form.binding.dateEditTextWidget.binding.departureDate)
        val calendar = await { Views.find(activity.supportFragmentManager, ModalCalendarPickerFragment::class.java)?.takeIf { it.view != null } }.binding.absenceCalendarWidget.binding
        for (ahead in listOf(daysAhead, daysAhead + 1).take(if (roundTrip) 2 else 1)) {
            val day = LocalDate.now().plusDays(ahead)
            if (ahead > daysAhead) Views.touch(calendar.txtArrivalDateValue)
            // the calendar opens on the form's date's month: the day may be in the next month
            val month = activity.resources.getStringArray(R.array.months_array)[day.monthValue - 1]
            if (month !in await { calendar.tvPeriod.text.toString().takeIf { it.isNotEmpty() } }) Views.touch(calendar.cvNextMonth)
            Views.touch(calendar.recyclerView, "${day.dayOfMonth}")
        }
        Views.touch(calendar.btnSubmit)
        Views.touch(await { form(shown(CityShuttleHomeFragment::class.java)).binding.btnAction.takeIf { it.isEnabled } })
        return shown(CityShuttleFleetListFragment::class.java)
    }

    fun trips(page: CityShuttleFleetListFragment) =
        await { (page.binding.recyclerView.adapter as? ShuttleFleetListAdapter)?.takeIf { it.items.isNotEmpty() } }

    /** The first trip of the list with its first free seats, one a passenger, picked on the seat map, as the map's page reports them (seat and price) through its bridge. */
    fun pickSeat(to: String = "Bandung") = pickSeat(searchTrips(to))

    fun pickSeat(fleets: CityShuttleFleetListFragment, passengers: Int = 1, leg: Int = 0): CityShuttleConfirmationFragment {
        trips(fleets)
        // a touch on the first trip's row
        Views.touch(await { fleets.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.containerShuttleFleet)?.takeIf { it.height > 0 } })
        val page = shown(PickSeatFragment::class.java)
        val free = await { page.viewModel.widget.value }.ui.webView.data.getInitialSeat
        val seats = Regex("\"seat_number\": *(\\d+),\\s*\"price\": *([\\d.]+)").findAll(free).take(passengers).map { it.destructured }.toList()
        seat = seats.first().component1().toInt()
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        val bridge = await { shadowOf(web).getJavascriptInterface("JSBridge") } as PickSeatFragment.JSBridge
        bridge.SendTotalSeat("10")
        bridge.SendAssignedSeat("""{"seat_assigned":[${seats.withIndex().joinToString(",") { (i, s) -> """{"passenger":${i + 1},"vessel_seat":${s.component1()},"seat_price":${s.component2()}}""" }}]}""")
        // a round trip's departure seats lead on to the return's trips, a list of their own
        if (roundTrip && leg == 0) return pickSeat(await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment
            .let { it as? CityShuttleFleetListFragment }?.takeIf { it !== fleets } }, passengers, 1)
        return shown(CityShuttleConfirmationFragment::class.java)
    }

    /**
     * A booking made on the summary page, waiting on the payment page: each passenger's row arrow
     * opens the passenger's sheet, where the name is typed and saved, then the page's button books.
     * With a [form], its passengers (1, or as many as chosen on it) on the trip searched there.
     */
    fun book(to: String = "Bandung", form: CityShuttleFormFragment? = null, passengers: Int = 1): CityShuttleConfirmPaymentFragment {
        val summary = if (form == null) pickSeat(to) else pickSeat(searchTrips(to, form), passengers)
        await { summary.viewModel.widget.value }
        for ((i, name) in listOf("Sari Wulandari", "Budi Santoso").take(passengers).withIndex()) {
            Views.touch(await { Views.all(summary.binding.passengerDetailWidget).filter { it.id == R.id.btnActionDetail && it.isShown && it.height > 0 }.getOrNull(i) })
            val sheet = Screens.shown<BottomSheetPassengerDetail>(activity)
            // the sheet fills itself (and the name field) after it opens: type once it has
            await { sheet.binding.header.text.takeIf { it.isNotEmpty() } }
            Views.touch(if (i == 0) sheet.binding.rbWoman else sheet.binding.rbMan)
            sheet.binding.etName.setText(name)
            Views.touch(await { sheet.binding.btnSave.takeIf { it.isEnabled } })
            await { AppHost.texts(summary.binding.passengerDetailWidget).firstOrNull { name in it } }
        }
        Views.touch(summary.binding.actionButton)
        return shown(CityShuttleConfirmPaymentFragment::class.java)
    }

    fun booking() = store.shuttleOrders.last()

    @Suppress("UNCHECKED_CAST")
    fun trip() = (booking()["order_item"] as List<MutableMap<String, Any?>>).single()

    /** A paid booking: made on the pages, the payment answered by billing. */
    fun paid(to: String = "Bandung"): Long {
        book(to)
        store.setShuttlePaid(booking()["id"] as Long)
        return trip()["id"] as Long
    }
}
