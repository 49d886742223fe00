package com.zalnelin.bluebird.ui.pages.cityshuttle

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype.ModalServiceTypeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter.ModalSheltersFilterFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule.ModalShuttleEditScheduleFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.User

/** The city shuttle's sheets and modals (jobs.md 1.8), each opened by its page as the page opens it. */
@RunWith(RobolectricTestRunner::class)
class CityShuttleSheetsJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    private lateinit var flow: ShuttleFlow
    private val store get() = AppHost.standIn.store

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

    private fun paidCancelPage(): CityShuttleCancelOrderFragment {
        val id = flow.paid()
        return AppHost.open(activity, R.id.cityShuttleCancelOrderFragment, bundleOf("param" to CityShuttleCancelOrderParam(id))) as CityShuttleCancelOrderFragment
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
}
