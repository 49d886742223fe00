package com.zalnelin.bluebird.ui.pages.order

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.DeliveryActualPerson
import com.zalnelin.bluebird.data.order.models.DeliveryInformation
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.ui.pages.feedback.FeedbackFragment
import com.zalnelin.bluebird.ui.pages.feedback.FeedbackParam
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailFragment
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailParam
import com.zalnelin.bluebird.ui.pages.order.filter.FilterFragment
import com.zalnelin.bluebird.ui.pages.order.filter.FilterParam
import com.zalnelin.bluebird.ui.pages.order.orderactiveschedule.OrderActiveScheduleFragment
import com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailFragmentArgs
import com.zalnelin.bluebird.ui.pages.receipt.ReceiptFragment
import com.zalnelin.bluebird.ui.pages.modaltip.ModalTipFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalcontactoptions.ModalContactOptionsFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.utils.constant.type.TipOptionEnum
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingFragment
import com.zalnelin.bluebird.ui.pages.messages.MessagesFragment
import com.zalnelin.bluebird.ui.pages.modalchooserepayment.ModalChooseRepaymentFragment
import com.zalnelin.bluebird.ui.pages.modaloutstandingpaymentlist.ModalOutstandingPaymentListFragment
import com.zalnelin.bluebird.ui.pages.outstandingorderdetail.OutstandingOrderDetailFragment
import com.zalnelin.bluebird.ui.pages.outstandingpayment.OutstandingPaymentFragment
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentFragment
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.State
import standin.User

