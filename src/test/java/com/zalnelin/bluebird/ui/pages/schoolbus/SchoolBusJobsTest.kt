/*
 * Checks the school bus pages for a signed-in parent with two enrolled children, members 101 and
 * 102. setUp fixes SchoolBus.clock at 10:00 today, starts the host, signs in, enrols both children
 * for the user's phone, clears absences, and launches the activity; realClock() restores the
 * system clock afterwards, since SchoolBus.clock is static and would otherwise carry into later
 * tests. Tests seed absences in the store, open pages with a "param" bundle, and wait through the
 * local await, which moves the main looper's clock on each pass. runs() reads today's runs through
 * the app's own use case, so tests pick runs as the app sees them.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.data.schoolbus.response.SchoolBusResponse
import com.zalnelin.bluebird.domain.schoolbus.GetListSBSOrderUseCase
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.calendar.CalendarFragment
import com.zalnelin.bluebird.ui.pages.calendar.CalendarParam
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberFragment
import com.zalnelin.bluebird.ui.pages.modaldateselection.ModalDateSelectionFragment
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusFragment
import com.zalnelin.bluebird.ui.pages.modalswitchstudent.ModalSwitchStudentFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.SchoolBusOrderListFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.SchoolBusOrderListParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersViewModel
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailFragment
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailParam
import com.zalnelin.bluebird.ui.pages.schoolbuslivetracking.SchoolBusLiveTrackingFragment
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.SchoolBus
import standin.User
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** School-bus pages (jobs.md 1.9) from MainActivity, for a parent whose two children the school enrolled at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SchoolBusJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    /**
     * A getter, so it reads AppHost.standIn.store each time it is used.
     */
    private val store get() = AppHost.standIn.store

    @After fun realClock() { SchoolBus.clock = Clock.systemDefaultZone() }

    @Before fun setUp() {
        // The stand-in's runs at 10:00 today: none under way, so a run's page stays put (a test of a run under way sets its own hour).
        val zone = ZoneId.systemDefault()
        // A fixed clock at 10:00 today in the system zone, set before the host starts.
        SchoolBus.clock = Clock.fixed(LocalDate.now().atTime(10, 0).atZone(zone).toInstant(), zone)
        AppHost.start()
        user = AppHost.signIn()
        // Enrols members 101 and 102 for the user's phone; 102 is the child the calendar tests
        // use.
        store.enrolSchoolBus(user.phone, 101, 102)
        // Each test starts without absences, so its own absences are the only ones.
        store.schoolBusAbsences.clear()
        activity = AppHost.launch().get()
    }

    /** Runs the main looper, its clock moving on, until [value] gives something. */
    private fun <T> await(value: () -> T?): T = AppHost.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); value() }

    /**
     * The pairs are spread into bundleOf as the page's arguments.
     */
    private fun open(destination: Int, vararg args: Pair<String, Any?>) = AppHost.open(activity, destination, bundleOf(*args))

    /** Today's runs as the app's repository reads them. */
    private fun runs(): List<SchoolBusOrder> = runBlocking {
        // The use case is taken from Koin, so this is the app's own path to the runs.
        val response = GlobalContext.get().get<GetListSBSOrderUseCase>().invoke(user.phone)
        ((response as NetworkResponse.Success<*>).body as SchoolBusResponse).dataList!!
    }

    /**
     * Depth first: each fragment is matched against the type, otherwise its child fragments are
     * searched; gives the first match, or null.
     */
    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) }?.cast(f) ?: find(type, f.childFragmentManager) }

    /** The next school day: the calendar takes taps on weekdays to come (not today, past days or weekends). */
    private val schoolDay = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek.value < 6 }

    /** The calendar page of the younger child's run, at [schoolDay]'s month. */
    private fun calendar(): CalendarFragment {
        // The younger child's run, member 102.
        val page = open(R.id.calendarFragment, "param" to CalendarParam(runs().first { it.memberId == 102 })) as CalendarFragment
        val widget = page.binding.absenceCalendarWidget.binding
        // When the school day falls in the next month, for example today the 31st, the calendar is
        // moved on a month.
        if (schoolDay.month != LocalDate.now().month) {
            // Waits for the grid to draw so the period label read is the current month.
            val month = Views.await { widget.tvPeriod.text.toString().takeIf { widget.recyclerView.childCount > 0 } }
            Views.touch(widget.cvNextMonth)
            // The label changing shows the next month is drawn.
            Views.await { widget.tvPeriod.takeIf { it.text.toString() != month } }
        }
        return page
    }

    @Test
    fun onboardingStoriesMoveOnAndStartHandsBack() {
        var done = false
        // Robolectric runs an unpaused choreographer's frames at once, which would play all three 3-second stories in one idle.
        ShadowChoreographer.setPaused(true)
        val page = open(R.id.onboardingSchoolBusFragment, "param" to OnboardingSchoolBusParam().apply { onResult = { done = true } }) as OnboardingSchoolBusFragment
        assertEquals(activity.getString(R.string.school_bus_onboarding_1), page.binding.description.text.toString())
        // skip moves to the second story, checked after 100 ms of looper time.
        page.binding.skip.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(activity.getString(R.string.school_bus_onboarding_2), page.binding.description.text.toString())
        // btnSkip ends the onboarding and runs onResult.
        page.binding.btnSkip.performClick()
        AppHost.idle()
        assertTrue(done)
    }

    @Test
    fun ordersListShowsTheSkippedRunsUnderCancelled() {
        // An absence for member 101 today with isPM true.
        store.schoolBusAbsences += mapOf("parentId" to runs().first().parentId, "memberID" to 101L, "date" to LocalDate.now(),
            "absenceType" to 1, "absenceReason" to "Sick", "isPM" to true)
        val page = open(R.id.schoolBusOrderListFragment, "param" to SchoolBusOrderListParam("TAB_CANCELED")) as SchoolBusOrderListFragment
        // The refresh LiveData is read first, then the first load's.
        val shown = await { page.viewModel.refreshSchoolBusOrderLiveData.value ?: page.viewModel.schoolBusOrderLiveData.value }
        // The cancelled tab should show both of Dimas's runs, AM and PM.
        assertEquals(listOf("Dimas" to "AM", "Dimas" to "PM"), shown.map { it.memberName to it.routeType })
    }

    @Test
    fun ordersPageCountsTheSkippedRunsOnTheCancelledTab() {
        store.schoolBusAbsences += mapOf("parentId" to runs().first().parentId, "memberID" to 101L, "date" to LocalDate.now(),
            "absenceType" to 1, "absenceReason" to "Sick", "isPM" to true)
        val page = open(R.id.schoolBusOrdersFragment, "param" to SchoolBusOrdersParam()) as SchoolBusOrdersFragment
        val cancelled = activity.getString(R.string.school_bus_manifest_status_canceled)
        // The cancelled tab's label should read the status text followed by "(2)".
        await { page.binding.tabLayoutOrder.getTabAt(1)?.text?.toString()?.takeIf { it == "$cancelled (2)" } }
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun tappingARunOnTheOrdersPageOpensItsPage() {
        // lastPosition is static; clearing it makes the wait below see this page's choice.
        SchoolBusOrdersViewModel.lastPosition = null
        val page = open(R.id.schoolBusOrdersFragment, "param" to SchoolBusOrdersParam()) as SchoolBusOrdersFragment
        // The tab that lists the first of today's runs by the status the stand-in gives it at this hour and day.
        val tab = when (runs().first().manifestStatus) {
            SchoolBusManifestStateEnum.ACTIVE.manifestStatus -> 0
            SchoolBusManifestStateEnum.CANCELED.manifestStatus -> 1
            else -> 2
        }
        // The page opens the tab it picks (lastPosition) once it has counted the runs; then the parent touches the run's tab and row.
        await { SchoolBusOrdersViewModel.lastPosition }
        Views.touch(page.binding.tabLayoutOrder.getTabAt(tab)!!.view)
        val list = Views.await {
            page.childFragmentManager.fragments.filterIsInstance<SchoolBusOrderListFragment>()
                .firstOrNull { it.isResumed && it.binding.recyclerView.childCount > 0 }?.binding?.recyclerView
        }
        // The tab's label ends with the count of rows its list holds.
        assertTrue(page.binding.tabLayoutOrder.getTabAt(tab)!!.text.toString().endsWith("(${list.adapter!!.itemCount})"))
        Views.touch(list.getChildAt(0).findViewById(R.id.itemContainer))
        // Waits for navigation to leave the orders page.
        val shown = await { AppHost.navHost(activity).navController.currentDestination?.id?.takeIf { it != R.id.schoolBusOrdersFragment } }
        // A run opens either its detail page or, if under way, its live tracking.
        assertTrue(shown in setOf(R.id.schoolBusDetailFragment, R.id.schoolBusLiveTrackingFragment))
    }

    @Test
    fun tripDetailShowsTheRunsBusAndDriver() {
        // a run under way shows its live tracking instead: the other run of the day
        val run = runs().first { it.manifestStatus != SchoolBusManifestStateEnum.ACTIVE.manifestStatus }
        val page = open(R.id.schoolBusDetailFragment, "param" to SchoolBusDetailParam(orderDetail = run, seeTripDetail = true)) as SchoolBusDetailFragment
        await { page.viewModel.activeStudentLiveData.value }
        val texts = AppHost.texts(page.requireView())
        // The texts should name bus SB-07 and driver Budi Santoso, and hold no "Open calender"
        // text.
        assertTrue(texts.toString(), texts.any { "SB-07" in it } && texts.any { "Budi Santoso" in it } && "Open calender" !in texts)
    }

    @Test
    fun switchStudentLoadsTheOtherChildsRun() {
        val run = runs().first { it.memberId == 101 }
        val page = open(R.id.schoolBusDetailFragment, "param" to SchoolBusDetailParam(orderDetail = run)) as SchoolBusDetailFragment
        await { page.viewModel.activeStudentLiveData.value }
        // Calls the change handler directly with the run shown.
        page.onChangeClick(run)
        val modal = await { find(ModalSwitchStudentFragment::class.java) }
        val list = modal.binding.rvSwitchStudent
        // Position 1 in the sheet's list is the other child.
        await { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // The page reloads the run of member 102.
        assertEquals(102, await { page.viewModel.updateOrderDetailLiveData.value }.memberId)
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun liveTrackingOfARunUnderWayReachedFromItsRowOpensTheCalendarAndChangeChild() {
        // The stand-in's runs at 06:45 of a school day: both children's morning runs are under way.
        val zone = ZoneId.systemDefault()
        // Today if a weekday, else the next weekday.
        val day = generateSequence(LocalDate.now()) { it.plusDays(1) }.first { it.dayOfWeek.value < 6 }
        SchoolBus.clock = Clock.fixed(day.atTime(6, 45).atZone(zone).toInstant(), zone)
        SchoolBusOrdersViewModel.lastPosition = null
        // From the home's "School bus" row to the orders page's first tab (runs under way) and its first row.
        Views.touch(Views.await { find(HomeFragment::class.java)?.takeIf { it.isResumed } }.binding.rvHomeWidgets, "School bus")
        val orders = Views.await { find(SchoolBusOrdersFragment::class.java)?.takeIf { it.isResumed } }
        await { SchoolBusOrdersViewModel.lastPosition }
        // Each tab reads its label and its count "(n)" in full.
        for (i in 0..2) Views.all(orders.binding.tabLayoutOrder.getTabAt(i)!!.view).filterIsInstance<TextView>().first().let {
            // An ellipsis count of 0 on the last line means the label is not cut short.
            assertTrue(it.text.toString(), it.text.endsWith(")") && it.layout.getEllipsisCount(it.lineCount - 1) == 0)
        }
        Views.touch(orders.binding.tabLayoutOrder.getTabAt(0)!!.view)
        val list = Views.await {
            orders.childFragmentManager.fragments.filterIsInstance<SchoolBusOrderListFragment>()
                .firstOrNull { it.isResumed && it.binding.recyclerView.childCount > 0 }?.binding?.recyclerView
        }
        Views.touch(list.getChildAt(0).findViewById(R.id.itemContainer))
        val page = Views.await { find(SchoolBusLiveTrackingFragment::class.java)?.takeIf { it.isResumed } }
        await { page.viewModel.getResourceLiveData.value }
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.webMapTracking))
        // The tracking map is the WebView's page whose URL ends with
        // files/school_bus_tracking.html.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("files/school_bus_tracking.html"))
        // The calendar shortcut opens the skip calendar; back on the tracking page, "Change child" opens the children's sheet.
        Views.touch(page.binding.btnCalendar)
        Views.await { find(CalendarFragment::class.java)?.takeIf { it.isResumed } }
        // Back returns from the calendar to the tracking page.
        activity.onBackPressedDispatcher.onBackPressed()
        Views.touch(Views.await { page.takeIf { it.isResumed }?.binding?.childCardWidget?.binding?.btnChangeChild?.takeIf { it.isShown } })
        Views.await { find(ModalSwitchStudentFragment::class.java)?.takeIf { it.isResumed } }
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun calendarSkipsADayAndShowsItSkipped() {
        val page = calendar()
        val widget = page.binding.absenceCalendarWidget
        // Taps the day's number in the calendar widget.
        Views.touch(widget, "${schoolDay.dayOfMonth}")
        Views.touch(widget.binding.btnSubmit)
        // The confirmation sheet's primary button submits the skip.
        Views.touch(Views.await { find(ModalFragment::class.java)?.takeIf { it.isResumed }?.binding?.primaryButton })
        await { page.viewModel.submitSkipBusLiveData.value }
        // Exactly one absence: member 102 on the school day.
        assertEquals(listOf(102L to schoolDay), store.schoolBusAbsences.map { it["memberID"] to it["date"] })
        // The skipped days' absenceDate values are day-of-month strings.
        assertEquals(listOf("${schoolDay.dayOfMonth}"), await { page.viewModel.getListCalendarLiveData.value?.data?.filter { it.isSkipped }?.takeIf { it.isNotEmpty() } }.map { it.absenceDate })
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun skipBusSheetTakesASkippedDayBack() {
        // A skip already saved for member 102 on the school day.
        store.schoolBusAbsences += mapOf("parentId" to runs().first().parentId, "memberID" to 102L, "date" to schoolDay,
            "absenceType" to 1, "absenceReason" to "Sick", "isPM" to true)
        val page = calendar()
        // A tap on a skipped day opens the skip bus sheet.
        Views.touch(page.binding.absenceCalendarWidget, "${schoolDay.dayOfMonth}")
        Views.touch(Views.await { find(ModalSkipBusFragment::class.java)?.takeIf { it.isResumed }?.binding?.btnCancelSkip })
        // Cancelling the skip removes the absence from the store.
        await { store.schoolBusAbsences.takeIf { it.isEmpty() } }
    }

    @Test
    fun busNumberSheetExplainsWhereTheBusNumberIs() {
        // Opened through navigation with the enum under "busNumber"; the title should be the
        // string resource the enum names.
        val page = open(R.id.modalBusNumberFragment, "busNumber" to CarNumberEnum.BUS_NUMBER) as ModalBusNumberFragment
        assertEquals(activity.getString(CarNumberEnum.BUS_NUMBER.title), page.binding.textTitle.text.toString())
    }

    @Test
    fun dateSelectionSheetShowsItsPage() {
        val sheet = ModalDateSelectionFragment()
        // Added straight to android.R.id.content with commitNow, so its view is created before the
        // next line reads the binding.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        // The description is expected to read the class name.
        assertEquals("ModalDateSelectionFragment", sheet.binding.description.text.toString())
    }
}
