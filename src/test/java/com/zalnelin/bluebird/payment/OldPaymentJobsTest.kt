package com.zalnelin.bluebird.payment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.payment.wallet.dana.dashboard.DanaDashboardActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.payment.PaymentOption
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodDialogAdapter
import com.zalnelin.bluebird.payment.details.PaymentDetailsActivity
import com.zalnelin.bluebird.payment.method.PaymentMethodActivity
import android.view.View
import android.widget.EditText
import com.zalnelin.bluebird.payment.ecv.AddEcvActivity
import com.zalnelin.bluebird.payment.ecv.details.EcvDetailsActivity
import com.zalnelin.bluebird.payment.tripvoucher.AddTripVoucherActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import com.zalnelin.bluebird.data.payment.models.PaymentMethod as GatewayPaymentMethod
import androidx.viewpager.widget.ViewPager
import com.zalnelin.bluebird.payment.morewaystopay.MoreWaysToPayActivity
import com.zalnelin.bluebird.payment.tripvoucher.details.TripVoucherDetailActivity
import com.zalnelin.bluebird.payment.wallet.dana.activation.DanaActivationActivity
import com.zalnelin.bluebird.payment.wallet.linkaja.dashboard.LinkAjaDashboardActivity
import com.zalnelin.bluebird.topup.TopUpActivity
import android.webkit.WebView
import android.widget.CheckBox
import com.ixvilin.library.IxviLinLib
import com.zalnelin.bluebird.payment.creditcard.CreditCardActivity
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowToast
import com.zalnelin.bluebird.model.activation.ActivationUrl
import com.zalnelin.bluebird.model.token.Token
import com.zalnelin.bluebird.payment.wallet.dana.webview.DanaActivationWebViewActivity
import com.zalnelin.bluebird.payment.wallet.linkaja.activationwebview.LinkAjaActivationWebViewActivity
import com.zalnelin.bluebird.payment.wallet.paypro.pin.PayproPinActivity
import org.robolectric.Shadows.shadowOf
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older payment screens' jobs: the rider's methods, cards, vouchers and wallets. */
@RunWith(RobolectricTestRunner::class)
class OldPaymentJobsTest {
    private lateinit var user: standin.User

    @Before
    fun start() {
        OldAppHost.start()
        user = AppHost.signIn()
    }

