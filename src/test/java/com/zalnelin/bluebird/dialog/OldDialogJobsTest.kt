package com.zalnelin.bluebird.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.booking.current.CurrentBookingsActivity
import com.zalnelin.bluebird.editphonenumber.EditPhoneNumberActivity
import com.zalnelin.bluebird.model.user.User
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older screens' ButterKnife dialogs whose choice does something, each opened from its caller. */
@RunWith(RobolectricTestRunner::class)
class OldDialogJobsTest {
    /**
     * The user signed in before each test; orders are created for it and read back with it.
     */
    private lateinit var user: standin.User
    /**
     * A getter, so each use reads whatever store AppHost.standIn holds at that moment.
     */
    private val store get() = AppHost.standIn.store

    @Before
    fun start() {
        OldAppHost.start()
        user = AppHost.signIn()
    }

    /** The dialog shown last, once it shows. */
    private fun shownDialog() = Views.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView

    @Test
    fun cancelReasonPickedInTheDialogCancelsTheBooking() {
        // An open cash order for the user; its order_id is the key the last step reads the order
        // back by.
        val order = store.createOrder(user, mutableMapOf("pickup_address" to "Jl. Sudirman 1", "payment_method" to "cash", "service_type_id" to 1)) { null }
        val screen = OldAppHost.launch(CurrentBookingsActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_current_booking)
        // Waits until the bound list shows a cancel button, so the click below has one to find.
        Views.await { Views.all(list).filterIsInstance<TextView>().firstOrNull { it.id == R.id.tv_cancel_booking } }
        AppHost.awaitStartupCalls() // the cancel reasons, which the cancel waits for
        // findViewById on the list returns the first matching view, so it is the first bound row's
        // cancel that is tapped.
        list.findViewById<View>(R.id.tv_cancel_booking).performClick()

        // Waits for a list in the dialog that has at least one row; the first text of its first
        // row is the reason tapped.
        val reasons = Views.await { Views.all(shownDialog()).filterIsInstance<RecyclerView>().firstOrNull()?.takeIf { it.childCount > 0 } }
        val reason = Views.all(reasons.getChildAt(0)).filterIsInstance<TextView>().first().text.toString()
        Views.tap(reasons, reason)

        // Passes once the stored order's cancel_reason equals the tapped text.
        AppHost.await { store.order(user, order["order_id"] as Long).takeIf { it["cancel_reason"] == reason } }
    }

    @Test
    fun countryPickedInTheDialogPrefixesTheNewPhoneNumber() {
        // as the verification page starts the number's edit page
        val screen = OldAppHost.launch(EditPhoneNumberActivity::class.java, Intent().putExtra("user", User().also { it.phone = user.phone })).get()
        screen.findViewById<View>(R.id.et_country_code).performClick()
        Views.tap(shownDialog(), "Malaysia")

        // A nine-digit number starting with 12, taken from the low digits of nanoTime: 987654321 %
        // 10000000 is 7654321, so n is 127654321, and padStart keeps a short remainder such as
        // 4521 at seven digits, giving 120004521.
        val n = "12" + (System.nanoTime() % 10000000).toString().padStart(7, '0')
        screen.findViewById<EditText>(R.id.et_phone).setText(n)
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // Waits for the page to finish after the submit.
        AppHost.await { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The number handed back carries the picked country's prefix, so for n 127654321 the phone
        // is +60127654321.
        assertEquals("+60$n", shadowOf(screen).resultIntent.getParcelableExtra<User>("user")!!.phone)
    }
}
