package com.zalnelin.bluebird.ui.pages.schoolbus

import android.os.Looper
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusResponse
import com.zalnelin.bluebird.domain.schoolbus.GetListSBSOrderUseCase
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.calendar.CalendarFragment
import com.zalnelin.bluebird.ui.pages.calendar.CalendarParam
import com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberFragment
import com.zalnelin.bluebird.ui.pages.modaldateselection.ModalDateSelectionFragment
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusFragment
import com.zalnelin.bluebird.ui.pages.modalswitchstudent.ModalSwitchStudentFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.SchoolBusOrderListFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.SchoolBusOrderListParam
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailFragment
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailParam
import com.zalnelin.bluebird.ui.pages.schoolbuslivetracking.SchoolBusLiveTrackingFragment
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.User
import java.time.Duration
import java.time.LocalDate

/** School-bus pages (jobs.md 1.9) from MainActivity, for a parent whose two children the school enrolled at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SchoolBusJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    private val store get() = AppHost.standIn.store

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        store.enrolSchoolBus(user.phone, 101, 102)
        activity = AppHost.launch().get()
    }

    /** Runs the main looper, its clock moving on, until [value] gives something. */
    private fun <T> await(value: () -> T?): T = AppHost.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); value() }

    private fun open(destination: Int, vararg args: Pair<String, Any?>) = AppHost.open(activity, destination, bundleOf(*args))

    /** Today's runs as the app's repository reads them. */
    private fun runs(): List<SchoolBusOrder> = runBlocking {
        val response = GlobalContext.get().get<GetListSBSOrderUseCase>().invoke(user.phone)
        ((response as NetworkResponse.Success<*>).body as SchoolBusResponse).dataList!!
    }

    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) }?.cast(f) ?: find(type, f.childFragmentManager) }

    private fun skipToday(memberId: Long) = Attendances(runs().first().parentId!!, memberId, LocalDate.now().dayOfMonth,
        LocalDate.now().year, true, 1, LocalDate.now().monthValue)

    @Test
    fun onboardingStoriesMoveOnAndStartHandsBack() {
        var done = false
        // Robolectric runs an unpaused choreographer's frames at once, which would play all three 3-second stories in one idle.
        ShadowChoreographer.setPaused(true)
        val page = open(R.id.onboardingSchoolBusFragment, "param" to OnboardingSchoolBusParam().apply { onResult = { done = true } }) as OnboardingSchoolBusFragment
        assertEquals(activity.getString(R.string.school_bus_onboarding_1), page.binding.description.text.toString())
        page.binding.skip.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(activity.getString(R.string.school_bus_onboarding_2), page.binding.description.text.toString())
        page.binding.btnSkip.performClick()
        AppHost.idle()
        assertTrue(done)
    }

    @Test
    fun tripDetailShowsTheRunsBusAndDriver() {
        val run = runs().first()
        val page = open(R.id.schoolBusDetailFragment, "param" to SchoolBusDetailParam(orderDetail = run, seeTripDetail = true)) as SchoolBusDetailFragment
        await { page.viewModel.activeStudentLiveData.value }
        val texts = AppHost.texts(page.requireView())
        assertTrue(texts.toString(), texts.any { "SB-07" in it } && texts.any { "Budi Santoso" in it })
    }

    @Test
    fun liveTrackingOpensTheOperatorsTrackingPageSignedIn() {
        val run = runs().first()
        val page = open(R.id.schoolBusLiveTrackingFragment, "order" to run) as SchoolBusLiveTrackingFragment
        await { page.viewModel.getResourceLiveData.value }
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.webMapTracking))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("files/school_bus_tracking.html"))
    }

    @Test
    fun busNumberSheetExplainsWhereTheBusNumberIs() {
        val page = open(R.id.modalBusNumberFragment, "busNumber" to CarNumberEnum.BUS_NUMBER) as ModalBusNumberFragment
        assertEquals(activity.getString(CarNumberEnum.BUS_NUMBER.title), page.binding.textTitle.text.toString())
    }

    @Test
    fun dateSelectionSheetShowsItsPage() {
        val sheet = ModalDateSelectionFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        assertEquals("ModalDateSelectionFragment", sheet.binding.description.text.toString())
    }
}