/** The order tab and the order pages of a signed-in rider, at a phone's size. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderJobsTest {
    private lateinit var user: User
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val store get() = AppHost.standIn.store

    @Before
    fun start() {
        AppHost.start()
        user = AppHost.signIn()
        controller = AppHost.launch()
        Screens.reach(activity, R.id.mainFragment)
    }

    /** A ride the user booked at the stand-in, finished by its driver unless [active]; [driver]: a free one took it;
     *  [category] and its service type [type] another service's order, to [to]. */
    private fun trip(active: Boolean = false, payment: String = "cash", identifier: String? = null, driver: Boolean = false,
                     category: String = "ride", type: Int = 1, to: String = "Blok M"): Long {
        val order = store.createOrder(user, mutableMapOf("product_type" to "ride", "category" to category, "service_type_id" to type,
            "trip_fare" to 45000.0, "pickup_address" to "Monas", "dropoff_address" to to,
            "pickup_latitude" to -6.1754, "pickup_longitude" to 106.8272, "payment_method" to payment,
            "payment_identifier" to identifier)) { busy -> if (driver) AppHost.standIn.operator.freeDriver("REG", busy) else null }
        val id = order["order_id"] as Long
        if (!active) store.driverUpdate(id, State.DROP_OFF)
        return id
    }

    /** The order tab, as a rider opens it from the home: a touch on Order in the bar below. */
    private fun orderTab(): OrderFragment {
        val main = Screens.reach(activity, R.id.mainFragment) as MainFragment
        Views.touch(main.binding.navView.findViewById(R.id.orderFragment))
        val host = main.childFragmentManager.findFragmentById(R.id.nestedNavHostFragment) as NavHostFragment
        return AppHost.await { host.childFragmentManager.primaryNavigationFragment as? OrderFragment }
    }

    private fun card(number: String) = store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to number, "display" to "Visa $number",
        "available" to true, "status" to "active", "category" to "personal", "is_default" to false, "is_deletable" to true))

    private inline fun <reified T : Fragment> Fragment.sheet(): T = AppHost.await {
        childFragmentManager.fragments.filterIsInstance<BottomSheetDialogWidget>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()
    }

    private inline fun <reified T : Fragment> Fragment.child(): T = AppHost.await { childFragmentManager.fragments.filterIsInstance<T>().firstOrNull() }

    /** The one row of [list] once it is laid out on the screen. */
    private fun onlyRow(list: RecyclerView) = Views.await { list.getChildAt(0)?.takeIf { list.childCount == 1 && it.height > 0 } }

    @Test
    fun historyTabShowsTheUsersFinishedOrderAsARowThatOpensIt() {
        val id = trip()
        trip(active = true)
        val detail = historyDetail(id)
        // Reorder, under the body: the ride flow again from the trip's pickup
        Views.touch(Views.await { detail.binding.btnReorder.takeIf { it.isShown && it.height > 0 } })
        AppHost.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? RideFlowFragment }
        assertEquals(-6.1754, PreOrder.get().pickupPlaceModel!!.takeCoordinate()!!.latitude, 1e-4)
        // the device's back key (down and up through the activity) leaves it for the trip's detail, where its on-screen back goes
        Views.back(activity)
        AppHost.await { Screens.find(activity.supportFragmentManager, HistoryDetailFragment::class.java)?.takeIf { AppHost.navHost(activity).navController.currentDestination?.id == R.id.mainFragment } }
    }

    @Test
    fun eachHistoryChipListsOnlyItsServicesOrders() {
        val to = mapOf("Ride" to "Blok M", "Rent" to "Senayan City", "Delivery" to "Kota Tua")
        trip()
        trip(category = "rent", type = 5, to = to.getValue("Rent"))
        trip(category = "delivery", type = 4, to = to.getValue("Delivery"))
        val history = orderTab().child<OrderHistoryFragment>()
        for ((chip, place) in to) {
            Views.touch(history.binding.recyclerView, chip)
            // the chip's list once it has come: its service's order, no other
            Views.await { AppHost.texts(history.binding.rvHistoryList).takeIf { texts -> to.values.filter { p -> texts.any { p in it } } == listOf(place) } }
        }
    }

    @Test
    fun needHelpOnAFinishedTripsDetailOpensTheContactCenter() {
        val detail = historyDetail(trip())
        // the row under the trip's body, by its label
        Views.touch(detail.binding.needHelpWidget, activity.getString(R.string.need_help_widget_title))
        Screens.shown<ContactCenterFragment>(activity)
    }

    @Test
    fun activeTabShowsTheUsersOngoingOrderAsARowThatOpensItAndItsPhoneCallsTheDriver() {
        trip()
        val id = trip(active = true, driver = true)
        val tab = orderTab()
        Views.touch(tab.binding.tabLayoutOrder.getTabAt(1)!!.view)
        val active = AppHost.await { tab.childFragmentManager.fragments.filterIsInstance<OrderActiveScheduleFragment>().firstOrNull { it.isResumed } }
        Views.touch(onlyRow(active.binding.rvOrderList))
        val page = AppHost.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? OrderDetailFragment }
        assertEquals(id, OrderDetailFragmentArgs.fromBundle(page.requireArguments()).param.orderId)
        // the driver's phone control, by its label; the rider has let the app make calls; then a call over the phone network
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        Views.touch(page.requireView(), activity.getString(R.string.call_to_driver_label))
        Views.touch(Screens.shown<ModalContactOptionsFragment>(activity).requireView(), activity.getString(R.string.contact_method_list_call_via_selular))
        val call = AppHost.await { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CALL } }
        assertEquals("tel:${store.orders[id]!!["driver_phone"]}", call.data.toString())
    }

    @Test
    fun rideOnItsTripSharesALinkThatFollowsIt() {
        val id = trip(active = true)
        store.driverUpdate(id, State.TRACKING)
        val tab = orderTab()
        Views.touch(tab.binding.tabLayoutOrder.getTabAt(1)!!.view)
        val active = AppHost.await { tab.childFragmentManager.fragments.filterIsInstance<OrderActiveScheduleFragment>().firstOrNull { it.isResumed } }
        // a touch on the share button of the trip's card
        val row = onlyRow(active.binding.rvOrderList)
        Views.touch(Views.await { row.findViewById<android.view.View>(R.id.shareTripButton).takeIf { it.isShown && it.height > 0 } })
        val chooser = AppHost.await { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://${AppHost.standIn.address}/trips/${store.orders[id]!!["share_token"]}"))
    }

    @Test
    fun filterHandsTheChosenCategoryBack() {
        var chosen: CategoryEnum? = null
        val param = FilterParam(listOf(CategoryEnum.RIDE, CategoryEnum.DELIVERY), buttonLabel = "Reset").apply { onSelectedItem = { chosen = it } }
        val page = AppHost.open(activity, R.id.filterFragment, bundleOf("filterParam" to param)) as FilterFragment
        Views.touch(page.binding.flComponents, page.getString(CategoryEnum.DELIVERY.displayName))
        assertEquals(CategoryEnum.DELIVERY, chosen)
    }

    /** The detail of the user's one finished order [id], as a rider opens it: Order tab, History, a touch on its row. */
    private fun historyDetail(id: Long): HistoryDetailFragment {
        Views.touch(onlyRow(orderTab().child<OrderHistoryFragment>().binding.rvHistoryList))
        return Screens.shown<HistoryDetailFragment>(activity).also { d -> AppHost.await<Any> { d.viewModel.orderDetailLiveData.value?.takeIf { it.orderId == id } } }
    }

    @Test
    fun historyDetailShowsTheOrdersFare() {
        val id = trip()
        val order = historyDetail(id).viewModel.orderDetailLiveData.value!!
        assertEquals(id, order.orderId)
        assertEquals(45000.0, order.finalFare!!, 0.0)
    }

    @Test
    fun ratingATripFromItsDetailReachesTheStandIn() {
        val id = trip()
        val detail = historyDetail(id)
        assertTrue(detail.binding.ratingHistoryWidget.isVisible)
        // a touch on the fourth star, where the bar draws it, opens the rating pop-up at four stars
        val bar = Views.await { detail.binding.ratingHistoryWidget.binding.ratingBar.takeIf { it.isShown && it.width > 0 } }
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val (x, y) = at[0] + bar.width * 3.5f / bar.numStars to at[1] + bar.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        val popup = detail.sheet<PopupRatingFragment>()
        assertEquals(4f, Views.await { popup.view?.let { popup.binding.ratingBar.rating } })
        // the last chip, Other, opens the comment sheet: a comment typed there and saved is sent with the stars
        val chips = Views.await { popup.binding.flComponents.takeIf { it.childCount > 1 } }
        Views.touch(chips.getChildAt(chips.childCount - 1))
        val comment = popup.sheet<ModalInputTextFragment>()
        Views.touch(Views.await { comment.binding.input.takeIf { it.isShown && it.height > 0 } })
        comment.binding.input.onCreateInputConnection(EditorInfo()).commitText("Mobil bau rokok", 1)
        Views.touch(Views.await { comment.binding.btnSave.takeIf { it.isEnabled } })
        Views.shown(chips, "Mobil bau rokok")
        Views.touch(Views.await { popup.binding.btnSave.takeIf { it.isShown && it.height > 0 } })
        AppHost.await { store.orders[id]?.takeIf { it["is_rated"] == true } }
        assertEquals(4, store.orders[id]!!["score"])
        assertEquals("Mobil bau rokok", store.orders[id]!!["comment"])
    }

    @Test
    fun tipFromATripsDetailReachesTheStandIn() {
        card("4111")
        val id = trip(payment = "cc", identifier = "4111")
        val detail = historyDetail(id)
        // an amount on the detail's tip row opens the tip sheet; an amount there, then Give tip
        Views.touch(Views.await { detail.binding.tipWidget.binding.buttonTip1.takeIf { it.isShown && it.height > 0 } })
        val sheet = detail.sheet<ModalTipFragment>()
        Views.touch(Views.await { sheet.binding.tipWidget.binding.buttonTip1.takeIf { it.isShown && it.height > 0 } })
        Views.touch(sheet.binding.btnGiveTip)
        assertEquals(TipOptionEnum.TIP_1.tip.toDouble(), AppHost.await { store.orders[id]!!["tips"] as Double? }, 0.0)
        // the page's answers landed (its refresh and the tipping check), the sheet stays closed
        AppHost.awaitStartupCalls()
        assertEquals(null, Screens.find(activity.supportFragmentManager, ModalTipFragment::class.java))
    }

    @Test
    fun customTipTypedOnAFinishedTripsDetailReachesTheStandIn() {
        card("4111")
        val id = trip(payment = "cc", identifier = "4111")
        val detail = historyDetail(id)
        // Other on the detail's tip row opens the tip sheet; Other there, the amount's sheet
        Views.touch(Views.await { detail.binding.tipWidget.binding.buttonTip6.takeIf { it.isShown && it.height > 0 } })
        val sheet = detail.sheet<ModalTipFragment>()
        Views.touch(Views.await { sheet.binding.tipWidget.binding.buttonTip6.takeIf { it.isShown && it.height > 0 } })
        val amount = sheet.sheet<ModalInputTextFragment>()
        // a touch on the field, then Rp500 key by key: under the operator's least tip, the stand-in's refusal shows under the field and Save stays off
        Views.touch(Views.await { amount.binding.input.takeIf { it.isShown && it.height > 0 } })
        typeKeys(amount, "500")
        val warning = Views.await { amount.binding.tvWarningText.takeIf { it.isShown && it.height > 0 } }
        assertEquals("A tip is at least Rp1.000", warning.text.toString())
        assertFalse(amount.binding.btnSave.isEnabled)
        // one more 0, Rp5.000: taken; Save, then Give tip
        typeKeys(amount, "0")
        Views.touch(Views.await { amount.binding.btnSave.takeIf { it.isEnabled && !amount.binding.tvWarningText.isShown } })
        Views.touch(Views.await { sheet.binding.btnGiveTip.takeIf { it.isEnabled && it.isShown } })
        assertEquals(5000.0, AppHost.await { store.orders[id]!!["tips"] as Double? }, 0.0)
    }

    /** Types [text] into the amount sheet's field a key at a time, as the keyboard does; each key's check is answered before the next key. */
    private fun typeKeys(amount: ModalInputTextFragment, text: String) {
        val keyboard = amount.binding.input.onCreateInputConnection(EditorInfo())
        text.forEach { key ->
            keyboard.commitText("$key", 1)
            Views.await<Boolean> { amount.viewModel.loadingWidgetLiveData.value?.takeIf { !it } }
        }
    }

    @Test
    fun receiptShowsTheBilledFare() {
        val detail = historyDetail(trip())
        Views.touch(Views.await { detail.binding.textSeeMore.takeIf { it.isShown && it.height > 0 } })
        val receipt = Screens.shown<ReceiptFragment>(activity)
        assertEquals(45000.0, AppHost.await { receipt.viewModel.billingDetail.value }.finalFare!!, 0.0)
    }

    @Test
    fun shareSendsTheReceiptPdf() {
        val id = trip()
        val detail = historyDetail(id)
        Views.touch(Views.await { detail.binding.btnShare.takeIf { it.isShown && it.height > 0 } })
        val chooser = AppHost.await { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        val pdf = java.io.File(activity.externalCacheDir, "share/Receipt $id.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && "Receipt $id" in pdf)
    }

    @Test
    fun feedbackReachesTheStandIn() {
        val page = AppHost.open(activity, R.id.feedbackFragment, bundleOf("param" to FeedbackParam())) as FeedbackFragment
        val categories = AppHost.await { page.viewModel.getFeedbackCategoriesLiveData.value }
        Views.touch(page.binding.rvFeedback, categories.first().categoryName!!)
        Views.touch(page.binding.etInputName)
        page.binding.etInputName.setText("The driver was very kind")
        Views.touch(Views.await { page.binding.btnSubmitFeedback.takeIf { it.isEnabled } })
        val sent = AppHost.await { store.feedbacks.lastOrNull { it["user_id"] == user.id } }
        assertEquals("The driver was very kind", sent["opinion"])
        assertEquals("${categories.first().id}", sent["category"])
    }

    @Test
    fun rechargeListsTheUnpaidTripsAndDetailsOne() {
        card("4111")
        // booked on the Visa with a Rp9.000 promo, as the ride flow books it, then dropped off
        val id = trip(active = true, payment = "cc", identifier = "4111")
        store.orders[id]!! += mapOf("payment_display_name" to "Visa 4111", "promotion_code" to "HEMAT20", "discount_value" to 9000.0, "active_fare" to 36000.0)
        store.driverUpdate(id, State.DROP_OFF)
        val page = AppHost.open(activity, R.id.rechargeOutstandingPaymentFragment, bundleOf("param" to RechargeOutstandingPaymentParam("$id")))
        page as RechargeOutstandingPaymentFragment
        // the page is shown once before its orders come (empty) and again with them: a touch on the unpaid trip's row
        Views.touch(onlyRow(page.binding.rvOutstandingPayments))
        val detail = page.sheet<OutstandingOrderDetailFragment>()
        assertEquals("$id" to "Rp36.000", detail.binding.displayOrderIdUI.text.toString() to detail.binding.totalOutstandingUI.text.toString())
        // its order id is drawn; its rows name the card and add up to what is owed: the fare, less the promo's discount (its code shown)
        Views.await { detail.binding.displayOrderIdUI.takeIf { it.isShown && it.height > 0 } }
        val texts = AppHost.texts(detail.requireView())
        assertTrue("$texts", "HEMAT20" in texts && texts.windowed(2).containsAll(listOf(listOf("Payment method", "Visa 4111"), listOf("Fare", "Rp45.000"),
            listOf("Discount", "-Rp9.000"), listOf("Total fare", "Rp36.000"))))
    }

    @Test
    fun rechargeTakesTheCardChosenFromItsPaymentList() {
        card("4111")
        card("5500")
        val id = trip(payment = "cc", identifier = "4111")
        val page = AppHost.open(activity, R.id.rechargeOutstandingPaymentFragment, bundleOf("param" to RechargeOutstandingPaymentParam("$id")))
        page as RechargeOutstandingPaymentFragment
        AppHost.await { page.binding.rvOutstandingPayments.adapter?.takeIf { it.itemCount > 0 } }
        page.binding.paymentButtonUI.performClick()
        val list = page.sheet<ModalOutstandingPaymentListFragment>().binding.listPayment
        Views.touch(Views.await { Views.all(list).firstOrNull { it is android.widget.TextView && "5500" in it.text && it.isShown && it.height > 0 } })
        AppHost.await { page.binding.paymentTitleUI.text.toString().takeIf { "5500" in it } }
    }

    @Test
    fun unpaidCardTripIsRepaidWithAChosenCard() {
        card("4111")
        card("5500")
        val detail = historyDetail(trip(payment = "cc", identifier = "4111"))
        detail.binding.btnRetryPayment.performClick()
        val pay = detail.sheet<OutstandingPaymentFragment>()
        val cards = AppHost.await { pay.viewModel.paymentMethods.value }.filter { it.type == "cc" }
        assertEquals(listOf("4111", "5500"), cards.map { it.identifier })
        pay.binding.icChevron.performClick()
        val choose = pay.sheet<ModalChooseRepaymentFragment>()
        assertTrue(AppHost.texts(choose.requireView()).toString(), AppHost.texts(choose.requireView()).any { "5500" in it })
    }

    /** With the repayment chooser open the rider goes Home (the app stopped, its state handed to the system) and comes back: the app lives on and
     *  a touch on the other card makes it the one to pay with. */
    @Test
    fun repaymentChooserOutlivesGoingHomeAndStillPicksACard() {
        card("4111")
        card("5500")
        val detail = historyDetail(trip(payment = "cc", identifier = "4111"))
        Views.touch(Views.await { detail.binding.btnRetryPayment.takeIf { it.isShown && it.height > 0 } }, topmost = true)
        val pay = detail.sheet<OutstandingPaymentFragment>()
        AppHost.await { pay.viewModel.paymentMethods.value }
        Views.touch(Views.await { pay.binding.icChevron.takeIf { it.isShown && it.height > 0 } }, topmost = true)
        val choose = pay.sheet<ModalChooseRepaymentFragment>()
        // Home: stopped, its saved state parcelled to the system as Android keeps it; then back to the app
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state)
        Parcel.obtain().apply { writeBundle(state); recycle() }
        controller.restart().resume()
        AppHost.idle()
        val list = choose.binding.rvCreditCardList
        Views.touch(Views.await { Views.all(list).firstOrNull { it is android.widget.TextView && "5500" in it.text && it.isShown && it.height > 0 } }, topmost = true)
        AppHost.await { pay.binding.tvPaymentName.text.toString().takeIf { "5500" in it } }
    }

    @Test
    fun photoDetailShowsTheRecipientsProof() {
        val info = DeliveryInformation(null, DeliveryActualPerson("Budi || left at gate", "https://cdn/p1.png", null), null, null, null)
        val page = AppHost.open(activity, R.id.modalPhotoDetailFragment, bundleOf("param" to ModalPhotoDetailParam(info, false)))
        page as ModalPhotoDetailFragment
        assertEquals("Budi", page.binding.textRecipient.text.toString())
        assertEquals("left at gate", page.binding.textDescription.text.toString())
    }

    @Test
    fun messagesInboxListsTheOngoingOrders() {
        trip()
        val id = trip(active = true)
        val inbox = MessagesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, inbox).commitNow()
        assertEquals(listOf(id), AppHost.await { inbox.viewModel.refreshOrderLiveData.value }.map { it.orderId })
        assertEquals(1, inbox.binding.rvOrderList.adapter!!.itemCount)
    }
}
