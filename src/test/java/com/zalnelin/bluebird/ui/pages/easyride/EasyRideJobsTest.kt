/*
 * Drives the EasyRide page of MainActivity under Robolectric and waits on what the page, its view
 * model, navigation or the AppHost.standIn store does in answer. Every test starts AppHost and
 * signs a user in before launching the activity, most of them through easyRide, which also sets
 * the selected payment to cash and clears the pre-order. The tests then touch views, and
 * AppHost.await or Views.await keep polling until a block yields non-null. The find helper walks
 * fragment managers depth-first to reach sheets and modals nested under other fragments. The cases
 * cover the taxi-number check, both onboarding story sets, the payment list, the car-number modal
 * and the passcode page.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListFragment
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberFragment
import com.zalnelin.bluebird.ui.pages.onboardingeasyride.OnboardingEasyRideFragment
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import android.widget.EditText
import com.zalnelin.bluebird.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.pages.passcodeeasyride.PasscodeEasyRideFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.onboardingscan.OnboardingScanFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class EasyRideJobsTest {
    /**
     * Set by easyRide or directly by a test, and read whenever a test looks up the nav host or a
     * fragment manager.
     */
    private lateinit var activity: MainActivity
    /**
     * Set only by easyRide; later read to fetch this user's orders from the store.
     */
    private lateinit var user: standin.User

    /** The EasyRide page of a signed-in user who pays cash (the payment home keeps as chosen). */
    private fun easyRide(card: Boolean = false): EasyRideFragment {
        // AppHost must be started before signIn and launch use it.
        AppHost.start()
        user = AppHost.signIn()
        // Only the card test passes card = true. The card is stored before the activity launches.
        if (card) AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to "4111111111111111", "display" to "Visa 1111",
            "available" to true, "status" to "active", "category" to "personal", "is_deletable" to true))
        activity = AppHost.launch().get()
        PaymentUtil.selected = PaymentMethod(type = "cash", available = true, display = "Cash")
        PreOrder.delete() // no taxi number yet: an earlier test of the run leaves its own in the pre-order
        // The cast throws if the destination opened is not an EasyRideFragment.
        return AppHost.open(activity, R.id.easyRideFragment) as EasyRideFragment
    }

    /**
     * Depth-first search: each fragment is checked, then its child manager is searched before the
     * next sibling. The first match is returned, and null if there is none. It reaches
     * CorporatePaymentListFragment, which sits inside a BottomSheetDialogWidget's child manager.
     */
    private fun <T> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun checkingATaxiNumberFindsItsService() {
        val page = easyRide()
        val field = page.binding.etEasyRide.binding.taxiNumberEditText
        Views.touch(field)
        field.setText("B 1234 AB")
        Views.touch(page.binding.btnCheckTaxiNumber)
        // takeIf turns any id but 1 into null, so the wait goes on until the check gives service
        // type 1.
        AppHost.await { page.viewModel.serviceTypeId.takeIf { it == 1 } }
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun onboardingStoriesStepOnAndReturn() {
        val page = easyRide()
        // The toolbar's right image opens the onboarding stories.
        Views.touch(page.binding.toolbarWidget.binding.rightButtonImage)
        AppHost.idle()
        // The cast fails if the stories are not the primary fragment of the nav host.
        val stories = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as OnboardingEasyRideFragment
        // The stories run on by themselves to the last one, which offers the start button.
        assertEquals(activity.getString(R.string.easy_ride_onboarding_3), stories.requireView().findViewById<TextView>(R.id.description).text.toString())
        // Start leads back, so the nav controller must be on easyRideFragment again.
        stories.requireView().findViewById<View>(R.id.btnStart).performClick()
        AppHost.idle()
        assertEquals(R.id.easyRideFragment, AppHost.navHost(activity).navController.currentDestination?.id)
    }

    /** A rider who pays cash only opens EasyRide from the home, then its payment list (only the offer to add one): its close button closes it. */
    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aCashOnlyRidersPaymentListClosesByItsCloseButton() {
        AppHost.start()
        AppHost.signIn()
        activity = AppHost.launch().get()
        // The home must be resumed before its widget list is touched.
        val home = Views.await { find(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { it.isResumed } }
        // Touches the item labelled "EasyRide" within the home widgets list.
        Views.touch(home.binding.rvHomeWidgets, "EasyRide")
        val page = Views.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? EasyRideFragment }
        Views.touch(page.binding.bottomInformationWidget.binding.buttonPaymentInfo)
        val list = Views.await { find(activity.supportFragmentManager, CorporatePaymentListFragment::class.java)?.takeIf { it.isResumed } }
        // The close button belongs to the bottom sheet holding the list, reached as its parent
        // fragment.
        Views.touch((list.parentFragment as BottomSheetDialogWidget).binding.closeButton)
        // The comparison is true only once the list is gone, and takeIf turns false into null, so
        // the wait lasts until then.
        Views.await { (find(activity.supportFragmentManager, CorporatePaymentListFragment::class.java) == null).takeIf { it } }
    }

    @Test
    fun carNumberModalShowsWhereTheNumberIs() {
        val page = easyRide()
        // Opens the modal straight from the page, with no view touched.
        page.actionToModalCarNumber()
        AppHost.idle()
        val modal = AppHost.await { find(activity.supportFragmentManager, ModalCarNumberFragment::class.java) }
        // The modal's title must be CarNumberEnum.TAXI_NUMBER's title.
        assertEquals(activity.getString(CarNumberEnum.TAXI_NUMBER.title), modal.binding.textTitle.text.toString())
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRiderPicksTheirCardAndReachesThePasscode() {
        val page = easyRide(card = true)
        // the device's position (Play services' fused location does not run under Robolectric) gives the pickup
        page.viewModel.myLocationLiveData.value = Location("gps").apply { latitude = -6.1754; longitude = 106.8272 }
        val field = page.binding.etEasyRide.binding.taxiNumberEditText
        Views.touch(field)
        field.setText("B 1234 AB")
        Views.touch(page.binding.btnCheckTaxiNumber)
        // The payment button is touched only after the check has set service type 1.
        Views.touch(Views.await { page.binding.bottomInformationWidget.binding.buttonPaymentInfo.takeIf { page.viewModel.serviceTypeId == 1 } })
        val list = Views.await { find(activity.supportFragmentManager, CorporatePaymentListFragment::class.java)?.takeIf { it.isResumed } }
        // Picks the card saved in easyRide by the masked label the list shows.
        Views.touch(list.requireView(), "**** 1111")
        // The passcode button is awaited until it is enabled.
        Views.touch(Views.await { page.binding.btnGetPasscodeNumber.takeIf { it.isEnabled } })
        val passcode = Views.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? PasscodeEasyRideFragment }
        // The new order has no passcode yet. Once the page shows the order as the server has it (its own first load, whose
        // answer would else land over the refresh's), refresh asks the server for one, and the page shows it for the driver.
        Views.await { passcode.binding.mViewModelBinding?.passCode?.takeIf { it.isInitialized } }
        Views.touch(passcode.binding.btnRefresh)
        // single() fails if the user has no order or more than one; a null pass_code keeps the
        // wait going.
        val code = Views.await { AppHost.standIn.store.ordersOf(user).single()["pass_code"] as String? }
        // Done when the page's text equals the code the store holds.
        Views.await { passcode.binding.passcode.binding.passcode.text.toString().takeIf { it == code } }
    }

    @Test
    fun hailedTaxisPasscodeComesAsTheSwitchFromStreetHailing() {
        // the gateway has street hailing on for the rider, who has not scanned a taxi's code
        val page = easyRide()
        // Text is set and the button clicked without touches, unlike the tests above.
        page.binding.etEasyRide.findViewById<EditText>(R.id.taxiNumberEditText).setText("B 1234 AB")
        page.binding.btnCheckTaxiNumber.performClick()
        AppHost.await { page.viewModel.serviceTypeId.takeIf { it == 1 } }
        page.binding.btnGetPasscodeNumber.performClick()
        val nav = AppHost.navHost(activity).navController
        // Screens.frame runs on every poll, until the destination is the passcode page.
        AppHost.await { Screens.frame(); nav.currentDestination?.takeIf { it.id == R.id.passcodeEasyRideFragment } }
        // The !! fails the test if there is no back-stack entry or it has no arguments.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isFromStreetHailing"))
        // The single order saved for the user carries the taxi number typed in.
        assertEquals("B 1234 AB", AppHost.standIn.store.ordersOf(user).single()["car_number"])
    }

    @Test
    fun aCancelThatDoesNotGoThroughKeepsThePasscodePage() {
        val page = easyRide()
        page.binding.etEasyRide.findViewById<EditText>(R.id.taxiNumberEditText).setText("B 1234 AB")
        page.binding.btnCheckTaxiNumber.performClick()
        AppHost.await { page.viewModel.serviceTypeId.takeIf { it == 1 } }
        page.binding.btnGetPasscodeNumber.performClick()
        val nav = AppHost.navHost(activity).navController
        AppHost.await { Screens.frame(); nav.currentDestination?.takeIf { it.id == R.id.passcodeEasyRideFragment } }
        // Startup calls finish first, so maintenance is switched on only for the back and cancel
        // that follow.
        AppHost.awaitStartupCalls()
        // The rider's back and the modal's cancel while the gateway is down for maintenance (its answer opens the maintenance page).
        val now = java.time.Instant.now()
        // The window runs from an hour before now to an hour after, so the gateway is in
        // maintenance throughout.
        AppHost.standIn.store.setMaintenance(now.minusSeconds(3600), now.plusSeconds(3600))
        try {
            Views.back(activity)
            // Back shows a ModalFragment, and its button with the cancel text is touched.
            Views.touch(Views.shown(Screens.shown<ModalFragment>(activity).requireView(), activity.getString(R.string.modal_easyride_cancel_secondary)))
            // Waits for a started activity whose class name ends with GlobalMaintenanceActivity.
            AppHost.await { org.robolectric.Shadows.shadowOf(activity.application).nextStartedActivity?.takeIf { it.component?.className?.endsWith("GlobalMaintenanceActivity") == true } }
            AppHost.awaitStartupCalls()
        } finally {
            // In finally, so maintenance is cleared even when an await above fails.
            AppHost.standIn.store.setMaintenance(null, null)
        }
        // The order is still on, and so is its page.
        assertEquals(R.id.passcodeEasyRideFragment, nav.currentDestination?.id)
    }

    @Test
    fun scanOnboardingStoriesStepOnAndReturn() {
        easyRide()
        // Opens the scan onboarding on top of the EasyRide page that easyRide opened.
        AppHost.open(activity, R.id.onboardingScanFragment)
        AppHost.idle()
        val stories = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as OnboardingScanFragment
        // The stories run on to the third description.
        assertEquals(activity.getString(R.string.onboarding_scan_3), stories.requireView().findViewById<TextView>(R.id.description).text.toString())
        stories.requireView().findViewById<View>(R.id.btnStart).performClick()
        AppHost.idle()
        assertEquals(R.id.easyRideFragment, AppHost.navHost(activity).navController.currentDestination?.id)
    }
}
