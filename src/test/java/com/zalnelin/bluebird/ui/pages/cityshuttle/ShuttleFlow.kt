package com.zalnelin.bluebird.ui.pages.cityshuttle

import android.os.Looper
import android.webkit.WebView
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchAreaType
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
import com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat.PickSeatFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** The city shuttle's booking path as a user goes it, page by page, for the shuttle job tests. */
class ShuttleFlow(private val activity: MainActivity) {
    private val store get() = AppHost.standIn.store

    /** The seat last picked on the seat map. */
    var seat = 0

    /** Lets [ms] of the main looper's clock pass (debounces, the pages' own delays). */
    fun later(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper, its clock moving on, until [value] gives something. */
    fun <T> await(value: () -> T?): T = AppHost.await { later(50); value() }

    fun destination() = AppHost.navHost(activity).navController.currentDestination?.id

    fun <T> shown(type: Class<T>): T =
        await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.let(type::cast) }

    fun home() = AppHost.open(activity, R.id.cityShuttleHomeFragment) as CityShuttleHomeFragment

    fun form(home: CityShuttleHomeFragment) =
        await { (home.childFragmentManager.findFragmentById(R.id.cityShuttleHomeForm) as? CityShuttleFormFragment)?.takeIf { it.viewModel.widget.value != null } }

    /** The areas found for [keyword] on the search location page, as its list shows them. */
    fun found(page: CityShuttleSearchLocationFragment, type: MSTSearchAreaType, keyword: String) = run {
        page.viewModel.widgetData.value = page.viewModel.widgetData.value?.copy(data = page.viewModel.widgetData.data?.copy(searchResult = emptyList()))
        page.setSearchArea(type, keyword, true)
        later()
        await { page.viewModel.widgetData.data?.searchResult?.takeIf { it.isNotEmpty() } }
    }

    /**
     * Jakarta to [to] (Bandung) tomorrow, as a rider searches: a touch on the home form's From field
     * opens the search page, where each city is searched by its first letters and its row touched; then a
     * touch on the date field opens the calendar sheet, where tomorrow is touched and Submitted;
     * then Search tickets.
     */
    fun searchTrips(to: String = "Bandung"): CityShuttleFleetListFragment {
        Views.touch(form(home()).binding.departureEditText)
        val search = shown(CityShuttleSearchLocationFragment::class.java)
        // the fields' text watchers are never installed on this page (nothing calls their initialize), so the
        // search a typed keyword would start is started as the page starts it; the city's row is then touched
        for ((type, city) in listOf(MSTSearchAreaType.DEPARTURE to "Jakarta", MSTSearchAreaType.DESTINATION to to)) {
            found(search, type, city.take(4).lowercase())
            Views.touch(search.binding.searchAreaWidget, city)
        }
        val back = shown(CityShuttleHomeFragment::class.java)
        return search(await { (back.childFragmentManager.findFragmentById(R.id.cityShuttleHomeForm) as? CityShuttleFormFragment)?.takeIf { it.view != null && it.binding.returnEditText.text == to } })
    }

    /** On the home's [form]: a touch on the date field, tomorrow touched in the calendar sheet and Submitted, then the form's search button. */
    fun search(form: CityShuttleFormFragment): CityShuttleFleetListFragment {
        Views.touch(form.binding.dateEditTextWidget.binding.departureDate)
        val calendar = await { Views.find(activity.supportFragmentManager, ModalCalendarPickerFragment::class.java)?.takeIf { it.view != null } }.binding.absenceCalendarWidget.binding
        val tomorrow = LocalDate.now().plusDays(1)
        // the calendar opens on the form's date's month: tomorrow may be the next month's first day
        val month = activity.resources.getStringArray(R.array.months_array)[tomorrow.monthValue - 1]
        if (month !in await { calendar.tvPeriod.text.toString().takeIf { it.isNotEmpty() } }) Views.touch(calendar.cvNextMonth)
        Views.touch(calendar.recyclerView, "${tomorrow.dayOfMonth}")
        Views.touch(calendar.btnSubmit)
        Views.touch(await { form(shown(CityShuttleHomeFragment::class.java)).binding.btnAction.takeIf { it.isEnabled } })
        return shown(CityShuttleFleetListFragment::class.java)
    }

    fun trips(page: CityShuttleFleetListFragment) =
        await { (page.binding.recyclerView.adapter as? ShuttleFleetListAdapter)?.takeIf { it.items.isNotEmpty() } }

    /** The first trip of the list with its first free seat picked on the seat map, as the map's page reports it (seat and price) through its bridge. */
    fun pickSeat(to: String = "Bandung") = pickSeat(searchTrips(to))

    fun pickSeat(fleets: CityShuttleFleetListFragment): CityShuttleConfirmationFragment {
        trips(fleets)
        // a touch on the first trip's row
        Views.touch(await { fleets.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.containerShuttleFleet)?.takeIf { it.height > 0 } })
        val page = shown(PickSeatFragment::class.java)
        val free = await { page.viewModel.widget.value }.ui.webView.data.getInitialSeat
        val (number, price) = Regex("\"seat_number\": *(\\d+),\\s*\"price\": *([\\d.]+)").find(free)!!.destructured
        seat = number.toInt()
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        val bridge = await { shadowOf(web).getJavascriptInterface("JSBridge") } as PickSeatFragment.JSBridge
        bridge.SendTotalSeat("10")
        bridge.SendAssignedSeat("""{"seat_assigned":[{"passenger":1,"vessel_seat":$seat,"seat_price":$price}]}""")
        return shown(CityShuttleConfirmationFragment::class.java)
    }

    /**
     * A booking made on the summary page, waiting on the payment page: the passenger's row arrow
     * opens the passenger's sheet, where the name is typed and saved, then the page's button books.
     */
    fun book(to: String = "Bandung"): CityShuttleConfirmPaymentFragment {
        val summary = pickSeat(to)
        await { summary.viewModel.widget.value }
        Views.touch(await { Views.all(summary.binding.passengerDetailWidget).firstOrNull { it.id == R.id.btnActionDetail && it.isShown && it.height > 0 } })
        val sheet = Screens.shown<BottomSheetPassengerDetail>(activity)
        // the sheet fills itself (and the name field) after it opens: type once it has
        await { sheet.binding.header.text.takeIf { it.isNotEmpty() } }
        Views.touch(sheet.binding.rbWoman)
        sheet.binding.etName.setText("Sari Wulandari")
        Views.touch(await { sheet.binding.btnSave.takeIf { it.isEnabled } })
        await { AppHost.texts(summary.binding.passengerDetailWidget).firstOrNull { "Sari Wulandari" in it } }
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
