/*
 * Tests the rent sheets through the view models that Koin builds from rentModule, and tests the
 * pickup-time and no-internet features directly. A test loads a sheet request, waits for the state
 * to fill, acts as the rider would and then checks the state and the value or side effect that a
 * save gives back. Before each test, setUp makes a host, loads the module and initializes MRT, and
 * tearDown stops the host. Changes that arrive later are awaited with idleUntil, which runs the
 * main looper. Side effects are read as the flow's first value, with a 5-second limit so that a
 * missing effect fails the test rather than hanging it.
 */
package com.belnolin.my.rent

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.belnolin.my.rent.ui.duration_picker.MRTDurationPickerSheetViewModel
import com.belnolin.my.rent.ui.no_internet.MRTNoInternetSheet
import com.belnolin.my.rent.ui.operational_area.MRTOperationalAreaViewModel
import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableDuration
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetRequest
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.no_internet.feature.sheet.MRTNoInternetSheetRequest
import com.belnolin.my.ui.theme.MUITheme
import org.junit.Rule
import org.robolectric.Robolectric
import com.belnolin.my.rent.di.rentModule
import com.belnolin.my.rent.ui.calendar.MRTCalendarPickerViewModel
import com.belnolin.my.rent.ui.driver_notes.MRTDriverNotesViewModel
import com.belnolin.my.rent.ui.duration_picker_daily.MRTDurationPickerDailySheetViewModel
import com.belnolin.my.rent.ui.duration_picker_hourly.MRTDurationPickerHourlyViewModel
import com.belnolin.my.rent.ui.driver_notes.state.MRTDriverNotesSideEffect
import com.belnolin.my.rent.ui.flight_number.MRTFlightNumberViewModel
import com.belnolin.my.rent.ui.flight_number.state.MRTFlightNumberSideEffect
import com.belnolin.my.rent.ui.trip_purpose.MRTTripPurposeViewModel
import com.belnolin.my.rent.ui.trip_purpose.state.MRTTripPurposeSideEffect
import com.belnolin.my.sdk.SdkHost
import com.belnolin.my.sdk.rent.MRT
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableHourAndMinutes
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.MRTPickupTimePickerFeature
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rent sheets (jobs.md 3.1) through the view models that rentModule gives the screens, over
 * the SDK rent features (4.2) started as MDK joins them.
 */
@RunWith(RobolectricTestRunner::class)
class MrtSheetsTest {
    private lateinit var host: SdkHost

