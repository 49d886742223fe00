package com.zalnelin.bluebird.ui.pages.cityshuttle

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import com.belnolin.my.sdk.shuttle.feature.schedule.MSTScheduleFeature
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleData
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailResult
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.addtripvoucherpayment.AddTripVoucherPaymentFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate.CityShuttleCancelOrderCorporateFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate.CityShuttleCancelOrderCorporateParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank.ModalChooseBankFragment
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepaymentlist.ShuttlePaymentListFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageParam
import androidx.navigation.fragment.NavHostFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentArgs
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelFragment
import com.zalnelin.bluebird.ui.pages.order.OrderFragment
import com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryFragment
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterFragment
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterParam
import com.zalnelin.bluebird.ui.pages.shuttlehomereschedule.ShuttleHomeRescheduleFragment
import com.zalnelin.bluebird.ui.pages.shuttleformreschedule.ShuttleFormRescheduleFragment
import com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptFragment
import com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptParam
import com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyFragment
import com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyParam
import com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncFragment
import com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.User

/** City shuttle pages after the booking (jobs.md 1.8): payment list, history, receipt, refunds, reschedule, help pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CityShuttleOrderJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    private lateinit var flow: ShuttleFlow
    private val store get() = AppHost.standIn.store

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        runBlocking { MSTCommonFeature.clearAllState() }
        activity = AppHost.launch().get()
        flow = ShuttleFlow(activity)
    }

    private fun open(destination: Int, vararg args: Pair<String, Any?>) = AppHost.open(activity, destination, bundleOf(*args))

    private fun <T : androidx.fragment.app.Fragment> find(type: Class<T>, fm: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) }?.cast(f) ?: find(type, f.childFragmentManager) }

    /** Drags [page] up as a finger does, half its height at a time, until [view] lies on the screen. */
    private fun scrollTo(page: View, view: View) {
        val at = IntArray(2)
        repeat(10) {
            view.getLocationInWindow(at)
            if (at[1] + view.height <= view.rootView.height) return
            page.getLocationInWindow(at)
            val x = at[0] + page.width / 2f
            val y = at[1] + page.height * 3 / 4f
            val down = android.os.SystemClock.uptimeMillis()
            // down, a move of half the page, held, lifted, each in its time; then the page is let come to rest
            for ((action, wait, dy) in listOf(Triple(MotionEvent.ACTION_DOWN, 0L, 0f), Triple(MotionEvent.ACTION_MOVE, 100L, page.height / 2f),
                    Triple(MotionEvent.ACTION_MOVE, 100L, page.height / 2f), Triple(MotionEvent.ACTION_UP, 500L, page.height / 2f))) {
                flow.later(wait)
                page.rootView.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y - dy, 0))
            }
            flow.later()
        }
    }

    @Test
    fun paymentListOffersTheUsersNonCashMethodsAndAddsAPayment() {
        // the rider's one method: a linked OVO wallet
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val payment = flow.book()
        // a touch on the page's payment method opens the list, which shows the OVO wallet as a row
        Views.touch(payment.binding.lyPaymentMethod)
        val list = flow.await { find(ShuttlePaymentListFragment::class.java) }
        assertEquals(listOf("ovo"), flow.await { list.viewModel.paymentList.value?.takeIf { it.isNotEmpty() } }.map { it.type })
        Views.shown(list.requireView().findViewById(R.id.listPayment), "OVO")
        // the list's Add payment method, the trip voucher's row in the sheet it opens, then the voucher's code typed and Submitted
        Views.touch(list.requireView().findViewById(R.id.btnAddPayment))
        val add = flow.await { find(AddPaymentFragment::class.java)?.takeIf { it.view != null } }
        Views.touch(add.binding.listPayment, "Trip voucher")
        val voucher = flow.shown(AddTripVoucherPaymentFragment::class.java)
        Views.touch(voucher.binding.itvVoucherCode)
        voucher.binding.itvVoucherCode.findViewById<android.widget.TextView>(R.id.etValue).text = "TV1000"
        Views.touch(flow.await { voucher.binding.btnSubmit.takeIf { it.isEnabled } })
        flow.await { store.payments[user.id].orEmpty().firstOrNull { it["identifier"] == "TV1000" } }
    }

    @Test
    fun receiptShowsThePaidBooking() {
        val id = flow.paid()
        val page = open(R.id.shuttleReceiptFragment, "param" to ShuttleReceiptParam(id)) as ShuttleReceiptFragment
        flow.await { page.viewModel.widget.value }
        val texts = AppHost.texts(page.requireView())
        assertTrue(texts.toString(), texts.any { "ST$id" in it })
    }

    @Test
    fun previewImageShowsTheTripsFleetPhotos() {
        val trip = flow.trips(flow.searchTrips()).items.first().data as MSTScheduleData
        var detail: MSTScheduleDetailResult? = null
        runBlocking { MSTScheduleFeature.getScheduleDetail(trip.serviceId) { detail = it } }
        val page = open(R.id.shuttlePreviewImageFragment, "param" to ShuttlePreviewImageParam(detail)) as ShuttlePreviewImageFragment
        assertEquals(1, flow.await { page.viewModel.imagePreviewList.value }.size)
    }

    @Test
    fun contactCenterListsTheShuttleLine() {
        val page = open(R.id.shuttleContactCenterFragment, "param" to ShuttleContactCenterParam()) as ShuttleContactCenterFragment
        assertEquals(listOf("00055501234"), flow.await { page.viewModel.contactCentersLiveData.value.takeIf { it.isNotEmpty() } }.map { it.data.phoneNumber })
    }

    @Test
    fun orderDetailRescheduleReopensHomeToPickTheNewTrip() {
        val id = flow.paid()
        val detail = open(R.id.cityShuttleOrderDetailFragment, "param" to CityShuttleOrderDetailParam(id)) as CityShuttleOrderDetailFragment
        flow.await { detail.viewModel.widget.value }
        detail.viewModel.onReschedule()
        val home = flow.await { flow.shown(CityShuttleHomeFragment::class.java).takeIf { it.binding.tvTitle.text.toString() == "Choose a new schedule" } }
        assertEquals("Search new schedule", flow.form(home).binding.btnAction.text.toString())
    }

    @Test
    fun rescheduleFromTheSummaryOpensTheNewTripsDetail() {
        // A trip the rider paid on the payment page (OVO), which billing then answers paid.
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val payment = flow.book()
        flow.await { payment.viewModel.widget.value }
        flow.await { payment.viewModel.applyPaymentButtonWidget.value }
        payment.toCreateOrder()
        flow.later(3000)
        flow.await { (flow.trip()["payment"] as Map<*, *>)["payment_method"] }
        store.setShuttlePaid(flow.booking()["id"] as Long)
        val old = flow.trip()["id"] as Long
        val detail = open(R.id.cityShuttleOrderDetailFragment, "param" to CityShuttleOrderDetailParam(old)) as CityShuttleOrderDetailFragment
        // the page scrolled down to its reschedule row, the row touched; in the terms sheet, the checkbox then its button
        val row = flow.await { detail.binding.lButtonRescheduleCard.takeIf { it.hasOnClickListeners() && it.isShown && it.height > 0 } }
        scrollTo(detail.binding.scrollView, row)
        Views.touch(row)
        val terms = flow.await { find(ShuttleRescheduleTncFragment::class.java)?.takeIf { it.view != null } }
        Views.touch(flow.await { terms.binding.checkBoxTnC.takeIf { it.isShown && it.height > 0 } })
        Views.touch(flow.await { terms.binding.primaryButton.takeIf { it.isEnabled } })
        // the home, asking for the new schedule: tomorrow's trip searched, its seat picked, then the summary's Reschedule
        val home = flow.await { flow.shown(CityShuttleHomeFragment::class.java).takeIf { it.binding.tvTitle.text.toString() == "Choose a new schedule" } }
        val summary = flow.pickSeat(flow.search(flow.form(home)))
        flow.await { summary.viewModel.widget.value }
        Views.touch(summary.binding.actionButton)

        val page = flow.shown(CityShuttleOrderDetailFragment::class.java)
        assertEquals("RESCHEDULED", store.shuttleOrders.flatMap { it["order_item"] as List<Map<String, Any?>> }.single { it["id"] == old }["status"])
        assertEquals(flow.trip()["id"], page.args.param.orderId)
    }

    @Test
    fun tripPaidWithOvoShowsItsTimesAndPaymentAndOpensItsETicketAndInvoice() {
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet",
            "available" to true, "remaining_budget" to 1_000_000.0))
        val payment = flow.book()
        // the page loads and picks the wallet after its buttons work: confirm once it shows the wallet as its method
        flow.await { payment.binding.paymentDisplayName.takeIf { "OVO" in it.text } }
        Views.touch(flow.await { payment.binding.btConfirmation.takeIf { it.isEnabled && it.hasOnClickListeners() } })
        AppHost.idle()
        flow.later(3000)
        flow.await { (flow.trip()["payment"] as Map<*, *>)["payment_method"] }
        // the paid trip's page, which the app opens after the payment, before the history page is opened over it
        flow.shown(CityShuttleOrderDetailFragment::class.java)
        store.setShuttlePaid(flow.booking()["id"] as Long)
        val id = flow.trip()["id"] as Long
        // the trip's history page: when it departs and arrives and when it was ordered, and the method it was paid with
        val history = open(R.id.shuttleHistoryDetailFragment, "param" to ShuttleHistoryDetailParam(id)) as ShuttleHistoryDetailFragment
        val dateTime = Regex("\\d{1,2} \\w{3,4} \\d{4}, \\d{2}:\\d{2}")
        val texts = flow.await { AppHost.texts(history.requireView()).takeIf { "Paid with OVO" in it } }
        assertTrue(texts.toString(), listOf("Depart ", "Arrive ", "Ordered ").all { head -> texts.any { it.startsWith(head) && dateTime.matches(it.removePrefix(head)) } })
        // the trip's page: a touch on its e-ticket, then on its invoice, opens each as a document of this booking
        val page = open(R.id.cityShuttleOrderDetailFragment, "param" to CityShuttleOrderDetailParam(id)) as CityShuttleOrderDetailFragment
        for (row in listOf(page.binding.containerETicket, page.binding.containerInvoice)) {
            Views.touch(flow.await { row.takeIf { it.isShown && it.hasOnClickListeners() } })
            val url = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.data.toString()
            assertTrue(url, String(java.net.URL(url).readBytes(), Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "ST$id" in it })
        }
        // a one-way trip has no related schedule, and no button to see one
        assertFalse(page.binding.btnRelatedScheduleSeeDetail.isShown)
    }

    @Test
    fun roundTripsDeparturePageOpensItsReturnAsTheRelatedSchedule() {
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet",
            "available" to true, "remaining_budget" to 1_000_000.0))
        flow.roundTrip = true
        val payment = flow.book()
        flow.await { payment.binding.paymentDisplayName.takeIf { "OVO" in it.text } }
        Views.touch(flow.await { payment.binding.btConfirmation.takeIf { it.isEnabled && it.hasOnClickListeners() } })
        val (departure, back) = (flow.booking()["order_item"] as List<*>).map { (it as Map<*, *>)["id"] }
        // the departure's page, which the app opens after the payment: its related schedule's button, scrolled to and touched
        val page = flow.await { flow.shown(CityShuttleOrderDetailFragment::class.java).takeIf { it.args.param.orderId == departure } }
        val button = flow.await { page.binding.btnRelatedScheduleSeeDetail.takeIf { it.isShown && it.height > 0 } }
        scrollTo(page.binding.scrollView, button)
        Views.touch(button)
        assertEquals(back, flow.await { flow.shown(CityShuttleOrderDetailFragment::class.java).takeIf { it !== page } }.args.param.orderId)
    }

    @Test
    fun historyDetailSeeReceiptOpensTheShuttleReceipt() {
        val id = flow.paid()
        val page = open(R.id.shuttleHistoryDetailFragment, "param" to ShuttleHistoryDetailParam(id)) as ShuttleHistoryDetailFragment
        Views.touch(flow.await { page.binding.containerDetailPayment.takeIf { it.isShown && it.height > 0 && it.hasOnClickListeners() } })
        val receipt = flow.shown(ShuttleReceiptFragment::class.java)
        assertEquals(id, receipt.args.param.orderID)
        // a trip booked with no trip purpose: its receipt has no trip purpose row
        val texts = flow.await { AppHost.texts(receipt.requireView()).takeIf { "ST$id" in it } }
        assertFalse(texts.toString(), "Trip purpose" in texts)
    }

    @Test
    fun rescheduleHomeShowsItsSearchForm() {
        val page = open(R.id.shuttleHomeRescheduleFragment) as ShuttleHomeRescheduleFragment
        flow.await { page.childFragmentManager.findFragmentById(R.id.shuttleFormReschedule) as? ShuttleFormRescheduleFragment }
    }

    @Test
    fun rescheduleTermsLoadTheOperatorsReschedulePolicy() {
        val page = open(R.id.shuttleRescheduleTncFragment, "param" to ShuttleRescheduleTncParam()) as ShuttleRescheduleTncFragment
        flow.await { page.viewModel.showTncBottomSheet.value }
    }

    @Test
    fun refundPolicyLoadsTheOperatorsPolicy() {
        val page = open(R.id.shuttleRefundPolicyFragment, "param" to ShuttleRefundPolicyParam()) as ShuttleRefundPolicyFragment
        flow.await { page.viewModel.showTncBottomSheet.value }
    }

    @Test
    fun historyDetailShowsTheCancelledTripAndDeletesIt() {
        cancelOnThePaymentPage()
        val page = open(R.id.shuttleHistoryDetailFragment, "param" to ShuttleHistoryDetailParam(flow.trip()["id"] as Long)) as ShuttleHistoryDetailFragment
        // the toolbar's trash button, drawn once the page has the cancelled trip (it shows first the copy held from before
        // the cancel, without the button), then the confirm sheet's right button
        Views.touch(flow.await { page.binding.toolbar.findViewById<View>(R.id.optionButton).takeIf { it.isShown && it.width > 0 && it.height > 0 } })
        confirmSheet()
        flow.await { flow.trip()["is_hidden"] }
    }

    /** A booking cancelled on the payment page: its Cancel button, then the confirm sheet's right button. */
    private fun cancelOnThePaymentPage() {
        val payment = flow.book()
        flow.await { payment.viewModel.widget.value }
        Views.touch(payment.binding.btCancel)
        confirmSheet()
        flow.await { flow.trip()["status"].takeIf { it == "CANCELED" } }
    }

    private fun confirmSheet() = Views.touch(flow.await { find(DialogBottomSheet::class.java)?.view?.findViewById<View>(R.id.rightButton)?.takeIf { it.isShown && it.height > 0 } })

    @Test
    fun cancelPageRefundSheetConfirmsTheRefundToTheBankAccount() {
        // Executive refunds close four hours before departure: the 07:00 trip the day after tomorrow is open at any hour
        flow.daysAhead = 2
        val id = flow.paid()
        Views.touch(refundSheet(id).binding.btnConfirm)
        flow.await { flow.trip()["refund_detail"] }
        val refund = flow.trip()["refund_detail"] as Map<*, *>
        assertEquals(listOf(112500.0, "1234567890", 3, "1"), listOf("refund_amount", "refund_account_number", "refund_bank_id", "refund_reason_id").map { refund[it] })
    }

    @Test
    fun lateCancelMeetsTheClosedCancellationAndItsTimeoutSheet() {
        // Premium (Jakarta - Bogor) refunds close two days before departure: tomorrow's trip is past that.
        val id = flow.paid("Bogor")
        Views.touch(refundSheet(id).binding.btnConfirm)
        flow.await { find(ModalShuttleTimeoutCancelFragment::class.java) }
        assertEquals("PAID", flow.trip()["status"])
    }

    /**
     * The cancel page of trip [id] filled as a user does: the reason touched in its list, the bank
     * picked in the bank sheet, the account's name and number typed, then Next; gives the refund sheet.
     */
    private fun refundSheet(id: Long): CityShuttleRefundOrderFragment {
        val page = open(R.id.cityShuttleCancelOrderFragment, "param" to CityShuttleCancelOrderParam(id)) as CityShuttleCancelOrderFragment
        Views.touch(page.binding.flComponents, "Change of plans")
        Views.touch(page.binding.inputBankName)
        Views.touch(flow.await { find(ModalChooseBankFragment::class.java)?.view }, "Bank Central Asia")
        for ((field, text) in listOf(page.binding.inputAccountName to "Sari Wulandari", page.binding.inputAccountNumber to "1234567890")) {
            Views.touch(field)
            (field as EditText).setText(text)
        }
        Views.touch(page.binding.btnNext)
        val sheet = flow.await { find(CityShuttleRefundOrderFragment::class.java) }
        flow.await { sheet.viewModel.refundDetailLiveData.value }
        return sheet
    }

    @Test
    fun orderHistoryListsTheCancelledTripAndOpensItsDetail() {
        cancelOnThePaymentPage()
        val main = AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.ORDER)).toBundle())
        val host = main.childFragmentManager.findFragmentById(R.id.nestedNavHostFragment) as NavHostFragment
        val tab = flow.await { host.childFragmentManager.primaryNavigationFragment as? OrderFragment }
        val history = flow.await { tab.childFragmentManager.fragments.filterIsInstance<OrderHistoryFragment>().firstOrNull { it.isResumed } }
        // once the history's first filter (rides) has loaded: a touch on the shuttle filter's chip, then on the list's one row, the trip
        val trip = flow.trip()
        flow.await { history.viewModel.categoriesLiveData.value?.firstOrNull { it.id == "shuttle" } }
        AppHost.awaitStartupCalls()
        Views.touch(history.binding.recyclerView, "Shuttle")
        val list = history.binding.rvHistoryList
        flow.await { history.viewModel.refreshOrderLiveData.value?.singleOrNull { it.data.orderId == trip["id"] } }
        val row = Views.await { list.getChildAt(0)?.takeIf { list.childCount == 1 && it.height > 0 } }
        // the row's departure date and time and its price, as the rider reads them
        val rowTexts = AppHost.texts(row)
        assertTrue(rowTexts.toString(), "Rp150.000" in rowTexts && rowTexts.any { Regex("\\d{1,2} \\w{3,4} \\d{4}, \\d{2}:00").matches(it) })
        Views.touch(row)
        val detail = flow.await { find(ShuttleHistoryDetailFragment::class.java) }
        assertEquals(trip["id"], detail.args.param.orderId)
        // the trip's status as the gateway words it, and no raw key in its place or the payment's
        val texts = Views.await { AppHost.texts(detail.requireView()).takeIf { "Cancelled" in it } }
        assertTrue(texts.toString(), texts.none { it.contains("_display") })
    }

    @Test
    fun corporateCancelRequestsTheRefundWithTheReason() {
        flow.daysAhead = 2
        val id = flow.paid()
        val page = open(R.id.cityShuttleCancelOrderCorporateFragment, "param" to CityShuttleCancelOrderCorporateParam(id)) as CityShuttleCancelOrderCorporateFragment
        Views.touch(page.binding.flComponents, "Wrong schedule chosen")
        Views.touch(page.binding.btnNext)
        flow.await { flow.trip()["refund_detail"] }
        assertEquals("REQUEST_REFUND" to "2", flow.trip()["status"] to (flow.trip()["refund_detail"] as Map<*, *>)["refund_reason_id"])
    }
}
