package com.zalnelin.bluebird.favorite

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.google.android.gms.maps.SupportMapFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.booking.home.BookingHomeActivity
import com.zalnelin.bluebird.chooseonmap.ChooseOnMapActivity
import com.zalnelin.bluebird.favorite.addfavorite.AddFavoriteActivity
import com.zalnelin.bluebird.favorite.editfavorite.EditFavoriteActivity
import com.zalnelin.bluebird.model.location.BookingLocation
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.pages.maps.InertMap
import com.zalnelin.bluebird.ui.pages.maps.PlayServicesPresent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The older version's places: choosing one on the map, and adding or changing a favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class], instrumentedPackages = [PlayServicesPresent.CLASS])
class OldPlacesJobsTest {
    private lateinit var user: standin.User
    /**
     * The place the favourite tests use; -6.2443 is the latitude that the checks compare within
     * 0.001.
     */
    private val blokM = BookingLocation().apply { name = "Blok M"; address = "Kebayoran Baru, Jakarta Selatan"; latitude = -6.2443; longitude = 106.7982 }

    @Before
    fun start() {
        OldAppHost.start()
        user = AppHost.signIn()
        // A new process holds no favourites in the SDK's memory (its cache outlives a test in this JVM).
        runBlocking { MACFavoritePlaceFeature.clearMemory() }
    }

    /** What [screen] handed back to its caller as it closed. */
    private fun result(screen: Activity): Intent {
        // Waits for the screen to be finishing and then asserts RESULT_OK, so a cancelled screen
        // fails here before its intent is returned.
        Views.await { screen.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return shadowOf(screen).resultIntent
    }

    @Test
    fun chooseOnMapHandsBackTheSearchedPlace() {
        val here = BookingLocation().apply { name = "Monumen Nasional"; address = "Gambir"; latitude = -6.1754; longitude = 106.8272 }
        // as the booking home opens it for the drop-off
        val screen = OldAppHost.launch(ChooseOnMapActivity::class.java, Intent().putExtra("suggest_place", here)
            .putExtra("request_code", BookingHomeActivity.dropOffSearchRequest)).get()
        // InertMap.ready is handed the screen's map fragment, found by R.id.map, before any search
        // runs.
        InertMap.ready(screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        screen.findViewById<EditText>(R.id.et_address_search).setText("Blok M")
        screen.findViewById<View>(R.id.btn_search).performClick()
        // Waits until the searched name is the shown location, so the choose button takes the
        // searched place.
        Views.await { screen.findViewById<android.widget.TextView>(R.id.tv_location_name).text.takeIf { it.toString() == "Blok M" } }
        screen.findViewById<View>(R.id.btn_choose_location).performClick()

        // The chosen place comes back under the same suggest_place key it was passed in with.
        val place = result(screen).getParcelableExtra<BookingLocation>("suggest_place")!!
        assertEquals(-6.2443, place.latitude, 0.001)
    }

    @Test
    fun addFavouriteSavesThePlaceUnderItsName() {
        // as the booking home's empty favourite slot opens it
        val screen = OldAppHost.launch(AddFavoriteActivity::class.java, Intent().putExtra("favorite_add_new", blokM)).get()
        screen.findViewById<EditText>(R.id.et_location_name).setText("Gym")
        // Submit is clicked only once it is enabled, after the name has been typed.
        Views.await { screen.findViewById<View>(R.id.btn_submit).takeIf { it.isEnabled } }.performClick()

        val saved = result(screen).getParcelableExtra<BookingLocation>("favorite_places_result")!!
        // single fails unless saving made exactly one favourite for the user.
        val kept = AppHost.standIn.store.favourites[user.id]!!.single()
        // The screen's result carries the stored favourite's id.
        assertEquals(kept["id"], saved.favoriteId)
        assertEquals("Gym", kept["tag"])
        assertEquals(-6.2443, kept["latitude"] as Double, 0.001)
    }

    @Test
    fun editFavouriteRenamesIt() {
        // Seeds one favourite with id 7 for the user, in place of any list the store held.
        AppHost.standIn.store.favourites[user.id] = mutableListOf(mutableMapOf("id" to "7", "tag" to "Office", "name" to "Blok M",
            "display_address" to "Kebayoran Baru, Jakarta Selatan", "latitude" to -6.2443, "longitude" to 106.7982, "position" to 0))
        val favourite = BookingLocation().apply {
            // favoriteId and favoriteKey of 7 tie the page's place to the seeded entry.
            name = "Office"; address = "Kebayoran Baru, Jakarta Selatan"; latitude = -6.2443; longitude = 106.7982; favoriteId = "7"; favoriteKey = "7"
        }

        // as a long press on the booking home's favourite opens it
        val screen = OldAppHost.launch(EditFavoriteActivity::class.java, Intent().putExtra("favorite_edit", favourite)).get()
        screen.findViewById<EditText>(R.id.et_location_name).setText("Kantor")
        Views.await { screen.findViewById<View>(R.id.btn_submit).takeIf { it.isEnabled } }.performClick()

        result(screen)
        // Still one entry, now tagged Kantor, so the edit changed the seeded favourite instead of
        // adding another.
        assertEquals("Kantor", AppHost.standIn.store.favourites[user.id]!!.single()["tag"])
    }
}