    /**
     * The rule starts with no content; only the no-internet test sets any, on an activity that it
     * builds itself.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() {
        host = SdkHost()
        loadKoinModules(rentModule)
        MRT.initialize()
    }

    @After fun tearDown() = host.stop()

    /** Runs the main looper until [done] holds (the features suspend off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        // Checks every 10 ms for at most 5 seconds and idles the main looper each time so posted
        // results are applied; if the deadline comes first, the assertion below fails with "timed
        // out".
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun driverNotesAreCutToTheLimitCountedAndSaved() {
        // The view model comes from Koin's global context, which setUp filled with rentModule.
        val vm = GlobalContext.get().get<MRTDriverNotesViewModel>()
        // The sheet opens on "Gate 3" with a 10-character limit, and the state's sheet stays null
        // until loading finishes.
        vm.loadSheet(MRTDriverNotesSheetRequest("Gate 3", maxLength = 10))
        idleUntil { vm.uiState.value.sheet != null }
        // The label is kept so the check below can show that typing does not change it.
        val label = vm.uiState.value.sheet!!.ui.body.input.ui.label

        // The 23-character text is over the limit, so the field keeps its first 10 characters,
        // "Lobby near", and the counter reads 10/10.
        vm.onNotesTextChanged("Lobby near the fountain")
        // Waits until the text is no longer the initial notes, which means the change has reached
        // the state.
        idleUntil { vm.uiState.value.sheet!!.ui.body.input.ui.text != "Gate 3" }
        val input = vm.uiState.value.sheet!!.ui.body.input
        assertEquals("Lobby near", input.ui.text)
        // The counter follows the text; the field's label stays its label.
        assertEquals("10/10", input.ui.characterCount)
        assertEquals(label, input.ui.label)

        vm.onSaveClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The effect carries the shortened text, not what was typed.
        val effect = runBlocking { withTimeout(5000) { vm.sideEffect.first() } }
        assertEquals(MRTDriverNotesSideEffect.SaveNotes("Lobby near"), effect)
    }

    @Test
    fun flightNumberSaveIsEnabledOnlyWithANumber() {
        val vm = GlobalContext.get().get<MRTFlightNumberViewModel>()
        // With an empty current number, Save starts out disabled.
        vm.loadSheet(MRTFlightNumberSheetRequest(currentFlightNumber = ""))
        idleUntil { vm.uiState.value.sheet != null }
        assertFalse(vm.uiState.value.sheet!!.ui.body.saveButton.data.isEnabled)

        // Twenty characters are typed, and the field keeps the first 15; once the text is not
        // empty, Save is enabled.
        vm.onFlightNumberTextChanged("GA410GA410GA410GA410")
        idleUntil { vm.uiState.value.sheet!!.ui.body.input.ui.text.isNotEmpty() }
        assertEquals("GA410GA410GA410", vm.uiState.value.sheet!!.ui.body.input.ui.text)
        assertTrue(vm.uiState.value.sheet!!.ui.body.saveButton.data.isEnabled)

        vm.onSaveClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The saved flight number is the shortened one.
        val effect = runBlocking { withTimeout(5000) { vm.sideEffect.first() } }
        assertEquals(MRTFlightNumberSideEffect.SaveFlightNumber("GA410GA410GA410"), effect)
    }

    @Test
    fun pickupTimeOffersTheChosenHoursMinutesAndSavesTheChoice() = runBlocking {
        // Hour 09 offers minutes 30 and 45, and hour 10 offers 00 and 15; the test drives the
        // feature object directly, with no view model.
        val (h9, h10) = MRTHour("09") to MRTHour("10")
        val request = MRTPickupTimePickerSheetRequest(
            selectedTime = MRTTime(h9, MRTMinute("30"), "09:30"),
            availableHourAndMinutes = listOf(
                MRTAvailableHourAndMinutes(h9, listOf(MRTMinute("30"), MRTMinute("45"))),
                MRTAvailableHourAndMinutes(h10, listOf(MRTMinute("00"), MRTMinute("15"))),
            ),
        )
        // Both init callbacks are empty; the results come through the scroll and save callbacks
        // below.
        MRTPickupTimePickerFeature.onSheetInit(request, {}, {})

        var minutes = emptyList<MRTMinute>()
        MRTPickupTimePickerFeature.onScrolledHourSelected(h10) { _, list -> minutes = list }
        assertEquals(listOf(MRTMinute("00"), MRTMinute("15")), minutes)
        // An hour the request does not offer has no minutes.
        MRTPickupTimePickerFeature.onScrolledHourSelected(MRTHour("23")) { _, list -> minutes = list }
        assertEquals(emptyList<MRTMinute>(), minutes)

        // The test scrolls back to hour 10 before picking the minute, so minute 15 falls within
        // hour 10 and the saved time displays 10:15.
        MRTPickupTimePickerFeature.onScrolledHourSelected(h10) { _, _ -> }
        MRTPickupTimePickerFeature.onScrolledMinuteSelected(MRTMinute("15"))
        var saved: MRTTime? = null
        MRTPickupTimePickerFeature.onSaveButtonClick { saved = it }
        assertEquals("10:15", saved!!.display)
    }

    @Test
    fun calendarOpensOnTheSelectedDatesMonthAndSavesThePickedDay() {
        val vm = GlobalContext.get().get<MRTCalendarPickerViewModel>()
        // Two offered days fall in March and two in April; the selected day, 2 April, puts the
        // grid on April.
        val days = listOf("2027-03-30", "2027-03-31", "2027-04-01", "2027-04-02")
        vm.initializeWithRequest(MRTCalendarPickerSheetRequest(
            selectedDate = MRTDate("2027-04-02", "", true),
            availableDate = days.map { MRTDate(it, "", true) },
        ))
        idleUntil { vm.uiState.value.body != null }
        fun shown() = vm.uiState.value.gridItems.filter { it.data.date.isEnabled }.map { it.data.date.date }
        // The grid, its label and the arrows all belong to April, the selected date's month.
        assertEquals(listOf("2027-04-01", "2027-04-02"), shown())
        assertEquals(vm.uiState.value.currentMonthLabel.substringAfterLast(' '), "2027")
        // Previous is allowed because March has offered days; next is not, because no offered day
        // comes after April.
        assertTrue(vm.uiState.value.canNavigatePrev)
        assertFalse(vm.uiState.value.canNavigateNext)

        // Going back one month shows only the March days, and with nothing offered before March
        // the previous arrow turns off.
        vm.changeMonth(-1)
        assertEquals(listOf("2027-03-30", "2027-03-31"), shown())
        assertFalse(vm.uiState.value.canNavigatePrev)

        // The grid item is found by its date string; the picked day comes back later through the
        // save callback, so the test waits for it.
        vm.selectDate(vm.uiState.value.gridItems.first { it.data.date.date == "2027-03-31" })
        var saved: MRTDate? = null
        vm.saveButtonClick { saved = it }
        idleUntil { saved != null }
        assertEquals("2027-03-31", saved!!.date)
    }

    @Test
    fun hourlyDurationStartsOnAnOfferedOneAndSavesThePick() {
        val vm = GlobalContext.get().get<MRTDurationPickerHourlyViewModel>()
        val offered = listOf(MRTDuration("2", "hourly", "2 hours"), MRTDuration("3", "hourly", "3 hours"))
        // The duration held before is not offered any more: the first offered one is taken.
        vm.loadRentDurations(MRTDurationPickerHourlySheetRequest(MRTDuration("9", "hourly", "9 hours"), offered))
        idleUntil { vm.sheetBody.value != null }
        // The selection falls to the first offered duration, 2 hours.
        assertEquals(offered[0], vm.selectedDuration.value!!.data.duration)

        // Item 1 in the picker is the 3-hour duration, and the save callback returns exactly that
        // one.
        vm.onDurationSelected(vm.sheetBody.value!!.durationPicker.ui.items[1])
        var saved: MRTDuration? = null
        vm.onSaveDuration { saved = it }
        idleUntil { saved != null }
        assertEquals(offered[1], saved)
    }

    @Test
    fun tripPurposeIsCutToTheLimitAndMayBeClearedOnlyWhenOneWasSet() {
        val vm = GlobalContext.get().get<MRTTripPurposeViewModel>()
        // The sheet opens on "Client meeting" with an 8-character limit, and clearing it empties
        // the field.
        vm.loadSheet(MRTTripPurposeSheetRequest("Client meeting", maxLength = 8))
        idleUntil { vm.uiState.value.sheet != null }
        vm.onClearButtonClick()
        idleUntil { vm.uiState.value.input!!.ui.text.isEmpty() }
        // A purpose was set before, so saving the empty field removes it.
        assertTrue(vm.uiState.value.saveButton!!.data.isEnabled)

        // "Site visit" has 10 characters; the field keeps the first 8, "Site vis", and the save
        // side effect carries that text.
        vm.onTripPurposeTextChanged("Site visit")
        idleUntil { vm.uiState.value.input!!.ui.text.isNotEmpty() }
        assertEquals("Site vis", vm.uiState.value.input!!.ui.text)
        vm.onSaveClick()
        shadowOf(Looper.getMainLooper()).idle()
        val effect = runBlocking { withTimeout(5000) { vm.sideEffect.first() } }
        assertEquals(MRTTripPurposeSideEffect.SaveTripPurpose("Site vis"), effect)

        // The same view model is loaded again with an empty purpose, and the test waits until the
        // new request is in its state; clearing then leaves Save disabled because there is nothing
        // to remove.
        vm.loadSheet(MRTTripPurposeSheetRequest(""))
        idleUntil { vm.uiState.value.sheet!!.request.currentTripPurpose.isEmpty() }
        vm.onClearButtonClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.uiState.value.saveButton!!.data.isEnabled)
    }

    @Test
    fun dailyDurationKeepsTheHeldDayCountAndSavesThePick() {
        val vm = GlobalContext.get().get<MRTDurationPickerDailySheetViewModel>()
        val offered = listOf(MRTDuration("1", "daily", "1 day"), MRTDuration("2", "daily", "2 days"), MRTDuration("3", "daily", "3 days"))
        // The held duration, 2 days, is among those offered, so it stays selected.
        vm.loadDurations(MRTDurationPickerDailySheetRequest(offered[1], offered))
        idleUntil { vm.sheetBody.value != null }
        assertEquals(offered[1], vm.selectedDuration.value)

        // Item 2 is 3 days; the asserts that follow with no wait show that selecting and saving
        // both take effect at once.
        vm.onDurationSelected(vm.sheetBody.value!!.durationPicker.ui.items[2])
        assertEquals(offered[2], vm.selectedDuration.value)
        var saved: MRTDuration? = null
        vm.onSaveDuration { saved = it }
        assertEquals(offered[2], saved)
    }

    @Test
    fun homeDurationSheetSwitchesToTheDailyOffersAndSavesTheShownOne() {
        val vm = GlobalContext.get().get<MRTDurationPickerSheetViewModel>()
        val hourly = listOf(MRTDuration("2", "hourly", "2 hours"), MRTDuration("3", "hourly", "3 hours"))
        val daily = listOf(MRTDuration("1d", "daily", "1 day"), MRTDuration("2d", "daily", "2 days"))
        // The held duration is the 3-hour one from the hourly list; both lists are passed in one
        // available-duration object.
        vm.loadRentDurations(MRTDurationPickerSheetRequest(hourly[1], MRTAvailableDuration(hourly, daily)))
        idleUntil { vm.selectedDuration.value == hourly[1] }
        // The daily tab lists the daily offers and, the held one being hourly, picks the first.
        vm.toggleDailySelected()
        idleUntil { vm.selectedDuration.value == daily[0] }
        assertEquals(daily, vm.sheetBody.value!!.durationPicker.ui.items.map { it.data.duration })
        var saved: MRTDuration? = null
        // Save returns the duration now selected, which is the first daily one.
        vm.onSaveButtonClick { saved = it }
        assertEquals(daily[0], saved)
    }

    @Test
    fun offlineCallsShareOneNoInternetSheetWhoseRetryRunsThemAll() = runBlocking {
        var request: MRTNoInternetSheetRequest? = null
        // The second callback receives each sheet request that the feature asks to show; the first
        // argument is null.
        MRTGlobalCallbacks.setup(null) { request = it }
        var retried = 0
        // The first offline call shows the sheet, and its request is kept; the second call brings
        // no new request while that sheet is up, yet its retry still runs when the sheet's retry
        // is touched.
        MRTNoInternetFeature.showNoInternetSheet { retried++ }
        val shown = request!!
        request = null
        MRTNoInternetFeature.showNoInternetSheet { retried++ }
        assertEquals(null, request)

        var dismissed = false
        // The kept request is rendered in a plain activity under MUITheme; touching its right
        // button must run both retries and dismiss the sheet.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MUITheme { MRTNoInternetSheet(shown, onDismiss = { dismissed = true }) }
        }
        compose.onNodeWithText(shown.parent.rightButton).performClick()
        idleUntil { retried == 2 }
        assertTrue(dismissed)
    }

    @Test
    fun operationalAreaSheetListsTheCitiesEachRentServiceServes() {
        val vm = GlobalContext.get().get<MRTOperationalAreaViewModel>()
        // No request is loaded here: the view model fills its state by itself after Koin creates
        // it, and the test waits until the list has an item.
        idleUntil { vm.uiState.value.body?.ui?.body?.list?.isNotEmpty() == true }
        val service = vm.uiState.value.body!!.ui.body.list.single()
        // One service, titled "Rent by the hour", serves three cities, which are checked in this
        // order.
        assertEquals("Rent by the hour", service.ui.title)
        assertEquals(listOf("Tangerang", "Jakarta", "Denpasar"), service.ui.items.map { it.ui.title })
    }
}
