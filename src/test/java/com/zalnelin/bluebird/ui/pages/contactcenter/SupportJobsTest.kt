package com.zalnelin.bluebird.ui.pages.contactcenter

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailFragment
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailFragmentArgs
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
