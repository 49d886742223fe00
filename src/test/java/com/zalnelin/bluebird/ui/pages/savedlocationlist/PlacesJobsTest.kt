/*
 * Checks the saved and favourite place pages end to end: each test seeds the user's places with
 * saved(), reaches a page by touches or AppHost.open, acts on it, then checks the store's
 * favourites, a result callback or the current page. setUp starts the host, signs in, and clears
 * the place SDK's in-memory favourites, so a list is loaded from the store afresh. Because the
 * activity is lazy, a test's saved() calls finish before the app first launches and reads the
 * list. tags() and page() are the usual checks: the store's tags in position order, and the nav
 * host's current fragment.
 */
package com.zalnelin.bluebird.ui.pages.savedlocationlist

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.start.Views.find
import com.zalnelin.bluebird.start.Views.tap
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.account.AccountFragment
import com.zalnelin.bluebird.ui.pages.editlocationdetail.EditLocationDetailFragment
import com.zalnelin.bluebird.ui.pages.editlocationdetail.EditLocationDetailParam
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListFragment
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListFragmentArgs
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListParam
import com.zalnelin.bluebird.ui.pages.favoritelocationsortpage.FavoriteLocationSortPageAdapter
import com.zalnelin.bluebird.ui.pages.favoritelocationsortpage.FavoriteLocationSortPageFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.savedlocation.SavedLocationParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationFragment
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationFragmentArgs
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralFragment
import com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist.SetOnMapFavoriteLocationListFragment
import com.zalnelin.bluebird.utils.PreOrderUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Saved and favourite places, run from MainActivity against the stand-in's favourite list. */
@RunWith(RobolectricTestRunner::class)
class PlacesJobsTest {
    /**
     * Set in setUp; its id keys the user's list in the store's favourites map.
     */
    private lateinit var user: standin.User
    /**
     * Launched on first use, after the test has seeded its places.
     */
    private val activity: MainActivity by lazy { AppHost.launch().get() }

