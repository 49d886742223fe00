/*
 * Robolectric tests that drive MainActivity's city shuttle pages on a fixed phone-sized screen.
 * They touch views and type as a rider would, then check both what the pages show and what the
 * store records for the signed-in user. setUp runs before each test and hands the launched
 * activity to a ShuttleFlow, and the private helpers below are thin wrappers over that flow. Pages
 * load asynchronously, so most checks pass a takeIf block to flow.await or Views.await and use the
 * result as non-null, rather than reading a view once.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.CityShuttleFleetListFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter.ModalSheltersFilterFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.User
import java.time.LocalDate

/** City shuttle pages (jobs.md 1.8) from MainActivity, for a signed-in user, against the stand-in's shuttle desk. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CityShuttleJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    private lateinit var flow: ShuttleFlow
    /**
     * This is a getter, so each use reads AppHost's store afresh and follows whatever
     * AppHost.start set up for the current test.
     */
    private val store get() = AppHost.standIn.store

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        // Shuttle SDK state is cleared before the activity starts, so one test's searches or
        // bookings do not leak into the next. runBlocking lets the clear finish before launch,
        // which the empty "Last searches" check relies on.
        runBlocking { MSTCommonFeature.clearAllState() }
        activity = AppHost.launch().get()
        // The flow needs the launched activity, so it is built last; every helper below depends on
        // it.
        flow = ShuttleFlow(activity)
    }

    /**
     * Each wrapper passes straight through to the flow, so none can be called before setUp has
     * run.
     */
    private fun destination() = flow.destination()
    private fun home() = flow.home()
    private fun form(home: CityShuttleHomeFragment) = flow.form(home)
    private fun searchTrips() = flow.searchTrips()
    private fun trips(page: CityShuttleFleetListFragment) = flow.trips(page)
    private fun pickSeat() = flow.pickSeat()
    private fun book() = flow.book()
    private fun booking() = flow.booking()
    private fun trip() = flow.trip()

    @Test
    fun homeGreetsTheUserAndOffersTheSearchForm() {
        val page = home()
        val form = form(page)
        assertEquals("Search tickets", form.binding.btnAction.text.toString())
        // The greeting uses the signed-in user's first name; the passengers test shows that user
        // as Sari Wulandari.
        assertEquals("Hi Sari", page.binding.tvTitle.text.toString())
        // a rider who has searched nothing yet: no "Last searches" heading over an empty list
        flow.await { form.viewModel.getLastSearchLiveData.value }
        assertFalse(form.binding.title.isShown)
        // the banner carousel's page is drawn on the screen, its image under the whole banner and its (white) texts
        val pager = Views.await { page.binding.viewPager.takeIf { it.isShown && it.height > 0 && (it.adapter?.itemCount ?: 0) > 0 } }
        // The image must match the pager's width and height exactly, which is how "under the whole
        // banner" is checked.
        Views.await { Views.all(pager).firstOrNull { it.id == R.id.carouselImage && it.width == pager.width && it.height == pager.height } }
    }

    @Test
    fun searchLocationListsTheCitiesTypedThenOnlyThoseAShuttleRunsToAndHandsThePairBack() {
        Views.touch(form(home()).binding.departureEditText)
        val page = flow.shown(CityShuttleSearchLocationFragment::class.java)
        val fields = page.binding.departureReturnEditText.binding
        // the From field lists where shuttles start; the letters typed narrow it to Jakarta, whose row is touched
        val start = flow.listed(page)
        flow.type(fields.etDeparture.binding.editText, "jak")
        flow.listed(page) { it != start && it.all { city -> city.startsWith("Jak") } }
        Views.touch(page.binding.searchAreaWidget, "Jakarta")
        // the To field, empty, lists the cities a shuttle runs to from Jakarta
        assertEquals(listOf("Bandung", "Bogor"), flow.listed(page) { "Jakarta" !in it })
        Views.touch(page.binding.searchAreaWidget, "Bandung")
        val back = form(flow.shown(CityShuttleHomeFragment::class.java))
        // The wait is on the To field, the last one set, so the From field is read only after the
        // pair has come back.
        flow.await { back.takeIf { it.binding.returnEditText.text == "Bandung" } }
        assertEquals("Jakarta", back.binding.departureEditText.text)
    }

    @Test
    fun searchFormOpensTheDaysTripsBetweenTheChosenCitiesAndFiltersThemByDepartureTime() {
        val list = searchTrips()
        val trips = trips(list).items.map { it.data as MSTScheduleData }
        // one compact row a trip, and no empty state under them
        val row = flow.await { list.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.height > 0 } }
        // The 891dp-tall screen makes a quarter of the window about 222dp, so the row must stay
        // under that.
        assertTrue(row.height < activity.window.decorView.height / 4 && !list.binding.emptyView.isShown)
        assertEquals(setOf("Jakarta" to "Bandung"), trips.map { it.departureCity to it.arrivalCity }.toSet())
        // The trips are for tomorrow, compared in the yyyy-MM-dd form that LocalDate.toString
        // gives.
        assertEquals("${LocalDate.now().plusDays(1)}", trips.first().date)
        // Several trips can share a time, so times are made distinct before sorting.
        assertEquals(listOf("07:00", "10:00", "15:00"), trips.map { it.departureTime }.distinct().sorted())
        // the Filter chip opens the filter sheet: the morning's departures touched, then Apply
        Views.touch(list.binding.filterWidget, "Filter")
        val sheet = flow.await { Views.find(activity.supportFragmentManager, ModalShuttleScheduleFilterFragment::class.java)?.view }
        Views.touch(sheet.findViewById<View>(R.id.rvTime), "06:00 - 12:00")
        Views.touch(flow.await { sheet.findViewById<View>(R.id.btnApply).takeIf { it.isEnabled } })
        // The 06:00 - 12:00 slot keeps the 07:00 and 10:00 trips and drops 15:00, so only those
        // two times may remain.
        flow.await { trips(list).items.map { (it.data as MSTScheduleData).departureTime }.distinct().sorted().takeIf { it == listOf("07:00", "10:00") } }
    }

    @Test
    fun departurePointFilterListsEachShelterOnItsOwnRowAndKeepsTheTouchedOnesTrips() {
        val list = searchTrips()
        // This is a lambda so each call rereads the list, letting the final wait see the filtered
        // result.
        val shelters = { trips(list).items.map { (it.data as MSTScheduleData).departureShelter }.toSet() }
        assertEquals(setOf("Blok M", "Kuningan"), shelters())
        // the Departure point chip opens the shelter sheet: the checkbox of the row labelled Blok M (the first row) touched, then Apply
        Views.touch(list.binding.filterWidget, "Departure point")
        val sheet = flow.await { Views.find(activity.supportFragmentManager, ModalSheltersFilterFragment::class.java)?.view }
        val label = flow.await { Views.all(sheet.findViewById(R.id.shelters)).firstOrNull { it is TextView && it.text.toString() == "Blok M" } }
        // The checkbox is looked up inside the label's parent row, so it is Blok M's own checkbox
        // and not the first one on the sheet.
        Views.touch((label.parent as View).findViewById(R.id.checkboxPoolPoint))
        Views.touch(flow.await { sheet.findViewById<View>(R.id.btnApply).takeIf { it.isEnabled } })
        flow.await { shelters().takeIf { it == setOf("Blok M") } }
    }

    @Test
    fun seatMapPickGoesToTheSummaryWithTheSeatHeld() {
        pickSeat()
        assertEquals(R.id.cityShuttleConfirmationFragment, destination())
    }

    @Test
    fun summaryHelpOpensTheShuttleContactCenter() {
        val summary = pickSeat()
        // The help button can be either of two ids; requiring it shown with a click listener picks
        // the one actually in use.
        val help = flow.await { Views.all(summary.requireView()).firstOrNull { it.isShown && it.hasOnClickListeners() && it.id in setOf(R.id.optionButton, R.id.optionButtonExtended) } }
        Views.touch(help)
        flow.await { destination().takeIf { it == R.id.shuttleContactCenterFragment } }
    }

    @Test
    fun twoPassengersChosenOnTheFormAreBookedOnTheirSeatsAndPaymentOpens() {
        // The count is set on the form and passed to book as well, so seat picking knows to hold
        // two seats.
        val payment = flow.book(form = flow.passengers(form(home()), 2), passengers = 2)
        @Suppress("UNCHECKED_CAST")
        val passengers = trip()["passenger"] as List<Map<String, Any?>>
        assertEquals(listOf("Sari Wulandari", "Budi Santoso"), passengers.map { it["name"] })
        // The first passenger gets the seat the flow picked, and the set-size check below proves
        // the second sits elsewhere.
        assertEquals(flow.seat, passengers.first()["vessel_seat"])
        assertEquals(2, passengers.map { it["vessel_seat"] }.toSet().size)
        // The payment page must carry the booking's id as its group id.
        assertEquals(booking()["id"], payment.args.param.confirmationPaymentPageParam.groupId)
    }

    @Test
    fun paymentPagePaysWithTheChosenMethodThroughTheCreateOrderPage() {
        // pay stays disabled for a wallet that is unavailable or holds less than the trip costs
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet",
            "available" to true, "remaining_budget" to 1_000_000.0))
        val payment = book()
        // the page loads and picks the wallet after its buttons work: confirm once it shows the wallet as its method
        flow.await { payment.binding.paymentDisplayName.takeIf { "OVO" in it.text } }
        Views.touch(flow.await { payment.binding.btConfirmation.takeIf { it.isEnabled && it.hasOnClickListeners() } })
        // Idling and then waiting three seconds let the create-order page's work reach the store
        // before the trip's payment is read.
        AppHost.idle()
        flow.later(3000)
        assertEquals("ovo", flow.await { (trip()["payment"] as Map<*, *>)["payment_method"] })
        flow.await { destination().takeIf { it == R.id.cityShuttleOrderDetailFragment } }
    }

    @Test
    fun orderDetailShowsThePaidTicket() {
        book()
        // The booking is marked paid directly in the store, so the detail page shows a paid ticket
        // without going through payment.
        store.setShuttlePaid(booking()["id"] as Long)
        val args = bundleOf("param" to CityShuttleOrderDetailParam(trip()["id"] as Long))
        val page = AppHost.open(activity, R.id.cityShuttleOrderDetailFragment, args) as CityShuttleOrderDetailFragment
        flow.await { page.viewModel.widget.value }
        val texts = AppHost.texts(page.requireView())
        // The order id is expected as the text right after the "Order ID" label. The whole text
        // list is the failure message, so a missing label is easy to diagnose.
        assertEquals(texts.toString(), "${trip()["id"]}", texts[texts.indexOf("Order ID") + 1])
    }
}
