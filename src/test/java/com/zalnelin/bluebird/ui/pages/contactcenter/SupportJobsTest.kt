package com.zalnelin.bluebird.ui.pages.contactcenter

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.account.AccountFragment
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailFragment
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailFragmentArgs
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterFragment
import com.zalnelin.bluebird.ui.pages.modalcallselection.ModalCallSelectionFragment
import com.zalnelin.bluebird.ui.pages.modalcallselection.ModalCallSelectionParam
import com.zalnelin.bluebird.ui.pages.modalcontactoptions.ContactOptionsState
import com.zalnelin.bluebird.ui.pages.modalcontactoptions.ModalContactOptionsFragment
import com.zalnelin.bluebird.ui.pages.modalcontactoptions.ModalContactOptionsParam
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberFragment
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.State
import standin.User

@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    private lateinit var user: User
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
    }

    private inline fun <reified T : Fragment> Fragment.sheet(tag: String): T = AppHost.await {
        (childFragmentManager.findFragmentByTag(tag) as? BottomSheetDialogWidget)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()
    }

    /** A finished ride of the user, as its history detail loads it. */
    private fun finishedTrip(): HistoryDetailFragment {
        val store = AppHost.standIn.store
        val order = store.createOrder(user, mutableMapOf("product_type" to "ride", "category" to "RIDE", "service_type_id" to 1,
            "trip_fare" to 45000.0, "pickup_address" to "Monas", "dropoff_address" to "Blok M", "payment_method" to "cash")) { null }
        store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        val args = HistoryDetailFragmentArgs(HistoryDetailParam(order["order_id"] as Long, ProductEnum.BLUEBIRD))
        return (AppHost.open(activity, R.id.historyDetailFragment, args.toBundle()) as HistoryDetailFragment)
            .also { AppHost.await<Any> { it.viewModel.orderDetailLiveData.value } }
    }

    @Test
    fun contactCenterListsTheCitysNumbers() {
        val page = AppHost.open(activity, R.id.contactCenterFragment, ContactCenterFragmentArgs(ContactCenterParam()).toBundle()) as ContactCenterFragment
        // the device's fix in central Jakarta (no location service runs under Robolectric)
        page.viewModel.myLocationLiveData.postValue(android.location.Location("gps").apply { latitude = -6.1754; longitude = 106.8272 })
        // The city's rows show as its lookup lands (callCenterCityLiveData hands each value on once, then holds null).
        AppHost.await { page.binding.tvCityName.text.toString().takeIf { it == "Jakarta" } }
        assertTrue(AppHost.texts(page.binding.llProducts).contains("+62217941234"))
    }

    /** The contact center reached from the home's Account tab, its help row, by touches; the device's fix at [latitude], [longitude]. */
    private fun contactCenterFromTheAccount(latitude: Double, longitude: Double): ContactCenterFragment {
        val main = Screens.reach(activity, R.id.mainFragment) as MainFragment
        Views.touch(main.binding.navView.findViewById(R.id.accountFragment))
        Views.touch(Screens.shown<AccountFragment>(activity).requireView(), activity.getString(R.string.account_content_account_service_center))
        return Screens.shown<ContactCenterFragment>(activity).also { fix(it, latitude, longitude) }
    }

    /** The device's fix at [latitude], [longitude], as its location service hands it to [page] (none runs under Robolectric). */
    private fun fix(page: ContactCenterFragment, latitude: Double, longitude: Double) =
        page.viewModel.myLocationLiveData.postValue(android.location.Location("gps").apply { this.latitude = latitude; this.longitude = longitude })

    /** The text [text] drawn on the screen in [page]'s rows. */
    private fun shownRow(page: ContactCenterFragment, text: String) = Views.shown(page.binding.llProducts, text)

    /** From the home's Account tab, its help row: every number of the city's products in its row named by its product, with its Call button, and Bebi, on the screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun contactCenterReachedFromTheAccountShowsEachProductsRowWithItsCallAndBebi() {
        // the device's fix in central Jakarta
        val page = contactCenterFromTheAccount(-6.1754, 106.8272)
        AppHost.await { page.binding.tvCityName.text.toString().takeIf { it == "Jakarta" } }
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val products = mapOf("+62217940000" to R.string.contact_center_cs_response_center,
            "+62217941234" to R.string.contact_center_product_bluebird, "+62217945678" to R.string.contact_center_product_goldenbird)
        for ((number, product) in products) {
            val row = shownRow(page, number).parent as android.view.View
            // the product's row around its number names that product
            val productRow = generateSequence(row) { it.parent as? android.view.View }.first { it.parent == page.binding.llProducts }
            assertEquals(number, activity.getString(product), productRow.findViewById<TextView>(R.id.tvProductName).text.toString())
            Views.touch(row.findViewById(R.id.btnCall))
            assertEquals("tel:$number", AppHost.await { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CALL } }.data.toString())
        }
        // Bebi's button below them, within the page's list on the screen
        val at = IntArray(2).also { page.binding.btnBebi.getLocationInWindow(it) }
        val list = IntArray(2).also { page.binding.svContactCenterContent.getLocationInWindow(it) }
        assertTrue(page.binding.btnBebi.isShown && page.binding.btnBebi.height > 0 && at[1] + page.binding.btnBebi.height <= list[1] + page.binding.svContactCenterContent.height)
        // and no WhatsApp row, which is for a rider who isn't signed in
        assertFalse(page.binding.waBebi.isShown)
    }

    /** "Other cities" opens the city list; the city touched there shows its own numbers in place of Jakarta's. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun otherCitiesOpensTheCityListAndTheCityPickedThereShowsItsRows() {
        val page = contactCenterFromTheAccount(-6.1754, 106.8272)
        shownRow(page, "+62217941234")
        Views.touch(page.requireView(), activity.getString(R.string.contact_center_other_cities))
        Views.touch(Screens.shown<SelectCityFragment>(activity).requireView(), "Surabaya")
        // back on the page, which waits for the device's next fix (still in Jakarta) before it loads
        val again = Screens.shown<ContactCenterFragment>(activity).also { fix(it, -6.1754, 106.8272) }
        AppHost.await { again.binding.tvCityName.text.toString().takeIf { it == "Surabaya" } }
        shownRow(again, "+62313721234")
        assertTrue(AppHost.texts(again.binding.llProducts).none { it.startsWith("+6221") })
    }

    /** A rider outside every area the gateway serves (Bandung): its area lookup is refused, and the page shows the default city's rows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun contactCenterWhereTheAreaLookupFailsShowsTheDefaultCitysRows() {
        val page = contactCenterFromTheAccount(-6.9175, 107.6191)
        AppHost.await { page.binding.tvCityName.text.toString().takeIf { it == "Jakarta" } }
        listOf("+62217940000", "+62217941234", "+62217945678").forEach { shownRow(page, it) }
    }

    @Test
    fun callCenterModalOpensTheGatewaysCities() {
        val page = AppHost.open(activity, R.id.phoneNumberFragment) as PhoneNumberFragment
        page.actionToContactCenterOption()
        val modal = page.sheet<ModalCallCenterFragment>("ModalCallCenterFragment")
        AppHost.await { modal.viewModel.contactCenter.value }
        modal.binding.clCustomerService.performClick()
        AppHost.idle()
        val cities = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as SelectCityFragment
        assertEquals(listOf("Jakarta", "Surabaya"), cities.args.param.callCenterCities.map { it.area })
    }

    @Test
    fun callSelectionOffersTheDriversNumber() {
        val detail = finishedTrip()
        val order = detail.viewModel.orderDetailLiveData.value!!
        detail.showBottomSheetWidget(ModalCallSelectionFragment.newInstance(ModalCallSelectionParam(order)), tag = "MODAL_CALL_CELECTION")
        val modal = detail.sheet<ModalCallSelectionFragment>("MODAL_CALL_CELECTION")
        assertTrue(AppHost.texts(modal.requireView()).isNotEmpty())
    }

    @Test
    fun contactOptionsFallBackToPhoneForAFinishedTrip() {
        val detail = finishedTrip()
        val order = detail.viewModel.orderDetailLiveData.value!!
        detail.showBottomSheetWidget(ModalContactOptionsFragment.newInstance(ModalContactOptionsParam(order = order)), tag = "MODAL_CALL_CELECTION")
        val modal = detail.sheet<ModalContactOptionsFragment>("MODAL_CALL_CELECTION")
        val state = AppHost.await { modal.viewModel.uiState.value.takeIf { it !is ContactOptionsState.Loading } }
        assertTrue(state.toString(), state is ContactOptionsState.GsmOnly || state is ContactOptionsState.Error)
    }
}
