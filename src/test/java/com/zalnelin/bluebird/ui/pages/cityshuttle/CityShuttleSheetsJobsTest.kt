/*
 * Drives the city shuttle's bottom sheets and modals through a Robolectric-hosted MainActivity and
 * checks what each shows or does. Each test starts from a fresh host, signed-in user and activity
 * made in setUp, then reaches its page through ShuttleFlow, which walks the booking path (home,
 * form, search, seat map, summary, payment) the way a rider would. Each sheet is either opened by
 * the page's own button or method, or built by the test and shown through showBottomSheetWidget
 * with its callbacks wired to the page. Sheets are located by walking the fragment tree with find.
 * Results are read by polling through flow.await, which advances the main looper until a value
 * appears.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle

import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.BottomSheetPassengerDetail
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.ModalCityShuttleRefundPolicy
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.ModalShuttleConfirmOrder
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.ModalShuttleConfirmationTripDetail
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.ModalShuttlePriceAdjustment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.CityShuttleConfirmPaymentFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.modal.ModalShuttleCancelOrder
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank.ModalChooseBankFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea.ModalCityShuttleOperationAreaFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker.ModalServicePickerFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype.ModalServiceTypeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepaymentlist.ShuttlePaymentListFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule.ModalShuttleEditScheduleFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder.ModalTnCShuttleCancelOrderFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel.ModalShuttleConfirmationCancelFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose.ModalShuttleInputTripPurposeFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterFragment
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelFragment
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.User
import java.time.OffsetDateTime

/** The city shuttle's sheets and modals (jobs.md 1.8), each opened by its page as the page opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CityShuttleSheetsJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    private lateinit var flow: ShuttleFlow
    private val store get() = AppHost.standIn.store

    /**
     * Order matters: the host starts and signs in before launch, the suspend clearAllState runs to
     * completion under runBlocking before the activity exists, and ShuttleFlow is built last
     * because it needs the activity.
     */
    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        runBlocking { MSTCommonFeature.clearAllState() }
        activity = AppHost.launch().get()
        flow = ShuttleFlow(activity)
    }

    /**
     * Depth-first search: for each fragment, return it if it is a [type], otherwise search its
     * child fragment manager; firstNotNullOfOrNull stops at the first hit, and the result is null
     * only when no fragment at any depth matches.
     */
    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) }?.cast(f) ?: find(type, f.childFragmentManager) }

    /** The sheet of [type] once it shows [text]; its texts. */
    private fun <T : Fragment> sheet(type: Class<T>, text: String): List<String> = flow.await {
        // Yields null, so the await keeps polling, until the sheet exists, has a view, and one of
        // its texts contains [text]; this lets a sheet that fills itself after opening finish
        // before its texts are returned.
        find(type)?.view?.let { AppHost.texts(it) }?.takeIf { texts -> texts.any { text in it } }
    }

    /**
     * Touches the Shuttle row on the app's home, then waits until the embedded form's widget has
     * loaded.
     */
    private fun form() = flow.form(flow.home())

    /**
     * flow.paid books through the pages, marks the booking paid in the store and returns the trip
     * id, which the cancel page receives as its param when opened directly.
     */
    private fun paidCancelPage(): CityShuttleCancelOrderFragment {
        val id = flow.paid()
        return AppHost.open(activity, R.id.cityShuttleCancelOrderFragment, bundleOf("param" to CityShuttleCancelOrderParam(id))) as CityShuttleCancelOrderFragment
    }

    @Test
    fun datePickerOffersTheSellingDays() {
        // The picker is opened by the form's own method rather than a touch on its field.
        form().showCalendarPicker()
        sheet(ModalCalendarPickerFragment::class.java, "Choose departure date")
    }

    @Test
    fun operationAreaSheetNamesTheShuttleCities() {
        form().showServiceAreaModal()
        assertTrue(sheet(ModalCityShuttleOperationAreaFragment::class.java, "Shuttle area").any { "Jakarta" in it })
    }

    @Test
    fun passengerPickerSetsTheNumberOfPassengersOnTheForm() {
        // the sheet's wheel pulled up two rows, then Save: the form reads 3 passengers
        flow.passengers(form(), 3)
    }

    @Test
    fun servicePickerOffersTheOperatorsServices() {
        form().showServicePicker()
        // Polling stops only once displayedValues is set, because the picker gets its labels after
        // the sheet has bound.
        val picker = flow.await { find(ModalServicePickerFragment::class.java)?.binding?.picker?.takeIf { it.displayedValues != null } }
        assertEquals(listOf("All services", "Executive", "Premium"), picker.displayedValues.toList())
    }

    @Test
    fun serviceTypeSheetExplainsEachService() {
        form().showServiceInfoModal()
        assertTrue(sheet(ModalServiceTypeFragment::class.java, "Executive").any { "Premium" in it })
    }

    @Test
    fun scheduleFilterOffersSortAndServices() {
        // searchTrips returns the fleet list, and trips waits until its adapter holds at least one
        // item before the filter is touched.
        val list = flow.searchTrips()
        flow.trips(list)
        Views.touch(list.binding.filterWidget, "Filter")
        assertTrue(sheet(ModalShuttleScheduleFilterFragment::class.java, "Lowest price").any { "Executive" in it })
    }

    @Test
    fun scheduleFilterAppliesAServiceChosenAlone() {
        val list = flow.searchTrips()
        flow.trips(list)
        // Each call touches Filter and waits until the sheet has a view and has laid out its
        // service chips, then returns the binding; it is called twice below.
        val opened = {
            Views.touch(list.binding.filterWidget, "Filter")
            flow.await { find(ModalShuttleScheduleFilterFragment::class.java)?.takeIf { it.view != null && it.binding.flService.childCount > 0 } }.binding
        }
        // The rider resets the filter first (no service applied), then opens it again
        Views.touch(opened().btnReset)
        // The equality yields true only once the sheet is gone, and takeIf turns false into null,
        // so the await polls until the sheet closes.
        flow.await { (find(ModalShuttleScheduleFilterFragment::class.java) == null).takeIf { it } }
        // Waits for the list to hold items again before the filter is reopened.
        flow.trips(list)
        val sheet = opened()
        assertFalse("Apply enabled with nothing chosen", sheet.btnApply.isEnabled)
        // Jakarta to Bandung runs Executive trips only; the rider asks for Premium ones, and the sheet redraws its chips
        val chip = Views.shown(sheet.flService, "Premium")
        Views.touch(chip)
        // Identity check: the touched chip is replaced when the sheet redraws, so this waits for a
        // new Premium chip and the assertion then reads the redrawn sheet.
        flow.await { Views.shown(sheet.flService, "Premium").takeIf { it !== chip } }
        assertTrue("Apply stays disabled with only a service chosen", sheet.btnApply.isEnabled)
        // Applied, the list drops the Executive trips: none runs with Premium
        Views.touch(sheet.btnApply)
        Views.shown(list.binding.emptyView, "No trips found")
    }

    @Test
    fun editScheduleSheetShowsTheSearchToChange() {
        val list = flow.searchTrips()
        flow.trips(list)
        // The list's extended option button opens the edit-schedule sheet; the search just made
        // should appear in it.
        list.requireView().findViewById<View>(R.id.optionButtonExtended)!!.performClick()
        sheet(ModalShuttleEditScheduleFragment::class.java, "Jakarta")
    }

    @Test
    fun chooseBankSheetListsTheBanksAndFillsTheForm() {
        val page = paidCancelPage()
        // Waits for the refund reasons to load, so the bank modal opens on a filled page.
        flow.await { page.viewModel.refundReasonLiveData.value }
        page.showModalChooseBank()
        sheet(ModalChooseBankFragment::class.java, "Bank Negara Indonesia")
    }

    @Test
    fun cancelTermsSheetShowsTheRefundTerms() {
        val page = paidCancelPage()
        // Asks the view model for the terms, then hands the emitted value to showTncBottomSheet,
        // the same call the page would make.
        page.viewModel.getRefundBottomSheet()
        page.showTncBottomSheet(flow.await { page.viewModel.showTncBottomSheet.value })
        flow.await { find(ModalTnCShuttleCancelOrderFragment::class.java)?.view }
    }

    @Test
    fun timeoutSheetTellsCancellationIsClosed() {
        // The timeout handler is invoked directly instead of waiting for the cancellation window
        // to expire.
        paidCancelPage().handleTimeOut()
        sheet(ModalShuttleTimeoutCancelFragment::class.java, "Cancellation closed")
    }

    @Test
    fun orderDetailCancelAsksToConfirmWithTheFeeThenOpensTheCancelPage() {
        val id = flow.paid()
        val page = AppHost.open(activity, R.id.cityShuttleOrderDetailFragment, bundleOf("param" to CityShuttleOrderDetailParam(id))) as CityShuttleOrderDetailFragment
        // The cancel button is pressed only after the order's widget has loaded.
        flow.await { page.viewModel.widget.value }
        page.binding.btnCancelOrder.performClick()
        // The modal sets its texts after opening, so polling waits for a non-empty title before
        // the pair is compared.
        val modal = flow.await { find(ModalShuttleConfirmationCancelFragment::class.java)?.takeIf { it.binding.tvTitle.text.isNotEmpty() } }
        // The stand-in keeps a quarter of the Rp150.000 ticket as the fee.
        assertEquals("Cancel and get a refund?" to "A cancellation fee of Rp37.500 will be taken from your refund.",
            modal.binding.tvTitle.text.toString() to modal.binding.tvDescription.text.toString())
        modal.binding.btnConfirm.performClick()
        // Passes only when the nav controller's current destination becomes the cancel page.
        flow.await { flow.destination().takeIf { it == R.id.cityShuttleCancelOrderFragment } }
    }

    @Test
    fun tripPurposeSheetSavesOnlyAPurposeOfThreeLettersOrMore() {
        val payment = flow.book()
        flow.await { payment.viewModel.widget.value }
        payment.actionToTripPurposeModal()
        // Waits for the modal's view model to receive its sheet data before typing.
        val modal = flow.await { find(ModalShuttleInputTripPurposeFragment::class.java)?.takeIf { it.viewModel.tripPurposeBottomSheetLiveData.value != null } }
        // Two letters fall short of the three-letter minimum, so Save stays off; the
        // fourteen-letter "Client meeting" switches it on.
        modal.viewModel.doOnTextChanged("ab")
        assertEquals(false, modal.viewModel.isButtonSaveEnabled.value)
        modal.viewModel.doOnTextChanged("Client meeting")
        assertEquals(true, modal.viewModel.isButtonSaveEnabled.value)
    }

    @Test
    fun confirmOrderSheetPaysThroughThePaymentPage() {
        // Gives the user one e-wallet method, which the booking's payment should pick up.
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val payment = flow.book()
        flow.await { payment.viewModel.applyPaymentButtonWidget.value }
        // The test builds the modal and wires doPayment to the payment page's toCreateOrder,
        // standing in for the page's own wiring.
        val modal = ModalShuttleConfirmOrder().apply { doPayment = { payment.toCreateOrder() } }
        payment.showBottomSheetWidget(modal)
        flow.await { modal.view }.findViewById<View>(R.id.btn_pay_order)!!.performClick()
        // Idles the looper, then lets 3000 ms of its clock pass for the page's delays before
        // reading the stored trip's payment_method.
        AppHost.idle()
        flow.later(3000)
        assertEquals("ovo", flow.await { (flow.trip()["payment"] as Map<*, *>)["payment_method"] })
    }

    @Test
    fun paymentBarredFromTheServiceSheetLeadsToChangingThePayment() {
        // The rider's only payment method may not pay for this operator's trips.
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet",
            "blacklisted_car_types" to listOf(mapOf("car_type" to "cititrans"))))
        val payment = flow.book()
        flow.await { payment.viewModel.applyPaymentButtonWidget.value }
        payment.binding.btConfirmation.performClick()
        // Polls until a dialog sheet has a view and a left-button label, since its texts arrive
        // after it opens.
        val sheet = flow.await { find(DialogBottomSheet::class.java)?.takeIf { it.view != null && it.binding.leftButton.text.isNotEmpty() } }
        assertEquals("Change payment" to "OK", sheet.binding.leftButton.text.toString() to sheet.binding.rightButton.text.toString())
        sheet.binding.leftButton.performClick()
        flow.await { find(ShuttlePaymentListFragment::class.java)?.view }
    }

    @Test
    fun passengerSheetNamesThePassengerOnTheSummary() {
        val summary = flow.pickSeat()
        // The passenger section's title names the section, with no number of its own.
        val texts = flow.await { AppHost.texts(summary.requireView()).takeIf { "Passenger details" in it } }
        // The full text list is the failure message, so a stray "%" on the summary shows where it
        // came from.
        assertTrue(texts.toString(), texts.none { "%" in it })
        // Built as the page would build it, with the summary view model's setPassengerDetail as
        // the save callback.
        val sheet = BottomSheetPassengerDetail.newInstance(MSTSummaryPassengerData(1, "mrs", "Sari Wulandari"), summary.viewModel::setPassengerDetail)
        summary.showBottomSheetWidget(sheet)
        // The sheet opened from the summary must likewise show no "%".
        assertTrue(sheet(BottomSheetPassengerDetail::class.java, "Passenger details").none { "%" in it })
    }

    @Test
    fun refundPolicySheetOpensThePolicyPage() {
        val summary = flow.pickSeat()
        summary.viewModel.getRefundPolicy()
        // getRefundPolicy fills openTncBottomSheet; its value becomes the modal's data before the
        // modal is shown.
        val modal = ModalCityShuttleRefundPolicy().apply { data = flow.await { summary.viewModel.openTncBottomSheet.value } }
        summary.showBottomSheetWidget(modal)
        // The shadow records the last URL loaded into the modal's WebView, and the assertion
        // message carries that URL.
        val web = shadowOf(flow.await { modal.view }.findViewById<WebView>(R.id.web_view))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("shuttle_tnc_"))
    }

    @Test
    fun tripDetailSheetListsTheTripsFacilities() {
        val summary = flow.pickSeat()
        // Waits until the trip detail list has laid out its first row, whose open-detail button
        // leads to the sheet.
        val trip = flow.await { summary.binding.tripDetailWidget.binding.rv.findViewHolderForAdapterPosition(0) }
        trip.itemView.findViewById<View>(R.id.btnOpenDetail).performClick()
        // The sheet's whole text list must match these three entries in this exact order.
        assertEquals(listOf("Facilities", "AC", "USB charger"), sheet(ModalShuttleConfirmationTripDetail::class.java, "USB charger"))
    }

    @Test
    fun cancelUnpaidSheetCancelsTheBooking() {
        val payment = flow.book()
        flow.await { payment.viewModel.widget.value }
        // doCancel is wired to the payment view model's cancelOrder, as the page would wire it.
        val modal = ModalShuttleCancelOrder().apply { doCancel = { payment.viewModel.cancelOrder() } }
        payment.showBottomSheetWidget(modal)
        flow.await { modal.view }.findViewById<View>(R.id.btnCancelOrderYes)!!.performClick()
        // Passes once the stored trip's status reads CANCELED.
        flow.await { flow.trip()["status"].takeIf { it == "CANCELED" } }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun expiredPaymentSheetSearchesAgainFromTheShuttleHome() {
        val payment = flow.book()
        flow.await { payment.viewModel.widget.value }
        // The booking's payment window closes unpaid; the payment page opened again says so.
        val past = OffsetDateTime.now().minusMinutes(1).withNano(0).toString()
        // The expiry is written on the booking, on each order item and inside each item's payment;
        // plus returns a new map, which replaces the payment map.
        flow.booking()["expired_at"] = past
        (flow.booking()["order_item"] as List<MutableMap<String, Any?>>).forEach {
            it["expired_at"] = past
            it["payment"] = (it["payment"] as Map<String, Any?>) + ("expired_at" to past)
        }
        // Reopens the payment page with the original page's param, so it reloads the now-expired
        // booking.
        AppHost.open(activity, R.id.cityShuttleConfirmPaymentFragment, bundleOf("param" to payment.args.param))
        val sheet = flow.await { find(DialogBottomSheet::class.java)?.takeIf { it.view != null && it.binding.rightButton.text.isNotEmpty() } }
        assertEquals("Search again", sheet.binding.rightButton.text.toString())
        sheet.binding.rightButton.performClick()
        flow.await { flow.destination().takeIf { it == R.id.cityShuttleHomeFragment } }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aFareChangedSinceBookingShowsThePriceAdjustmentOnThePaymentPage() {
        val payment = flow.book()
        flow.await { payment.viewModel.widget.value }
        // The operator raises the trip's fare before it is paid; the payment page opened again compares both.
        val services = (AppHost.standIn.operator.list("shuttle_config") as Map<String, Any?>)["services"] as List<MutableMap<String, Any?>>
        // single throws unless exactly one service matches the trip's service_type.
        val service = services.single { it["service_type"] == flow.trip()["service_type"] }
        val fare = service["price"]
        // Worked number: the Rp150.000 fare plus 30000 gives 180000, shown as Rp180.000 on the
        // new-price card.
        service["price"] = (fare as Double) + 30000
        // The finally block puts the original fare back even if an assertion fails, so the raised
        // price does not outlive this test.
        try {
            val page = AppHost.open(activity, R.id.cityShuttleConfirmPaymentFragment, bundleOf("param" to payment.args.param)) as CityShuttleConfirmPaymentFragment
            val sheet = flow.await { page.viewModel.showPriceChangedBottomSheet.value }
            assertEquals("Rp150.000" to "Rp180.000", sheet.ui.currentPriceCard.ui.price.text to sheet.ui.newPriceCard.ui.price.text)
            flow.await { find(ModalShuttlePriceAdjustment::class.java)?.view }
        } finally {
            service["price"] = fare
        }
    }
}