    @Before
    fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        // A new process holds no favourites in the SDK's memory (its cache outlives a test in this JVM).
        kotlinx.coroutines.runBlocking { com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature.clearMemory() }
    }

    /**
     * The nav host's primary navigation fragment, that is, the page on screen; !! fails if there
     * is none.
     */
    private fun page() = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!

    /**
     * The user's favourite tags sorted by "position"; orEmpty gives an empty list when the user
     * has none. For example, places saved as A, B, C with positions 2, 0, 1 read [B, C, A].
     */
    private fun tags() = AppHost.standIn.store.favourites[user.id].orEmpty().sortedBy { it["position"] as Int }.map { it["tag"] }

    /** A place the user saved earlier (as the stand-in keeps it). */
    private fun saved(tag: String, name: String, lat: Double, lng: Double) {
        // getOrPut creates the user's list on the first call.
        val mine = AppHost.standIn.store.favourites.getOrPut(user.id) { mutableListOf() }
        // position is the list's size before the add, so places are numbered 0, 1, 2 in the order
        // saved() is called; the id comes from store.id().
        mine += mutableMapOf<String, Any?>("id" to "${AppHost.standIn.store.id()}", "created_at" to 0L, "latitude" to lat, "longitude" to lng,
            "tag" to tag, "name" to name, "display_address" to "$name, Jakarta", "position" to mine.size)
    }

    /**
     * Waits for a fragment of the type in the parent's child fragment manager, where sheets shown
     * from a page live rather than in the activity's.
     */
    private fun <T : Fragment> shown(parent: Fragment, type: Class<T>) = Views.await { find(parent.childFragmentManager, type) }

    /** The saved places page, reached from the home's Account tab by touches. */
    private fun savedPlaces(): SavedLocationListFragment {
        // Main page, then the Account tab in the bottom bar, then the row whose text is the saved
        // location label.
        val main = Screens.reach(activity, R.id.mainFragment) as MainFragment
        Views.touch(main.binding.navView.findViewById(R.id.accountFragment))
        Views.touch(Screens.shown<AccountFragment>(activity).requireView(), activity.getString(R.string.account_content_saved_location))
        return Screens.shown<SavedLocationListFragment>(activity)
    }

    /** The first row's icon [id] in [list], once it is drawn. */
    private fun drawn(list: SavedLocationListFragment, id: Int) =
        Views.await { Views.all(list.binding.rvSaveLocation).firstOrNull { it.id == id && it.isShown && it.height > 0 } }

    @Test
    fun addressDetailEditedIsHandedBack() {
        // The place's name carries a "Kav. 21" part that should not reach the street field.
        val place = MPLData(id = "PL-9", name = "Menara Sentraya Kav. 21", coordinate = MPLCoordinate(-6.244, 106.800),
            address = "Jl. Iskandarsyah Raya, Jakarta Selatan", isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList())
        var edited: MPLData? = null
        val base = AppHost.open(activity, R.id.savedLocationListFragment)
        base.showDialogWidget(EditLocationDetailFragment.newInstance(EditLocationDetailParam(place).apply { onResult = { edited = it } }))
        val edit = shown(base, EditLocationDetailFragment::class.java)
        // The street field is filled after the page opens, so it is waited for until it holds
        // text.
        val street = Views.await { edit.binding.itvStreet.findViewById<TextView>(R.id.etValue).takeIf { it.text.isNotEmpty() } }
        // The street is expected to read "Menara Sentraya", without the "Kav. 21" part of the
        // name.
        assertEquals("Menara Sentraya", street.text.toString())
        edit.binding.itvBuilding.findViewById<TextView>(R.id.etValue).text = "Lantai 12"
        edit.binding.btnSave.performClick()
        Views.await { edited }
        // The address handed back joins street and building with a space.
        assertEquals("Menara Sentraya Lantai 12", edited!!.takeAddress())
    }

    /** From the home's Account tab, saved places, a place's edit icon: the name typed there is kept at the stand-in. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun favouriteRenamedFromTheListIsKeptAtTheStandIn() {
        // Runs on a 411x891dp xxhdpi screen; one place, so the first edit icon is this place's.
        saved("Kantor", "Stasiun Gambir", -6.1767, 106.8306)
        Views.touch(drawn(savedPlaces(), R.id.ivIconEdit))
        val edit = Screens.shown<SetOnMapFavoriteLocationListFragment>(activity)
        // etValue inside itvTagSavedLocation is the tag field.
        edit.binding.itvTagSavedLocation.findViewById<TextView>(R.id.etValue).text = "Kantor Pusat"
        edit.binding.btnSimpan.performClick()
        // Exactly one tag, now the new name.
        Views.await { tags().takeIf { it == listOf("Kantor Pusat") } }
        // After saving, the saved places list is the current page again.
        Views.await { page() as? SavedLocationListFragment }
    }

    /** From the home's Account tab, saved places, a place's edit: a driver note typed in the notes sheet is saved on the place and at the stand-in. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun driverNoteTypedForASavedPlaceIsKeptOnThePlace() {
        saved("Rumah", "Bundaran HI", -6.195, 106.8231)
        Views.touch(drawn(savedPlaces(), R.id.ivIconEdit))
        val edit = Screens.shown<SetOnMapFavoriteLocationListFragment>(activity)
        // The notes widget is touched only once it is shown with a height.
        Views.touch(Views.await { edit.binding.notesToDriverWidget.takeIf { it.isShown && it.height > 0 } })
        // the notes sheet: a touch on its field, the note key by key, then Save
        val sheet = Screens.shown<ModalInputTextFragment>(activity)
        Views.touch(Views.await { sheet.binding.input.takeIf { it.isShown && it.height > 0 } })
        // An input connection from onCreateInputConnection takes text as a keyboard sends it.
        val keyboard = sheet.binding.input.onCreateInputConnection(EditorInfo())
        "Pagar hijau, dekat masjid".forEach { keyboard.commitText("$it", 1); Views.frame() }
        // Save is waited on until enabled, which needs text in the field.
        Views.touch(Views.await { sheet.binding.btnSave.takeIf { it.isEnabled } })
        // The edit page's notes widget should show the note before the place is saved.
        Views.shown(edit.binding.notesToDriverWidget, "Pagar hijau, dekat masjid")
        Views.touch(Views.await { edit.binding.btnSimpan.takeIf { it.isEnabled && it.isShown && it.height > 0 } })
        // single() fails unless the user has exactly one place; its "note" must hold the typed
        // text.
        assertEquals("Pagar hijau, dekat masjid", AppHost.await { AppHost.standIn.store.favourites[user.id]!!.single()["note"] })
    }

    /** From the home's Account tab, saved places, a place's delete icon, then the confirmation's delete: the place is gone at the stand-in. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun savedPlaceDeletedFromItsRowIsGoneAtTheStandIn() {
        saved("Rumah", "Bundaran HI", -6.195, 106.8231)
        Views.touch(drawn(savedPlaces(), R.id.ivIconDelete))
        // The confirmation is a ModalFragment; its button is found by the label from
        // saved_list_button_primary_modal.
        Views.touch(Screens.shown<ModalFragment>(activity).requireView(), activity.getString(R.string.saved_list_button_primary_modal))
        // Waits until the user's list in the store is empty.
        AppHost.await { AppHost.standIn.store.favourites[user.id]!!.isEmpty().takeIf { it } }
    }

    @Test
    fun placeFoundBySearchIsSavedAndListed() {
        val list = AppHost.open(activity, R.id.savedLocationListFragment) as SavedLocationListFragment
        // No places are seeded, so the list shows its empty view with the add button.
        Views.await { list.binding.emptyView.root.takeIf { it.visibility == View.VISIBLE } }
        list.binding.emptyView.buttonAddSavedLocation.performClick()
        // Runs a frame so navigation to the search page is done before page() is read.
        Views.frame()
        val search = page() as SearchLocationGeneralFragment
        search.binding.etDestination.setText("Monumen")
        // Results come in after typing, so the wait is for "Monumen Nasional" to be listed before
        // tapping it.
        Views.await { AppHost.texts(search.binding.searchPlaceWidget).takeIf { "Monumen Nasional" in it } }
        tap(search.binding.searchPlaceWidget, "Monumen Nasional")

        // The add sheet is shown in the search page's child fragment manager.
        val add = shown(search, ModalAddSavedLocationFragment::class.java)
        add.binding.itvTagSavedLocation.findViewById<TextView>(R.id.etValue).text = "Kantor"
        Views.frame()
        add.binding.btnSimpan.performClick()
        Views.await { tags().takeIf { it == listOf("Kantor") } }
        // Moves the main looper's clock on three seconds so work posted with a delay after saving
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val back = Views.await { page() as? SavedLocationListFragment }
        // The list page should show the new row by its tag.
        Views.await { AppHost.texts(back.binding.rvSaveLocation).takeIf { "Kantor" in it } }
    }

    @Test
    fun savedLocationsPageHandsOnThePickedPlace() {
        saved("Rumah", "Bundaran HI", -6.195, 106.8231)
        var picked: MACFavoritePlace? = null
        val param = SavedLocationParam().apply { onItemSelected = { picked = it } }
        // The param travels in the bundle under "param"; the page calls onItemSelected with the
        // tapped place.
        val page = AppHost.open(activity, R.id.savedLocationFragment, androidx.core.os.bundleOf("param" to param))
            as com.zalnelin.bluebird.ui.pages.savedlocation.SavedLocationFragment
        Views.await { AppHost.texts(page.binding.rvSaveLocation).takeIf { "Rumah" in it } }
        Views.touch(page.binding.rvSaveLocation, "Rumah")
        assertEquals("Rumah", picked!!.takeFavoriteName())
        // Latitude is compared with a tolerance of 1e-6.
        assertEquals(-6.195, picked!!.takePlace().takeCoordinate().latitude, 1e-6)
    }

    @Test
    fun favouritesListReturnsThePickedPlaceAndCloses() {
        saved("Kantor", "Stasiun Gambir", -6.1767, 106.8306)
        var picked: MACFavoritePlace? = null
        // Read-only list, opened with Safe Args built into a bundle; onResult gets the tapped
        // place.
        AppHost.open(activity, R.id.favoriteLocationListFragment,
            FavoriteLocationListFragmentArgs(FavoriteLocationListParam(isReadOnly = true).apply { onResult = { picked = it } }).toBundle())
        val list = page() as FavoriteLocationListFragment
        Views.await { AppHost.texts(list.binding.rvSaveLocation).takeIf { "Kantor" in it } }
        Views.touch(list.binding.rvSaveLocation, "Kantor")
        assertEquals("Kantor", picked!!.takeFavoriteName())
        // Picking a place closes the list, so the wait is for any other page.
        Views.await { page().takeIf { it !is FavoriteLocationListFragment } }
    }

    @Test
    fun favouritesReorderedFromTheListAreKeptInTheNewOrder() {
        saved("A", "Monumen Nasional", -6.1754, 106.8272)
        saved("B", "Bundaran HI", -6.195, 106.8231)
        saved("C", "Stasiun Gambir", -6.1767, 106.8306)
        val list = AppHost.open(activity, R.id.savedLocationListFragment) as SavedLocationListFragment
        // The rearrange option is on once more than two places are listed.
        Views.await { list.binding.toolbar.findViewById<View>(R.id.optionButton).takeIf { it.isEnabled && (list.binding.rvSaveLocation.adapter?.itemCount ?: 0) >= 3 } }.performClick()
        Views.frame()
        val sort = page() as FavoriteLocationSortPageFragment
        val adapter = sort.binding.rvSortLocation.adapter as FavoriteLocationSortPageAdapter
        // The sort page loads its three places before the order can be changed.
        Views.await { adapter.dataSet.takeIf { it.size == 3 } }
        // What dragging C to the top leaves in the list.
        adapter.dataSet = adapter.dataSet.let { listOf(it[2], it[0], it[1]) }
        sort.binding.btnSave.performClick()
        // Save writes the new positions, so the store's tags read C, A, B.
        Views.await { tags().takeIf { it == listOf("C", "A", "B") } }
    }

    @Test
    fun destinationPickedInSearchIsSetForTheOrder() {
        var done = false
        // A rental search whose onResult flips done once a place is picked.
        AppHost.open(activity, R.id.searchLocationFragment,
            SearchLocationFragmentArgs(SearchLocationParam(CategoryEnum.RENT).apply { onResult = { done = true } }).toBundle())
        val search = page() as SearchLocationFragment
        // The user taps the destination field (it takes the focus once the page is laid out) and types.
        Views.await { search.binding.pickUpDestinationEditText.destinationSetFocus().isFocus.takeIf { it } }
        search.binding.pickUpDestinationEditText.binding.etDestination.setText("Stasiun")
        Views.await { AppHost.texts(search.binding.searchPlaceWidget).takeIf { "Stasiun Gambir" in it } }
        tap(search.binding.searchPlaceWidget, "Stasiun Gambir")
        Views.await { done.takeIf { it } }
        // The pick is written into the pre-order as its drop-off place.
        assertEquals("Stasiun Gambir", PreOrderUtil.get().dropOffPlaceModel?.takeName())
    }

    @Test
    fun keywordWithNoPlaceClearsTheEarlierResultsAndShowsTheEmptyView() {
        AppHost.open(activity, R.id.searchLocationFragment, SearchLocationFragmentArgs(SearchLocationParam(CategoryEnum.RENT)).toBundle())
        val search = page() as SearchLocationFragment
        Views.await { search.binding.pickUpDestinationEditText.destinationSetFocus().isFocus.takeIf { it } }
        search.binding.pickUpDestinationEditText.binding.etDestination.setText("Stasiun")
        Views.await { AppHost.texts(search.binding.searchPlaceWidget).takeIf { "Stasiun Gambir" in it } }
        // A second keyword with no match replaces the first.
        search.binding.pickUpDestinationEditText.binding.etDestination.setText("Qwxyz")
        Views.await { search.binding.searchPlaceWidget.binding.emptyView.takeIf { it.isShown } }
        // Loading must be over and the earlier result must have left the list.
        assertTrue(search.viewModel.widgetData.value!!.isLoading.not() && "Stasiun Gambir" !in AppHost.texts(search.binding.searchPlaceWidget))
    }
}
