/*
 * Drives the shuttle feature objects directly through their callback-style calls and checks the
 * widget data each one hands back. Each test gets a new SdkHost in setUp, which signs up a user
 * and points the SDK at the standIn server; MSTCommonFeature.clearAllState then wipes shuttle
 * state so that chosen areas, passenger counts or sorts from another test are not seen. Most
 * helpers store the widget from a success callback in a local var and read it once the call
 * returns inside runBlocking, so they depend on the callback having fired by then. Several tests
 * change feature state, then query again to see that the change was kept.
 */
package com.belnolin.my.sdk.shuttle

import com.belnolin.my.sdk.SdkHost
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaCategory
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.MSTChoosePassengerFeature
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.bottomsheet.MSTChoosePassengerBottomSheet
import com.belnolin.my.sdk.shuttle.feature.contactcenter.MSTContactCenterFeature
import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidget
import com.belnolin.my.sdk.shuttle.feature.filter.MSTFilterFeature
import com.belnolin.my.sdk.shuttle.feature.filter.widget.filter.MSTFilterWidget
import com.belnolin.my.sdk.shuttle.feature.filteredit.MSTFilterEditFeature
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.feature.calendar.MSTCalendarFeature
import com.belnolin.my.sdk.shuttle.feature.calendar.params.MSTCalendarBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarWidget
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchAreaType
import com.belnolin.my.sdk.shuttle.feature.searcharea.MSTSearchAreaFeature
import com.belnolin.my.sdk.shuttle.feature.searcharea.params.SearchAreaPageParam
import com.belnolin.my.sdk.shuttle.domain.order.MSTPassengerDetailSalutation
import com.belnolin.my.sdk.shuttle.feature.passengerdetail.MSTPassengerDetailFeature
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.belnolin.my.sdk.shuttle.feature.bank.MSTBankFeature
import com.belnolin.my.sdk.shuttle.feature.bank.params.SearchBankParam
import com.belnolin.my.sdk.shuttle.feature.bank.widget.banks.MSTBanksWidget
import com.belnolin.my.sdk.shuttle.feature.chooseservice.MSTChooseServiceFeature
import com.belnolin.my.sdk.shuttle.feature.chooseservice.bottomsheet.MSTChooseServiceBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import org.robolectric.RobolectricTestRunner