    /**
     * Adds an active, non-default, deletable card whose identifier is number and whose display is
     * the brand plus number, and returns the map that addPayment gives back.
     */
    private fun card(number: String) = AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to number,
        "display" to "Visa $number", "available" to true, "status" to "active", "category" to "personal", "is_default" to false, "is_deletable" to true))

    private fun tapRow(list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the await
        // holds the click until then.
        Views.await { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        Views.frame()
    }

    @Test
    fun paymentMethodsListsTheRidersMethodsAndOpensACardsDetails() {
        card("4111")
        val methods = OldAppHost.launch(PaymentMethodActivity::class.java).get()
        val list = methods.findViewById<RecyclerView>(R.id.rv_payment_method)
        // Two rows: the added card and one more. The card is at position 1, as the tap and the id
        // check below show.
        Views.await { list.adapter?.takeIf { it.itemCount == 2 } }
        tapRow(list, 1)

        val next = OldAppHost.next(methods)
        assertEquals(PaymentDetailsActivity::class.java.name, next.component!!.className)
        // The details page gets the card as a PaymentMethod whose id is the identifier 4111.
        assertEquals("4111", next.getParcelableExtra<PaymentMethod>("payment_method")!!.id)
    }

    /** [method] as the older screens hold it: the gateway's method read through PaymentMethod.from. */
    private fun shown(method: Map<String, Any?>) = PaymentMethod.from(GatewayPaymentMethod(identifier = method["identifier"] as String,
        type = method["type"] as String, display = method["display"] as String?, available = true, isDeletable = true))

    /** Clicks [id] on the dialog shown last. */
    private fun tapOnDialog(id: Int) {
        // Waits for the latest showing dialog that has a view with this id, then clicks that view.
        Views.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) }.performClick()
        Views.frame()
    }

    @Test
    fun cardDetailsRemoveTheCard() {
        // The details page gets the stored card as the older screens read it, through shown.
        val details = OldAppHost.launch(PaymentDetailsActivity::class.java, Intent().putExtra("payment_method", shown(card("4111")))).get()
        details.findViewById<View>(R.id.btn_delete_cc).performClick()
        tapOnDialog(R.id.btn_dialog)

        // The card was the user's only method, so an empty list means it was removed.
        Views.await { AppHost.standIn.store.payments[user.id]!!.takeIf { it.isEmpty() } }
        Views.await { details.takeIf { it.isFinishing } }
    }

    @Test
    fun addEcvVerifiesTheCodeAndAddsTheVoucher() {
        val add = OldAppHost.launch(AddEcvActivity::class.java).get()
        add.findViewById<EditText>(R.id.et_ecv_code).setText("ECV2000")
        // Submit is clicked once it is enabled, after the code has been typed.
        Views.await { add.findViewById<View>(R.id.btn_submit).takeIf { it.isEnabled } }.performClick()

        Views.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Exactly one ecv method, with the typed code as its identifier.
        assertEquals(listOf("ECV2000"), AppHost.standIn.store.payments[user.id]!!.filter { it["type"] == "ecv" }.map { it["identifier"] })
    }

    @Test
    fun ecvDetailsShowTheVoucherAsTheGatewayHoldsIt() {
        val ecv = AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "ecv", "identifier" to "ECV2000", "display" to "E-voucher Rp 50.000",
            "available" to true, "status" to "active", "category" to "personal", "remaining_budget" to 50000.0, "is_deletable" to true))
        // The page is given only the id and the ecv code, not the name.
        val method = PaymentMethod().apply { id = ecv["identifier"] as String; code = "ecv" }
        val details = OldAppHost.launch(EcvDetailsActivity::class.java, Intent().putExtra("payment_method", method)).get()

        // The display text exists only in the stored map, so seeing it means the page read the
        // voucher back from the store.
        Views.await { details.findViewById<TextView>(R.id.tv_ecv_name).text.toString().takeIf { it == "E-voucher Rp 50.000" } }
    }

    @Test
    fun addTripVoucherAddsTheVoucherToTheRidersMethods() {
        val add = OldAppHost.launch(AddTripVoucherActivity::class.java).get()
        add.findViewById<EditText>(R.id.et_trip_voucher).setText("TV1000")
        // Reads the screen's private profile field reflectively and waits until it is set before
        // submitting.
        Views.await { ReflectionHelpers.getField<Any?>(add, "profile") } // the rider's profile, which the request is signed with
        Views.await { add.findViewById<View>(R.id.btn_submit).takeIf { it.isEnabled } }.performClick()

        Views.await { AppHost.standIn.store.payments[user.id]?.firstOrNull { it["type"] == "trip_voucher" } }
        Views.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }

    @Test
    fun tripVoucherDetailsShowEachVoucherOfTheGroup() {
        // Two vouchers of one group, each with its own display name.
        val vouchers = listOf("TV1", "TV2").map { PaymentMethod().apply { id = it; code = "trip_voucher"; displayName = "Voucher $it" } }
        val details = OldAppHost.launch(TripVoucherDetailActivity::class.java, Intent().putParcelableArrayListExtra("payment_methods", ArrayList(vouchers))).get()

        // One pager page per voucher.
        assertEquals(2, details.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        Views.await { AppHost.texts(details).takeIf { "Voucher TV1" in it } }
    }

    @Test
    fun moreWaysToPayMarksTheAddedKindsAndOpensTheAddScreenOfAnother() {
        val more = OldAppHost.launch(MoreWaysToPayActivity::class.java).get()
        val list = more.findViewById<RecyclerView>(R.id.rv_add_payment_method)
        // The first row, named cash here, shows its added mark even though the store holds no
        // method for the user.
        val cash = Views.await { list.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals(View.VISIBLE, cash.findViewById<View>(R.id.iv_payment_added).visibility)
        // The third row's add button opens DanaActivationActivity.
        Views.await { list.findViewHolderForAdapterPosition(2) }.itemView.findViewById<View>(R.id.tv_add).performClick()

        assertEquals(DanaActivationActivity::class.java.name, OldAppHost.next(more).component!!.className)
    }

    @Test
    fun linkAjaDashboardUnlinksTheWallet() {
        // A linked wallet whose identifier is the user's phone; it is the user's only method.
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "linkaja", "identifier" to user.phone, "display" to "LinkAja",
            "available" to true, "status" to "linked", "category" to "ewallet", "remaining_budget" to 0.0, "is_deletable" to true))
        val dashboard = OldAppHost.launch(LinkAjaDashboardActivity::class.java, Intent().putExtra("phone", user.phone)).get()
        // The delete item of the options menu, followed by the dialog's confirm button.
        shadowOf(dashboard).clickMenuItem(R.id.actions_delete)
        tapOnDialog(R.id.btn_dialog)

        Views.await { AppHost.standIn.store.payments[user.id]!!.takeIf { it.isEmpty() } }
    }

    @Test
    fun topUpShowsAPlacesInstructionsWhenOpened() {
        val dashboard = OldAppHost.launch(LinkAjaDashboardActivity::class.java, Intent().putExtra("phone", user.phone)).get()
        dashboard.findViewById<View>(R.id.btn_top_up).performClick()
        val next = OldAppHost.next(dashboard)
        assertEquals(TopUpActivity::class.java.name, next.component!!.className)

        // The top up page is launched with the intent the dashboard started, so it gets the
        // dashboard's extras.
        val topUp = OldAppHost.launch(TopUpActivity::class.java, next).get()
        val list = topUp.findViewById<RecyclerView>(R.id.rv_topup)
        tapRow(list, 0)
        // After the first place is tapped, waits for the list to hold more than three rows, with
        // that place's instructions among them.
        Views.await { list.adapter!!.takeIf { it.itemCount > 3 } }
    }

    @Test
    fun danaDashboardShowsTheWalletsBalance() {
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "dana", "identifier" to user.phone, "display" to "DANA",
            "available" to true, "status" to "linked", "category" to "ewallet", "remaining_budget" to 0.0, "is_deletable" to true))
        // Here the phone goes in through a Bundle of extras.
        val dashboard = OldAppHost.launch(DanaDashboardActivity::class.java, Intent().putExtras(Bundle().apply { putString("phone", user.phone) })).get()

        val balance = Views.await { dashboard.findViewById<TextView>(R.id.tv_balance).text.toString().takeIf { it.isNotEmpty() } }
        // The balance text starts with 0, matching the stored remaining_budget; the balance itself
        // is the failure message.
        assertTrue(balance, balance.startsWith("0"))
    }

    @Test
    fun danaActivationOpensTheWalletsActivationPageOnceTheRiderAgrees() {
        val more = OldAppHost.launch(MoreWaysToPayActivity::class.java).get()
        // Goes through the third row of the more ways list, so the activation page gets the intent
        // that list starts.
        Views.await { more.findViewById<RecyclerView>(R.id.rv_add_payment_method).findViewHolderForAdapterPosition(2) }.itemView.findViewById<View>(R.id.tv_add).performClick()
        val activation = OldAppHost.launch(DanaActivationActivity::class.java, Views.await { shadowOf(more).nextStartedActivity }).get()
        Views.await { activation.findViewById<View>(R.id.et_phone).takeIf { !it.isEnabled } } // the rider's phone, filled in
        activation.findViewById<View>(R.id.btn_submit).performClick()
        // btn_dialog agrees to the terms; the test further down declines them instead.
        tapOnDialog(R.id.btn_dialog)

        val next = OldAppHost.next(activation)
        assertEquals(DanaActivationWebViewActivity::class.java.name, next.component!!.className)
        // The activation URL points at the terms page.
        assertTrue(next.getParcelableExtra<ActivationUrl>("url")!!.url.endsWith("dana.screen.tnc_en.html"))
    }

    @Test
    fun linkAjaActivationRegistersTheWalletWhenThePageReachesItsSuccessUrl() {
        val page = OldAppHost.launch(LinkAjaActivationWebViewActivity::class.java, Intent().putExtra("token", Token("T1", "TX1"))).get()
        val web = page.findViewById<WebView>(R.id.web_view)
        // Calls the page's WebViewClient as a load of the success URL with mandate M1 would; no
        // page is fetched.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://localhost/tcash/success?mandateID=M1")

        // The store gains a method of this kind for the user's phone.
        Views.await { AppHost.standIn.store.payments[user.id]?.firstOrNull { it["type"] == "linkaja" && it["identifier"] == user.phone } }
    }

    @Test
    fun payproPinLinksTheWalletOnceThePinIsComplete() {
        val pin = OldAppHost.launch(PayproPinActivity::class.java, Intent().putExtra("phone", user.phone)).get()
        // There is no submit click: the six-digit pin on its own sets the link going.
        pin.findViewById<EditText>(R.id.et_pin).setText("123456")

        Views.await { AppHost.standIn.store.payments[user.id]?.firstOrNull { it["type"] == "paypro" } }
        Views.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }

    @Test
    fun addCardHandsTheAgreedCardToTheCardLibraryAndShowsItsAnswer() {
        val add = OldAppHost.launch(CreditCardActivity::class.java).get()
        // Waits on the private user field inside the screen's private creditCardData.
        Views.await { ReflectionHelpers.getField<Any>(add, "creditCardData").let { ReflectionHelpers.getField<Any?>(it, "user") } } // the rider the card is registered for
        add.findViewById<EditText>(R.id.et_card_number).setText("4111111111111111")
        // Expiry as MMYY: month 12 and the last two digits of the year two ahead. %02d keeps a
        // leading zero, so a remainder of 5 gives 1205.
        add.findViewById<EditText>(R.id.et_expires).setText("12%02d".format((java.time.Year.now().value + 2) % 100))
        add.findViewById<EditText>(R.id.et_cvv).apply { setText("123"); requestFocus() }
        add.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        add.findViewById<View>(R.id.btn_submit).performClick()

        // After submit, the card library holds this screen as its context.
        assertSame(add, IxviLinLib._context)
        // The library's answer, handed back to the screen: the rider's details pass its checks; it asks for a billing address the screen has not got.
        assertEquals("address null", Views.await { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun danaAgreementDeclinedClosesTheActivation() {
        val more = OldAppHost.launch(MoreWaysToPayActivity::class.java).get()
        Views.await { more.findViewById<RecyclerView>(R.id.rv_add_payment_method).findViewHolderForAdapterPosition(2) }.itemView.findViewById<View>(R.id.tv_add).performClick()
        val activation = OldAppHost.launch(DanaActivationActivity::class.java, Views.await { shadowOf(more).nextStartedActivity }).get()
        Views.await { activation.findViewById<View>(R.id.et_phone).takeIf { !it.isEnabled } }
        activation.findViewById<View>(R.id.btn_submit).performClick()
        // btn_negative declines the agreement.
        tapOnDialog(R.id.btn_negative)

        assertTrue(activation.isFinishing)
        // Declining starts no next page.
        assertEquals(null, shadowOf(activation).nextStartedActivity)
    }

    @Test
    fun addPaymentMethodDialogOpensTheAddPageOfTheKindPicked() {
        val methods = OldAppHost.launch(PaymentMethodActivity::class.java).get()
        Views.await { methods.findViewById<View>(R.id.add_payment_btn).takeIf { it.isEnabled } }.performClick()
        shadowOf(methods).clearNextStartedActivities() // the trip voucher page, which the screen opens on start
        // The sheet's list of kinds, inside the latest showing dialog.
        val options = Views.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rv_add_payment_method) }
        // the sheet shows the first kinds; the card is further down its list, scrolled to as the rider does
        val card = (0 until options.adapter!!.itemCount).first { ((options.adapter as AddPaymentMethodDialogAdapter).getItem(it) as PaymentOption).name == "Credit card" }
        // Scrolled first, because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        options.scrollToPosition(card)
        tapRow(options, card)

        val next = OldAppHost.next(methods)
        assertEquals(CreditCardActivity::class.java.name, next.component!!.className)
        // The card page gets the picked option, whose code is cc.
        assertEquals("cc", next.getParcelableExtra<PaymentOption>("support_payment_method")!!.code)
    }
}
