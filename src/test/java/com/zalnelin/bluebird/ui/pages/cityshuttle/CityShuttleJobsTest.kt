package com.zalnelin.bluebird.ui.pages.cityshuttle

import android.webkit.WebView
import androidx.core.os.bundleOf
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.feature.calendar.MSTCalendarFeature
import com.belnolin.my.sdk.shuttle.feature.calendar.params.MSTCalendarBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleData
import com.belnolin.my.sdk.shuttle.feature.searcharea.params.SearchAreaPageParam
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.CityShuttleConfirmPaymentFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.CityShuttleFleetListFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.ShuttleFleetListAdapter
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat.PickSeatFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.User
import java.time.LocalDate

/** City shuttle pages (jobs.md 1.8) from MainActivity, for a signed-in user, against the stand-in's shuttle desk. */
@RunWith(RobolectricTestRunner::class)
class CityShuttleJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    private val store get() = AppHost.standIn.store

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        runBlocking { MSTCommonFeature.clearAllState() }
        activity = AppHost.launch().get()
    }

    private fun destination() = AppHost.navHost(activity).navController.currentDestination?.id
    private fun <T> shown(type: Class<T>): T = AppHost.await { type.cast(AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment).takeIf { type.isInstance(it) } }

    private fun home() = AppHost.open(activity, R.id.cityShuttleHomeFragment) as CityShuttleHomeFragment
    private fun form(home: CityShuttleHomeFragment) =
        AppHost.await { (home.childFragmentManager.findFragmentById(R.id.cityShuttleHomeForm) as? CityShuttleFormFragment)?.takeIf { it.viewModel.widget.value != null } }

    /** The areas found for [keyword] on the search location page, as its list shows them. */
    private fun found(page: CityShuttleSearchLocationFragment, type: MSTSearchAreaType, keyword: String) = run {
        page.viewModel.widgetData.value = page.viewModel.widgetData.value?.copy(data = page.viewModel.widgetData.data?.copy(searchResult = emptyList()))
        page.setSearchArea(type, keyword, true)
        AppHost.await { page.viewModel.widgetData.data?.searchResult?.takeIf { it.isNotEmpty() } }
    }

    /** Jakarta to Bandung tomorrow: the areas picked on the search location page, the date on the calendar sheet, then Search. */
    private fun searchTrips(): CityShuttleFleetListFragment {
        val home = home()
        form(home).binding.departureEditText.binding.container.performClick()
        val search = shown(CityShuttleSearchLocationFragment::class.java)
        search.onSearchAreaSelected(MSTAreaType.DEPARTURE, false, found(search, MSTSearchAreaType.DEPARTURE, "jak").single(), 0)
        search.onSearchAreaSelected(MSTAreaType.ARRIVAL, false, found(search, MSTSearchAreaType.DESTINATION, "band").single(), 0)
        val back = shown(CityShuttleHomeFragment::class.java)
        val tomorrow = LocalDate.now().plusDays(1)
        runBlocking {
            MSTCalendarFeature.applyBottomSheet(MSTCalendarBottomSheetParam(false, true, "", "", MSTTravelType.DEPARTURE), {}, {})
            MSTCalendarFeature.setScheduleDate(MSTDate(tomorrow.dayOfMonth, tomorrow.monthValue, tomorrow.year), null) {}
        }
        form(back).binding.btnAction.performClick()
        return shown(CityShuttleFleetListFragment::class.java)
    }

    private fun trips(page: CityShuttleFleetListFragment) =
        AppHost.await { (page.binding.recyclerView.adapter as? ShuttleFleetListAdapter)?.takeIf { it.items.isNotEmpty() } }

    /** The first trip of the list with seat 3 picked on the seat map, as the map's page reports it through its bridge. */
    private fun pickSeat(): CityShuttleConfirmationFragment {
        val list = trips(searchTrips())
        list.onItemClicked(list.items.first().data)
        val page = shown(PickSeatFragment::class.java)
        AppHost.await { page.viewModel.widget.value }
        val bridge = AppHost.await { shadowOf(page.view!!.findViewById<WebView>(R.id.webView)).getJavascriptInterface("JSBridge") } as PickSeatFragment.JSBridge
        bridge.SendTotalSeat("10")
        bridge.SendAssignedSeat("""{"seat_assigned":[{"passenger":1,"vessel_seat":3}]}""")
        return shown(CityShuttleConfirmationFragment::class.java)
    }

    /** A booking made on the summary page (passenger named there), waiting on the payment page. */
    private fun book(): CityShuttleConfirmPaymentFragment {
        val summary = pickSeat()
        AppHost.await { summary.viewModel.widget.value }
        summary.viewModel.setPassengerDetail(MSTSummaryPassengerData(1, "mrs", "Sari Wulandari"))
        AppHost.idle()
        summary.binding.actionButton.performClick()
        return shown(CityShuttleConfirmPaymentFragment::class.java)
    }

    private fun booking() = store.shuttleOrders.last()
    @Suppress("UNCHECKED_CAST")
    private fun trip() = (booking()["order_item"] as List<MutableMap<String, Any?>>).single()

    @Test
    fun homeGreetsTheUserAndOffersTheSearchForm() {
        val page = home()
        assertEquals("Search tickets", form(page).binding.btnAction.text.toString())
        assertEquals("Hi Sari", page.binding.tvTitle.text.toString())
    }

    @Test
    fun searchLocationOffersOnlyTheCitiesAShuttleRunsToAndHandsThePairBack() {
        var picked = false
        val param = CityShuttleSearchLocationParam(SearchAreaPageParam(isDepartureFocused = true)).apply { onResult = { picked = true } }
        val page = AppHost.open(activity, R.id.cityShuttleSearchLocationFragment, bundleOf("param" to param)) as CityShuttleSearchLocationFragment
        page.onSearchAreaSelected(MSTAreaType.DEPARTURE, false, found(page, MSTSearchAreaType.DEPARTURE, "jak").single(), 0)
        val cities = found(page, MSTSearchAreaType.DESTINATION, "")
        assertEquals(listOf("Bandung", "Bogor"), cities.map { it.data.area.name })
        page.onSearchAreaSelected(MSTAreaType.ARRIVAL, false, cities.first(), 0)
        assertTrue(picked)
    }

    @Test
    fun searchFormOpensTheDaysTripsBetweenTheChosenCities() {
        val trips = trips(searchTrips()).items.map { it.data as MSTScheduleData }
        assertEquals(setOf("Jakarta" to "Bandung"), trips.map { it.departureCity to it.arrivalCity }.toSet())
        assertEquals("${LocalDate.now().plusDays(1)}", trips.first().date)
        assertEquals(listOf("07:00", "10:00", "15:00"), trips.map { it.departureTime }.distinct().sorted())
    }

    @Test
    fun seatMapPickGoesToTheSummaryWithTheSeatHeld() {
        pickSeat()
        assertEquals(R.id.cityShuttleConfirmationFragment, destination())
    }

    @Test
    fun summaryBooksTheSeatForTheNamedPassengerAndOpensPayment() {
        val payment = book()
        @Suppress("UNCHECKED_CAST")
        val passenger = (trip()["passenger"] as List<Map<String, Any?>>).single()
        assertEquals("Sari Wulandari" to 3, passenger["name"] to passenger["vessel_seat"])
        assertEquals(booking()["id"], payment.args.param.confirmationPaymentPageParam.groupId)
    }

    @Test
    fun paymentPagePaysWithTheChosenMethodThroughTheCreateOrderPage() {
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val payment = book()
        AppHost.await { payment.viewModel.widget.value }
        AppHost.await { payment.viewModel.applyPaymentButtonWidget.value }
        payment.toCreateOrder()
        AppHost.await { trip()["payment"] }
        assertEquals("ovo", (trip()["payment"] as Map<*, *>)["payment_method"])
        AppHost.await { destination().takeIf { it == R.id.cityShuttleOrderDetailFragment } }
    }

    @Test
    fun paymentPageCancelsTheUnpaidBooking() {
        val payment = book()
        AppHost.await { payment.viewModel.widget.value }
        payment.viewModel.cancelOrder()
        AppHost.await { trip()["status"].takeIf { it == "CANCELED" } }
    }

    @Test
    fun orderDetailShowsThePaidTicket() {
        book()
        store.setShuttlePaid(booking()["id"] as Long)
        val args = bundleOf("param" to CityShuttleOrderDetailParam(trip()["id"] as Long))
        val page = AppHost.open(activity, R.id.cityShuttleOrderDetailFragment, args) as CityShuttleOrderDetailFragment
        AppHost.await { page.viewModel.widget.value }
        assertTrue(AppHost.texts(page.requireView()).toString(), AppHost.texts(page.requireView()).any { "ST${trip()["id"]}" in it })
    }

    @Test
    fun cancelPageRequestsTheRefundToTheUsersBankAccount() {
        book()
        store.setShuttlePaid(booking()["id"] as Long)
        val args = bundleOf("param" to CityShuttleCancelOrderParam(trip()["id"] as Long))
        val page = AppHost.open(activity, R.id.cityShuttleCancelOrderFragment, args) as CityShuttleCancelOrderFragment
        AppHost.await { page.viewModel.refundReasonLiveData.value }
        page.viewModel.setReason(1, "Change of plans", true)
        page.viewModel.setBankName("Bank Central Asia", 1)
        page.viewModel.setAccountName("Sari Wulandari")
        page.viewModel.setAccountNumber("1234567890")
        AppHost.idle()
        page.viewModel.cancelOrder()
        AppHost.await { trip()["refund_detail"] }
        assertEquals("REQUEST_REFUND", trip()["status"])
        assertEquals("1234567890", (trip()["refund_detail"] as Map<*, *>)["refund_account_number"])
    }
}
