/*
 * Stores a rent pre-order for one pickup area, a date, 09:30 and a 3-hour duration, then opens the
 * fleet list view model's page and checks the fleets it gets back. Before each test, setUp makes a
 * new SDK host, loads rentModule into Koin and initializes MRT, and tearDown stops the host. The
 * test polls the main looper until the view model's body state holds fleets. It then checks the
 * one fleet's title and price, and checks that the stored pre-order now has a session id.
 */
package com.belnolin.my.rent

import android.os.Looper
import com.belnolin.my.rent.di.rentModule
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListViewModel
import com.belnolin.my.sdk.SdkHost
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.rent.MRT
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rent fleet list (jobs.md 3.1) through rentModule's view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MrtFleetListTest {
    /**
     * Made new before each test and stopped after it.
     */
    private lateinit var host: SdkHost

    @Before fun setUp() {
        host = SdkHost()
        loadKoinModules(rentModule)
        MRT.initialize()
    }

    @After fun tearDown() = host.stop()

    @Test
    fun fleetsOfThePickupAreaArePricedByTheDuration() {
        // The pickup area is one place with no subplaces and no polygon.
        val place = MPLData(id = "p1", name = "Monas", coordinate = MPLCoordinate(-6.1754, 106.8272), address = "Jakarta",
            isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList())
        runBlocking {
            // runBlocking waits for the setter to return, so the pre-order is stored before the
            // view model's page init reads it; this pre-order sets no session id.
            MRTCommonFeature.setPreorder(MRTPreorder(tripId = "t1", area = MRTPlace(place), date = MRTDate("2027-04-02", "", true),
                time = MRTTime(MRTHour("09"), MRTMinute("30"), "09:30"), duration = MRTDuration("3", "hourly", "3 hours")))
        }
        val vm = GlobalContext.get().get<MRTFleetListViewModel>()
        vm.onPageInit(MRTFleetListPageRequest(orderId = null))
        // The loop ends after 5 seconds or when fleets appear, idling the main looper every 10 ms
        // so results posted to it are applied.
        val end = System.currentTimeMillis() + 5000
        while (vm.bodyState.value?.fleetList?.ui?.availableFleets.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If no fleets arrived before the deadline, the !! or single() throws here; single() also
        // fails if there is more than one fleet.
        val fleet = vm.bodyState.value!!.fleetList.ui.availableFleets.single()
        assertEquals("Rent by the hour", fleet.ui.title)
        assertEquals("Rp450000", fleet.ui.price.ui.title)
        // Loading the fleets left a non-empty session id on the stored pre-order, though the one
        // set above gave none.
        assertTrue(runBlocking { MRTCommonFeature.getPreorder() }.sessionId.isNotEmpty())
    }
}
