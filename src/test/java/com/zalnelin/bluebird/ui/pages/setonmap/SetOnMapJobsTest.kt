package com.zalnelin.bluebird.ui.pages.setonmap

import androidx.core.os.bundleOf
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.maps.InertMap
import com.zalnelin.bluebird.ui.pages.setonmapsavedlocation.SetOnMapSavedLocationFragment
import com.zalnelin.bluebird.ui.pages.setonmapsavedlocation.SetOnMapSavedLocationParam
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Places set on the map (jobs.md 1.15): handed to the caller, or saved at the stand-in's favourite list. */
@RunWith(RobolectricTestRunner::class)
class SetOnMapJobsTest {
    private lateinit var user: standin.User
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        // A new process holds no favourites in the SDK's memory (its cache outlives a test in this JVM).
        kotlinx.coroutines.runBlocking { com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature.clearMemory() }
        activity = AppHost.launch().get()
    }

    @Test
    fun pickupMovedOnTheMapIsHandedToTheCallerAsTheStandInNamesIt() {
        var picked: MPLData? = null
        // The pickup found by search, as the search page hands it on.
        val monument = MPLData(id = "1", name = "Monumen Nasional", coordinate = MPLCoordinate(-6.1754, 106.8272), address = "Gambir, Jakarta Pusat",
            placeCategory = "landmark", isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList())
        val param = SetOnMapParam(MPLPlaceType.PICKUP, monument).apply { onResult = { picked = it.placeModel } }
        val page = AppHost.open(activity, R.id.setOnMapFragment, SetOnMapFragmentArgs(param).toBundle()) as SetOnMapFragment
        InertMap.ready(page.childFragmentManager.findFragmentById(R.id.map)!!)
        AppHost.await { page.viewModel.addressLiveData.value }
        // The map's camera comes to rest by the station: what its idle handler asks for (the map itself does not run here).
        page.viewModel.fetchPlaceFromCoordinate(MPLCoordinate(-6.1768, 106.8305))
        AppHost.await { page.viewModel.param.placeModel?.takeIf { it.takeName() == "Stasiun Gambir" } }
        page.binding.btnConfirmation.performClick()
        assertEquals("Stasiun Gambir", picked!!.takeName())
    }

    @Test
    fun placeSetOnTheMapIsSavedUnderItsNameAndTheListShownAgain() {
        AppHost.open(activity, R.id.savedLocationListFragment)
        val page = AppHost.open(activity, R.id.setOnMapSavedLocationFragment,
            bundleOf("param" to SetOnMapSavedLocationParam(latLng = LatLng(-6.1754, 106.8272)))) as SetOnMapSavedLocationFragment
        // The pin's address, from the stand-in's place lookup.
        val place = AppHost.await { page.viewModel.placeModelSavedLocation.value }
        page.binding.etInputName.setText("Gym")
        page.binding.btnSimpan.performClick()
        val saved = AppHost.await { AppHost.standIn.store.favourites[user.id]?.firstOrNull() }
        assertEquals("Gym" to place.takeName(), saved["tag"] to saved["name"])
        Screens.reach(activity, R.id.savedLocationListFragment)
    }

    @Test
    fun placeTheServerRefusesToSaveIsToldWhy() {
        // The rider already keeps the 10 favourite places the stand-in allows.
        AppHost.standIn.store.favourites[user.id] = MutableList(10) { mutableMapOf<String, Any?>("id" to "${it + 1}", "tag" to "Place $it",
            "name" to "Place $it", "latitude" to -6.2, "longitude" to 106.8, "position" to it) }
        val page = AppHost.open(activity, R.id.setOnMapSavedLocationFragment,
            bundleOf("param" to SetOnMapSavedLocationParam(latLng = LatLng(-6.1754, 106.8272)))) as SetOnMapSavedLocationFragment
        AppHost.await { page.viewModel.placeModelSavedLocation.value }
        page.binding.etInputName.setText("Gym")
        page.binding.btnSimpan.performClick()
        AppHost.await { AppHost.texts(activity).takeIf { "You can keep up to 10 favourite places" in it } }
    }
}
