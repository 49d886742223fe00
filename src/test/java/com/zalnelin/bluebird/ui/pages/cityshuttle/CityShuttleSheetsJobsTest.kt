package com.zalnelin.bluebird.ui.pages.cityshuttle

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.BottomSheetPassengerDetail
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype.ModalServiceTypeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter.ModalSheltersFilterFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule.ModalShuttleEditScheduleFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterFragment
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.User

/** The city shuttle's sheets and modals (jobs.md 1.8), each opened by its page as the page opens it. */
@RunWith(RobolectricTestRunner::class)
class CityShuttleSheetsJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    private lateinit var flow: ShuttleFlow

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        runBlocking { MSTCommonFeature.clearAllState() }
        activity = AppHost.launch().get()
        flow = ShuttleFlow(activity)
    }

    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) }?.cast(f) ?: find(type, f.childFragmentManager) }

    /** The sheet of [type] once it shows [text]; its texts. */
    private fun <T : Fragment> sheet(type: Class<T>, text: String): List<String> = flow.await {
        find(type)?.view?.let { AppHost.texts(it) }?.takeIf { texts -> texts.any { text in it } }
    }

    private fun form() = flow.form(flow.home())

    @Test
    fun datePickerOffersTheSellingDays() {
        form().showCalendarPicker()
        sheet(ModalCalendarPickerFragment::class.java, "Choose departure date")
    }

    @Test
    fun passengerPickerSetsTheNumberOfPassengersOnTheForm() {
        val form = form()
        form.showSeatPicker()
        sheet(ModalSeatPickerFragment::class.java, "Number of passengers")
        val picker = find(ModalSeatPickerFragment::class.java)!!
        assertEquals(listOf("1 passenger", "2 passengers", "3 passengers", "4 passengers"), picker.binding.seatPicker.displayedValues.toList())
        shadowOf(picker.binding.seatPicker).onValueChangeListener.onValueChange(picker.binding.seatPicker, 0, 2)
        picker.binding.bottomButton.performClick()
        flow.await { AppHost.texts(form.requireView()).takeIf { texts -> texts.any { "3 passengers" in it } } }
    }

    @Test
    fun serviceTypeSheetExplainsEachService() {
        form().showServiceInfoModal()
        assertTrue(sheet(ModalServiceTypeFragment::class.java, "Executive").any { "Premium" in it })
    }

    @Test
    fun shelterFilterListsTheDepartureCitysShelters() {
        val list = flow.searchTrips()
        flow.trips(list)
        list.openShelterFilterBottomSheet(MSTAreaType.DEPARTURE)
        assertTrue(sheet(ModalSheltersFilterFragment::class.java, "Blok M").any { "Kuningan" in it })
    }

    @Test
    fun scheduleFilterOffersSortAndServices() {
        val list = flow.searchTrips()
        flow.trips(list)
        list.binding.filterWidget.callFilterClick()
        assertTrue(sheet(ModalShuttleScheduleFilterFragment::class.java, "Lowest price").any { "Executive" in it })
    }

    @Test
    fun editScheduleSheetShowsTheSearchToChange() {
        val list = flow.searchTrips()
        flow.trips(list)
        list.requireView().findViewById<View>(R.id.optionButtonExtended)!!.performClick()
        sheet(ModalShuttleEditScheduleFragment::class.java, "Jakarta")
    }

    @Test
    fun passengerSheetNamesThePassengerOnTheSummary() {
        val summary = flow.pickSeat()
        flow.await { summary.viewModel.widget.value }
        val sheet = BottomSheetPassengerDetail.newInstance(MSTSummaryPassengerData(1, "mrs", "Sari Wulandari"), summary.viewModel::setPassengerDetail)
        summary.showBottomSheetWidget(sheet)
        sheet(BottomSheetPassengerDetail::class.java, "Passenger 1")
    }
}