/** Shuttle feature objects (jobs.md 4.2) through MST's own modules against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class MstFeaturesTest {
    /**
     * Set anew before every test and stopped after it, so each test has its own server and
     * signed-up user.
     */
    private lateinit var host: SdkHost

    @Before fun setUp() {
        host = SdkHost()
        // A fresh start of the shuttle pages: no filters, session or config held from an earlier test.
        runBlocking { MSTCommonFeature.clearAllState() }
    }

    /**
     * SdkHost.stop signs out, clears the token, stops the server and clears the server property,
     * so the next test's host starts without them.
     */
    @After fun tearDown() = host.stop()

    /**
     * Searches with the keyword and keeps the widget from the third callback, returning the bank
     * codes in the order listed; the !! throws if that callback had not fired by the time search
     * returned.
     */
    private fun banks(keyword: String): List<String> = runBlocking {
        var widget: MSTBanksWidget? = null
        MSTBankFeature.search(SearchBankParam(keyword), {}, { widget = it }, {}, {})
        widget!!.ui.items.map { it.data.bank.code }
    }

    @Test
    fun bankListPutsTheMajorBanksFirstAndTheKeywordsMatchesAhead() {
        // The exact order is asserted, so any change to the ranking of the full list for an empty
        // keyword breaks this line.
        assertEquals(listOf("bni", "bca", "mandiri", "bri", "aceh", "jago"), banks(""))
        // Only the first entry is checked: the match for the keyword must lead, and other banks
        // may still follow it.
        assertEquals("jago", banks("jago").first())
    }

    @Test
    fun serviceSheetListsAllServicesThenTheOperatorsOnes() = runBlocking {
        var sheet: MSTChooseServiceBottomSheet? = null
        var error = ""
        // The error callback is stored as text rather than thrown, so the assertion below shows
        // the message when the sheet fails.
        MSTChooseServiceFeature.applyBottomSheet(false, MSTTravelType.DEPARTURE, { sheet = it }, { error = it.toString() })
        assertEquals("", error)
        // "all" must come first, followed by the operator's service types in the order given.
        assertEquals(listOf("all", "executive", "premium"), sheet!!.ui.services.map { it.data.value.serviceType })
    }

    @Test
    fun contactCenterOffersOneShuttleLineToCallByItsDigits() = runBlocking {
        var cards = emptyList<MSTContactCenterCardWidget>()
        // The fourth callback receives the contact cards; the last one throws, so a failed page
        // fails the test at once.
        MSTContactCenterFeature.applyPage({}, {}, {}, { cards = it }, { throw AssertionError(it) })
        // Exactly one card is expected, and its phoneNumber is compared as a string of digits.
        assertEquals(listOf("00055501234"), cards.map { it.data.phoneNumber })
    }

    @Test
    fun passengerSheetOffersUpToTheConfiguredMaximumAndKeepsTheChoice() = runBlocking {
        // Asks for the sheet again on each call, so every result reflects the passenger count
        // stored at that moment.
        fun sheet() = runBlocking {
            var sheet: MSTChoosePassengerBottomSheet? = null
            MSTChoosePassengerFeature.applyBottomSheet(false, { sheet = it }, { throw AssertionError(it.message) })
            sheet!!.ui.passengers.map { it.data }
        }
        // Nothing chosen yet: one passenger.
        assertEquals(listOf(1, 2, 3, 4), sheet().map { it.value })
        // single throws unless exactly one item is marked selected, so this also checks that no
        // second item is marked.
        assertEquals(1, sheet().single { it.selected }.value)
        // After the count is set to 3, a freshly built sheet must mark 3 as its only selected
        // item.
        MSTChoosePassengerFeature.setNumberOfPassenger(3) {}
        assertEquals(3, sheet().single { it.selected }.value)
    }

    @Test
    fun switchingTheDepartureLegSwapsTheReturnLegToo() = runBlocking {
        // Builds a city area whose code is reused in several of its text fields, with an empty
        // shelter list.
        fun area(code: String) = MSTArea(code, MSTAreaCategory.CITY, code, "city", code, "", emptyList())
        MSTFilterEditFeature.setDepartureArea(MSTTravelType.DEPARTURE, area("JKT"))
        MSTFilterEditFeature.setDestinationArea(MSTTravelType.DEPARTURE, area("BDG"))
        // Only the departure leg is switched here; the return leg is never set directly in this
        // test.
        MSTFilterEditFeature.switchDepartureAndDestinationArea(MSTTravelType.DEPARTURE)
        val depart = MSTFilterEditFeature.getData(MSTTravelType.DEPARTURE)
        val back = MSTFilterEditFeature.getData(MSTTravelType.RETURN)
        // The departure leg JKT to BDG becomes BDG to JKT.
        assertEquals("BDG" to "JKT", depart.selectedDepartureEdit?.code to depart.selectedArrivalEdit?.code)
        // The return leg ends as JKT to BDG, the mirror of the swapped departure leg, which shows
        // that the switch also wrote the return leg.
        assertEquals("JKT" to "BDG", back.selectedDepartureEdit?.code to back.selectedArrivalEdit?.code)
    }

    @Test
    fun filterSheetOffersApplyOnlyOnceASortIsChosenAndResetTakesItAway() = runBlocking {
        // Refreshes the filter UI and returns it, so each call shows the state after the step
        // before it.
        fun filter() = runBlocking {
            var widget: MSTFilterWidget? = null
            MSTFilterFeature.refreshFilterUI({ widget = it }, { throw AssertionError(it.message) })
            widget!!.ui
        }
        // The sheet is opened for the departure leg before any refresh; only its error callback
        // does anything.
        MSTFilterFeature.applyBottomSheet(MSTTravelType.DEPARTURE, {}, {}, { throw AssertionError(it.message) })
        // With no sort chosen, the apply button starts disabled.
        assertFalse(filter().rightButton.isEnable)
        MSTFilterFeature.onSortingFieldSelected("price") {}
        val sorted = filter()
        assertTrue(sorted.rightButton.isEnable)
        var checked = emptyList<String>()
        // The sort section hands its items to the third callback, and only the data of checked
        // items is kept.
        sorted.sort.applyWidgetUI({}, {}, { items -> checked = items.filter { it.checked }.map { it.data } }, {})
        assertEquals(listOf("price"), checked)
        // Reset removes the chosen sort, so the refreshed button is disabled again.
        MSTFilterFeature.resetFilter {}
        assertFalse(filter().rightButton.isEnable)
    }

    @Test
    fun passengerSheetShowsTheHeldDetailsAndSavesOnlyANamedPassenger() = runBlocking {
        var salutation = ""
        var name = ""
        // Opens the sheet with held details (2, MRS, a name); the callbacks record the checked
        // salutation's data and the name field's text.
        MSTPassengerDetailFeature.applyBottomSheet(MSTSummaryPassengerData(2, MSTPassengerDetailSalutation.MRS.value, "Sari")) { sheet ->
            sheet.applyBottomSheetUI({}, {}, {}, {}, { if (it.checked) salutation = it.data }, { name = it.text.text }, {}, {})
        }
        // The checked salutation must be "mrs", the data held for MRS, and the name field must
        // show the held name.
        assertEquals("mrs" to "Sari", salutation to name)
        var saveEnabled = true
        // A name of one space leaves save disabled, so a name made only of whitespace counts as
        // empty.
        MSTPassengerDetailFeature.onTypingName(" ") { saveEnabled = it.isEnable }
        assertFalse(saveEnabled)
        MSTPassengerDetailFeature.onTypingName("Sari Wulandari") { saveEnabled = it.isEnable }
        assertTrue(saveEnabled)
    }

    @Test
    fun areaSearchWantsTheDepartureFirstThenOffersOnlyTheCitiesAShuttleRunsTo() = runBlocking {
        // The page is opened with the departure field focused, before any departure is chosen.
        MSTSearchAreaFeature.applyPage(SearchAreaPageParam(isDepartureFocused = true)) {}
        /** The cities found; null when the page asks for the departure first. */
        fun search(keyword: String, type: MSTSearchAreaType) = runBlocking {
            var found: List<MSTArea>? = null
            // The second callback maps the results to areas; the third sets an empty list, which
            // keeps a failure apart from null, the result when neither callback fires.
            MSTSearchAreaFeature.searchArea(keyword, type, MSTTravelType.DEPARTURE, {}, { r -> found = r.data.map { it.data.area } }, { found = emptyList() }, {}, {})
            found
        }
        // A destination search before any departure is chosen fires neither callback, so the
        // result stays null.
        assertEquals(null, search("", MSTSearchAreaType.DESTINATION))
        // "jak" must match exactly one city; single throws on none or several.
        val jakarta = search("jak", MSTSearchAreaType.DEPARTURE)!!.single()
        assertEquals(listOf("Blok M", "Kuningan"), jakarta.shelter.map { it.name })
        MSTSearchAreaFeature.setDeparture(jakarta)
        // Once a departure is set, an empty destination keyword lists only the cities reachable
        // from it, in this order.
        assertEquals(listOf("Bandung", "Bogor"), search("", MSTSearchAreaType.DESTINATION)!!.map { it.name })
    }

    @Test
    fun calendarOffersTheSellingDaysAndSavesOnlyWithBothDatesOfARoundTrip() = runBlocking {
        // Opens the calendar sheet for the departure leg with both dates empty.
        MSTCalendarFeature.applyBottomSheet(MSTCalendarBottomSheetParam(true, true, "", "", MSTTravelType.DEPARTURE), {}, {})
        var calendar: MSTCalendarWidget? = null
        // The cast throws if getCalendar hands back a different widget type.
        MSTCalendarFeature.getCalendar({ calendar = it as MSTCalendarWidget }, { throw AssertionError(it.message) })
        // Exactly 30 days of the calendar must be marked available.
        assertEquals(30, calendar!!.data.availableDate.count { it.isAvailable })
        val today = java.time.LocalDate.now()
        // The end date is today plus two days, built through LocalDate so month and year roll
        // over; from 30 January, for example, it gives 1 February.
        val (from, to) = MSTDate(today.dayOfMonth, today.monthValue, today.year) to MSTDate(today.plusDays(2).dayOfMonth, today.plusDays(2).monthValue, today.plusDays(2).year)
        var save = true
        // With only a start date given and the flag true, save stays disabled.
        MSTCalendarFeature.onSelectedCalendar(from, null, true, { save = it.isEnable }, {})
        assertFalse(save)
        // With both dates given, save is enabled.
        MSTCalendarFeature.onSelectedCalendar(from, to, true, { save = it.isEnable }, {})
        assertTrue(save)
    }
}
