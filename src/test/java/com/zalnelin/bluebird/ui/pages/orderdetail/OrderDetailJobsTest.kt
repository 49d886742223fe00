/*
 * Drives a booked ride's order detail page in Robolectric against the standIn store. Each test
 * books an order there, opens the detail page on MainActivity, taps through the sheets the page
 * opens, and checks both what the screens show and what the store's order map records. openOrder
 * must run first in every test, because it starts the host, signs in, launches the activity and
 * sets the activity field that every later lookup reads. Steps advance by polling with
 * AppHost.await and Views.await, so each step holds until the page or the store reaches the state
 * it checks.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.cancelorder.CancelOrderFragment
import com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationDetailsFragment
import com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationFragment
import com.zalnelin.bluebird.utils.extension.toRupiah
import standin.State
import com.zalnelin.bluebird.ui.pages.rescheduleconfirmation.RescheduleConfirmationFragment
import com.zalnelin.bluebird.ui.pages.reschedulepicker.ReschedulePickerFragment
import com.zalnelin.bluebird.ui.pages.rescheduletnc.RescheduleTncFragment
import com.zalnelin.bluebird.ui.widgets.tripupgrade.TripUpgradedContentFragment
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The live order's detail page (1.4, 1.10): reschedule and cancel, with the sheets it opens. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailJobsTest {
    /**
     * Set only by openOrder. Every Screens.shown, Screens.find and navHost call in the tests reads
     * it, so nothing may touch it before openOrder has run.
     */
    private lateinit var activity: MainActivity
    /**
     * This is a getter, not a stored field, so each read goes through AppHost.standIn at that
     * moment instead of keeping whatever store existed when the test instance was built.
     */
    private val store get() = AppHost.standIn.store

    /** A ride booked at the stand-in that no driver has taken yet, on its order detail page. */
    private fun openOrder(vararg extra: Pair<String, Any?>, driver: Boolean = false): Pair<Long, OrderDetailFragment> {
        // The host is started and the user signed in before the activity launches, and the home
        // destination is reached before the order is created and its page is opened.
        AppHost.start()
        val user = AppHost.signIn()
        activity = AppHost.launch().get()
        Screens.reach(activity, R.id.mainFragment)
        // The extra pairs are spread after the defaults, so a repeated key takes the later value:
        // "car_type" to "GBN" replaces "REG". The lambda chooses the driver. With driver set, it
        // asks the operator for a free driver of the extra car_type, or REG when none is given.
        // Otherwise it returns null and the order stays unassigned.
        val order = store.createOrder(user, mutableMapOf("product_type" to "bluebird", "category" to "ride", "payment_method" to "cash",
            "service_type_id" to 1, "car_type" to "REG", "pickup_address" to "Monumen Nasional", "pickup_latitude" to -6.1754,
            "pickup_longitude" to 106.8272, "dropoff_address" to "Blok M", "trip_fare" to 42000.0, *extra)) { busy -> if (driver) AppHost.standIn.operator.freeDriver(mapOf(*extra)["car_type"] ?: "REG", busy) else null }
        // The store returns the order as a map, so the id needs a cast. A missing or non-Long
        // order_id fails the test here.
        val id = order["order_id"] as Long
        val page = AppHost.open(activity, R.id.orderDetailFragment, bundleOf("param" to OrderDetailParam(id, ProductEnum.BLUEBIRD))) as OrderDetailFragment
        // The awaited state follows the driver flag: ASSIGNED when a driver took the order,
        // LOOKING_FOR_DRIVER otherwise. Because openOrder returns only after the page shows that
        // state, every test starts from a loaded order.
        val state = if (driver) OrderStateEnum.ASSIGNED else OrderStateEnum.LOOKING_FOR_DRIVER
        AppHost.await { page.viewModel.widgetData.data?.orderDetail?.orderState?.takeIf { it == state } }
        return id to page
    }

    @Test
    fun rescheduleAgreesToTheTermsPicksATimeAndMovesThePickup() {
        val (id, page) = openOrder()
        val widget = page.binding.orderDetailWidget.binding.rescheduleOrderWidget.binding
        // await hands back the button row once it is shown, and clicking it opens the terms sheet.
        AppHost.await { widget.llButtonWidget.takeIf { it.isShown } }.performClick()
        val tnc = Screens.shown<RescheduleTncFragment>(activity)
        tnc.binding.checkBoxTnC.isChecked = true
        tnc.binding.primaryButton.performClick()
        // The picker's preselected time is used, since btnAction is pressed without choosing one.
        Screens.shown<ReschedulePickerFragment>(activity).binding.btnAction.performClick()
        val confirm = Screens.shown<RescheduleConfirmationFragment>(activity)
        // the stand-in holds the time the picker sent for confirmation; the reschedule button commits it
        val asked = store.orders[id]!!["reschedule_time"]!!
        confirm.binding.btnReschedule.performClick()
        // The block stays null until the store has written is_rescheduled, so this waits for the
        // commit itself rather than for the page.
        AppHost.await { store.orders[id]!!["is_rescheduled"] }
        assertEquals(asked, store.orders[id]!!["pickup_time"])
        // the page reloads the order: a rescheduled ride offers no second reschedule
        AppHost.await { (page.binding.orderDetailWidget.binding.rescheduleOrderWidget.visibility == View.GONE).takeIf { it } }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun goldenBirdCardOrderShowsTheCancellationFeeAndCancelsWithIt() {
        // driver = true makes the order start ASSIGNED, the state in which the fee below is
        // expected. The extra pairs swap the product, service type, car type and payment.
        val (id, page) = openOrder("product_type" to "goldenbird", "service_type_id" to 64, "car_type" to "GBN", "payment_method" to "cc", driver = true)
        Views.touch(Views.await { page.binding.orderDetailWidget.binding.btnCancel.takeIf { it.isShown && it.height > 0 } })
        val sheet = Screens.shown<ModalCancelOrderConfirmationFragment>(activity)
        // Waits for the sheet's view model to load its page before any of its text is read.
        AppHost.await { sheet.viewModel.page.value }
        // the operator's fee once a driver has taken the order, out of the paid fare
        assertEquals("Rp32000", sheet.binding.textTotalRefund.text.toString())
        sheet.binding.btnPrimary.performClick()
        val cancel = Screens.shown<CancelOrderFragment>(activity)
        // the Golden Bird desk's fee for the taken booking, which the cancellation then carries
        val fee = AppHost.standIn.operator.cancellationFee
        // The info text is polled until it contains the operator's cancellationFee formatted by
        // toRupiah, so the check follows whatever fee the operator holds.
        AppHost.await { cancel.binding.tvCancelInfo.text.toString().takeIf { fee.toRupiah() in it } }
        // the fee's link drawn under it opens the fee's breakdown
        Views.touch(cancel.requireView(), activity.getString(R.string.cancel_order_fragment_see_detail))
        Screens.shown<ModalCancellationDetailsFragment>(activity)
        // The first reason chip is chosen before Send is pressed.
        AppHost.await { cancel.binding.flComponents.getChildAt(0) }.performClick()
        cancel.binding.btnSend.performClick()
        AppHost.await { store.orders[id]!!["cancellation_fee"] }
        // Status and fee are compared as one pair, so a failure reports both at once.
        assertEquals(State.CANCELED to fee, store.orders[id]!!["status"] to store.orders[id]!!["cancellation_fee"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun goldenBirdFeeSheetsBackIsDrawnOnItsOwnWhiteAndKeepsTheOrder() {
        val (id, page) = openOrder("product_type" to "goldenbird", "service_type_id" to 64, "car_type" to "GBN", "payment_method" to "cc", driver = true)
        Views.touch(Views.await { page.binding.orderDetailWidget.binding.btnCancel.takeIf { it.isShown && it.height > 0 } })
        val sheet = Screens.shown<ModalCancelOrderConfirmationFragment>(activity)
        AppHost.await { sheet.viewModel.page.value }
        val back = Views.await { sheet.binding.btnSecondary.takeIf { it.isShown && it.height > 0 } }
        // the sheet's window as drawn: Back's own white fill around its blue text and border, not the theme's blue over it
        val root = back.rootView
        // The whole root view is drawn into an ARGB_8888 bitmap the size of the window. The pixels
        // checked are the sheet as composed, not the button drawn alone.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // The bitmap's origin is the root's origin, so window coordinates index it directly.
        val at = IntArray(2).also { back.getLocationInWindow(it) }
        // Copies only the button's rectangle. The stride equals the button's width, so its rows
        // pack back to back in the array.
        val pixels = IntArray(back.width * back.height).also { shot.getPixels(it, 0, back.width, at[0], at[1], back.width, back.height) }
        // Identical colour values are grouped and sorted by how many pixels each covers. first()
        // is the colour filling most of the button, while the parsed blue only has to appear
        // somewhere in it.
        val colours = pixels.groupBy { it }.entries.sortedByDescending { it.value.size }.map { it.key }
        assertEquals(Color.WHITE, colours.first())
        assertTrue(Color.parseColor("#005EB8") in colours)
        // Back closes the sheet and leaves the order as it was
        Views.touch(back)
        // A null from Screens.find means the sheet has left the activity's fragment manager.
        // takeIf turns false into null, so await keeps polling until then.
        AppHost.await { (Screens.find(activity.supportFragmentManager, ModalCancelOrderConfirmationFragment::class.java) == null).takeIf { it } }
        assertEquals(State.ASSIGNED, store.orders[id]!!["status"])
    }

    @Test
    fun upgradedTripShowsTheServersPopupUntilConfirmed() {
        // The popup_overlay map that openOrder puts into the order's display field. Its title,
        // desc and primary_button title are expected verbatim on the popup.
        val upgrade = mapOf("title" to "Your trip is upgraded", "desc" to "An executive car at the regular fare", "primary_button" to mapOf("title" to "Great"))
        // No driver is asked for, so openOrder returns once the page shows LOOKING_FOR_DRIVER, and
        // only then is the popup looked up.
        openOrder("display" to mapOf("popup_overlay" to upgrade))
        val popup = Screens.shown<TripUpgradedContentFragment>(activity)
        assertEquals(listOf("Your trip is upgraded", "An executive car at the regular fare", "Great"),
            listOf(popup.binding.tvTitle, popup.binding.tvDescription, popup.binding.btnConfirm).map { it.text.toString() })
        popup.binding.btnConfirm.performClick()
        // Pressing confirm must remove the popup fragment entirely, not just hide it.
        AppHost.await { (Screens.find(activity.supportFragmentManager, TripUpgradedContentFragment::class.java) == null).takeIf { it } }
    }
}
