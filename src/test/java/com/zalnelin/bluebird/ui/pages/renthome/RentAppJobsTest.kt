/*
 * Drives the car-rental flow from a signed-in MainActivity that is already on the main page.
 * Before each test, setUp clears the shared PreOrder and sets its pickup to Monas, so every page
 * reads that pickup. A test opens the rent home's form, the fleet list for a number of hours, the
 * order confirmation, or a sheet shown over a page. It acts on bindings or listeners directly,
 * then reads the view models, PreOrder, or the orders recorded in AppHost.standIn's store. Waits
 * go through AppHost.await, or through later when the page needs its clock to move on.
 */
package com.zalnelin.bluebird.ui.pages.renthome

import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.modalhourlypicker.ModalHourlyPickerFragment
import com.zalnelin.bluebird.ui.pages.modalinfogbrent.ModalInfoGbRentFragment
import com.zalnelin.bluebird.ui.pages.modalrentfee.ModalRentFeeFragment
import com.zalnelin.bluebird.ui.pages.modalrentfee.ModalRentFeeParam
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationFragment
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragment
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.ui.pages.rentfleetlist.RentFleetListFragment
import com.zalnelin.bluebird.ui.pages.rentfleetlist.RentFleetListParam
import com.zalnelin.bluebird.ui.pages.rentform.RentFormFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.toRupiah
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RentAppJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: standin.User
    /**
     * Monas fixture: its id "monas" and the name and area joined into the pickup address asserted
     * in the booking test.
     */
    private val monas = MPLData("monas", null, "Monas", MPLCoordinate(-6.1754, 106.8272), "Jakarta Pusat",
        isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList())

    @Before
    fun start() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
        // The main page is reached before PreOrder is touched, so the app's own start-up runs
        // first.
        Screens.reach(activity, R.id.mainFragment)
        // delete clears what an earlier test left in PreOrder before the pickup is set again.
        PreOrder.delete()
        PreOrder.updatePickUp(monas)
    }

    /**
     * Looks in this fragment's child manager for BottomSheetDialogWidget instances, then in their
     * children for a T; waits until one appears.
     */
    private inline fun <reified T : Fragment> Fragment.sheet(): T = AppHost.await {
        childFragmentManager.fragments.filterIsInstance<BottomSheetDialogWidget>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()
    }

    private fun rentForm(): Pair<RentHomeFragment, RentFormFragment> {
        val home = AppHost.open(activity, R.id.rentHomeFragment) as RentHomeFragment
        // The form is a child of the rent home, so it is awaited after the home opens.
        return home to AppHost.await { home.childFragmentManager.fragments.filterIsInstance<RentFormFragment>().firstOrNull() }
    }

    private fun fleetList(hours: Int): RentFleetListFragment {
        // The hours go into PreOrder before the page opens.
        PreOrder.updateRentHour(hours)
        val param = RentFleetListParam(category = CategoryEnum.RENT, pickUp = monas, dropOff = null)
        // The page reads its parameter from the bundle under the key "param".
        return AppHost.open(activity, R.id.rentFleetListFragment, bundleOf("param" to param)) as RentFleetListFragment
    }

    @Test
    fun hourlyPickerSetsTheFormsRentHours() {
        val (_, form) = rentForm()
        form.showScheduleHourPicker()
        val picker = form.sheet<ModalHourlyPickerFragment>()
        // rent by the hour: the per-day section (its picker and button) is not drawn
        assertFalse(picker.binding.btnActionDaily.isShown)
        // The assertions below expect picker value 3 to give 4 rent hours.
        picker.binding.timePicker.value = 3
        picker.binding.btnAction.performClick()
        // idle runs the posted work, so the view model and PreOrder hold the choice before they
        // are read.
        AppHost.idle()
        assertEquals(4, form.viewModel.selectedHour.value)
        assertEquals(4, PreOrder.get().rentHour)
        // With hours chosen, the form's continue button turns on.
        assertTrue(form.binding.btnAction.isEnabled)
    }

    @Test
    fun rentFormContinuesToTheFleetListOfItsPickup() {
        // Hours are set before the form opens, so its button already works.
        PreOrder.updateRentHour(4)
        val (_, form) = rentForm()
        form.binding.btnAction.performClick()
        val list = AppHost.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? RentFleetListFragment }
        assertEquals("monas", list.viewModel.pickUp.id)
    }

    @Test
    fun fleetListShowsTheCarsForTheChosenHours() {
        val page = fleetList(4)
        val fleets = AppHost.await { page.viewModel.fleetListWidgetParam.value?.fleetList?.takeIf { it.isNotEmpty() } }
        // Every fleet offered is a 4-hour package, matching the hours set in fleetList(4).
        assertEquals(listOf(4), fleets.map { it.packageOption?.hour }.distinct())
        // The first fleet's fixed fare must be exactly 600000.0.
        assertEquals(600000.0, fleets.first().fare?.fixed!!, 0.0)
    }

    @Test
    fun orderConfirmationShowsTheRentsOvertimeFee() {
        PaymentUtil.selected = PaymentMethod(type = "cash", available = true, display = "Cash")
        val page = fleetList(4)
        val fleet = AppHost.await { page.viewModel.fleetListWidgetParam.value?.fleetList?.firstOrNull() }
        // Calls the page's selection listener directly with the first fleet, as a touch on its row
        // would.
        page.onSelectedListener(fleet)
        val confirm = AppHost.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? OrderConfirmationFragment }
        // each hour past the package at the car's hourly rate
        val hourly = (fleet.serviceType?.id?.let { AppHost.standIn.operator.serviceType(it) }!!["fare"] as Map<*, *>)["base"] as Double
        val widget = confirm.binding.extendTimeRent
        // Waits until the overtime row is shown and its price reads that rate formatted by
        // toRupiah.
        AppHost.await { widget.findViewById<TextView>(R.id.price).text.toString().takeIf { widget.isShown && it == hourly.toRupiah() } }
    }

    @Test
    fun rentFeeShowsTheFareAndContinues() {
        val (home, _) = rentForm()
        var next = false
        // Shown with the tag "MODAL_RENT_FEE"; onNext records that the primary button ran it.
        home.showBottomSheetWidget(ModalRentFeeFragment.newInstance(ModalRentFeeParam(600000.0).apply { onNext = { next = true } }), tag = "MODAL_RENT_FEE")
        val modal = home.sheet<ModalRentFeeFragment>()
        // 600000.0 is expected to appear grouped as "600.000" in the description.
        assertTrue(modal.binding.description.text.toString(), "600.000" in modal.binding.description.text.toString())
        modal.binding.primaryButton.performClick()
        assertTrue(next)
    }

    @Test
    fun goldenBirdRentInfoOpensTheTermsOfTheCar() {
        val page = fleetList(4)
        val fleet = AppHost.await { page.viewModel.fleetListWidgetParam.value?.fleetList?.firstOrNull() }
        page.showBottomSheetWidget(ModalInfoGbRentFragment.newInstance(fleet))
        val info = page.sheet<ModalInfoGbRentFragment>()
        val tnc = info.binding.tvTnc
        (tnc.text as android.text.Spanned).getSpans(0, tnc.text.length, ClickableSpan::class.java).first().onClick(tnc)
        AppHost.idle()
        // The terms link must move navigation to the web view page.
        assertEquals(R.id.webViewFragment, AppHost.navHost(activity).navController.currentDestination?.id)
    }

    /** Runs the main looper with its clock moving on (the create-order page waits before it books) until [value] gives something. */
    private fun <T> later(value: () -> T?): T = AppHost.await { Screens.frame(); value() }

    @Test
    fun chosenCarIsBookedFromTheOrderConfirmation() {
        PaymentUtil.selected = PaymentMethod(type = "cash", available = true, display = "Cash")
        val page = fleetList(4)
        val fleet = AppHost.await { page.viewModel.fleetListWidgetParam.value?.fleetList?.firstOrNull() }
        page.onSelectedListener(fleet)
        val confirm = AppHost.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? OrderConfirmationFragment }
        // Order is tapped only once the form is complete, waiting with the clock moving.
        later { confirm.viewModel.isFormComplete().takeIf { it } }
        confirm.binding.btnOrder.binding.root.performClick()
        val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
        // The pair compares service type and pickup address in one assertion: the address is the
        // place name and its area, "Monas, Jakarta Pusat".
        assertEquals(fleet.serviceType?.id to "Monas, Jakarta Pusat", order["service_type_id"] to order["pickup_address"])
        // The test ends once the order-created page is the primary page.
        later { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? OrderCreatedFragment }
    }
}
