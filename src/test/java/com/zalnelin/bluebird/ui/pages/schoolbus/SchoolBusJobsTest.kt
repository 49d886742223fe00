package com.zalnelin.bluebird.ui.pages.schoolbus

import androidx.core.os.bundleOf
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberFragment
import com.zalnelin.bluebird.ui.pages.modaldateselection.ModalDateSelectionFragment
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.User

/** School-bus pages (jobs.md 1.9) from MainActivity, for a parent whose two children the school enrolled at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SchoolBusJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        AppHost.standIn.store.enrolSchoolBus(user.phone, 101, 102)
        activity = AppHost.launch().get()
    }

    private fun open(destination: Int, vararg args: Pair<String, Any?>) = AppHost.open(activity, destination, bundleOf(*args))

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
