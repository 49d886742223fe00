/*
 * Drives the sign-in, forgot-password, sign-up and verification screens, each test calling
 * OldAppHost.start first. Accounts are created in AppHost.standIn.store with a suffix taken from
 * nanoTime, so each run uses a fresh phone number and address. Screens are launched through
 * OldAppHost.launch, filled through their EditTexts and submitted with btn_submit. The outcome is
 * read from the next started activity, from dialogs polled out of the screen's fragment manager
 * with AppHost.await, or from the store (otp, isRegistered) and UserUtil's token. signUp() is
 * shared by two tests.
 */
package com.zalnelin.bluebird.auth

import android.view.View
import android.widget.EditText
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.auth.signin.SignInActivity
import com.zalnelin.bluebird.auth.signin.forgot.ForgotPasswordActivity
import com.zalnelin.bluebird.auth.signin.reset.ResetPasswordActivity
import com.zalnelin.bluebird.auth.signup.SignUpActivity
import com.zalnelin.bluebird.dialog.alreadysignup.AlreadySignupDialog
import com.zalnelin.bluebird.model.user.User
import com.zalnelin.bluebird.payment.morewaystopay.MoreWaysToPayActivity
import com.zalnelin.bluebird.verificationcode.VerificationCodeActivity
import android.content.Intent
import com.zalnelin.bluebird.booking.state.BookingStatesActivity
import com.zalnelin.bluebird.dialog.retry.RetryDialog
import com.zalnelin.bluebird.dialog.verification.AccountNotFoundDialog
import com.zalnelin.bluebird.userprofile.detail.ProfileDetailActivity
import com.zalnelin.bluebird.dialog.verification.VerificationSuccessDialog
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.facebook.FacebookSdk
import org.robolectric.Shadows.shadowOf

/** The older version's sign-in group, each screen started as its caller starts it. */
@RunWith(RobolectricTestRunner::class)
class OldAuthJobsTest {

    @Test
    fun signInWithEmailOpensTheWelcomeRouter() {
        OldAppHost.start()
        // n is the last eight digits of nanoTime at most; 123456789012 gives 56789012. It is used
        // in both the phone and the email, so they belong to one account.
        val n = System.nanoTime() % 100000000
        AppHost.standIn.store.signUp("+62813$n", "Budi", "budi$n@example.com", "secret123")
        val screen = OldAppHost.launch(SignInActivity::class.java).get()

        screen.findViewById<EditText>(R.id.et_email).setText("budi$n@example.com")
        screen.findViewById<EditText>(R.id.et_password).setText("secret123")
        screen.findViewById<View>(R.id.btn_submit).performClick()

        // A sign-in that succeeds opens WelcomeActivity, and the stored token is not blank.
        assertEquals(WelcomeActivity::class.java.name, OldAppHost.next(screen).component?.className)
        assertTrue(UserUtil.getToken().isNotBlank())
    }

    @Test
    fun forgotPasswordSendsTheCodeAndOpensTheReset() {
        OldAppHost.start()
        val n = System.nanoTime() % 100000000
        AppHost.standIn.store.signUp("+62814$n", "Rina", "rina$n@example.com", "secret123")
        val screen = OldAppHost.launch(ForgotPasswordActivity::class.java).get()

        screen.findViewById<EditText>(R.id.et_email).setText("rina$n@example.com")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // Polls the screen's platform fragment manager until the RetryDialog has been added.
        val dialog = AppHost.await { screen.fragmentManager.fragments.firstOrNull { it is RetryDialog } as RetryDialog? }
        // Only after the dialog's button is clicked does the screen move on to the reset page.
        dialog.view!!.findViewById<View>(R.id.btn_dialog).performClick()

        // A code must now be held for this phone, which shows the request reached the server.
        assertNotNull(AppHost.standIn.store.otp("+62814$n"))
        assertEquals(ResetPasswordActivity::class.java.name, OldAppHost.next(screen).component?.className)
    }

    @Test
    fun welcomeResumesTheRidersActiveBooking() {
        OldAppHost.start()
        val user = AppHost.signIn()
        // The active order is made before Welcome opens, so the screen finds it on its first load.
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("pickup_address" to "Jl. Thamrin 9",
            "payment_method" to "cash", "service_type_id" to 1)) { null }

        // as the sign-in screens open it
        val screen = OldAppHost.launch(WelcomeActivity::class.java).get()

        val next = OldAppHost.next(screen)
        assertEquals(BookingStatesActivity::class.java.name, next.component?.className)
        // The booking handed on carries the order id the store gave the order.
        assertEquals(order["order_id"], next.getParcelableExtra<Booking>("booking_model")!!.id)
    }

    /** A new rider's sign-up form filled in and sent; gives the page it opens and the phone. */
    private fun signUp(): Pair<Intent, String> {
        // the Facebook SDK that the page logs the sign-up to, as its init provider starts it on a device
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("stand-in")
        // Initialised only after the application id and client token are set.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val n = System.nanoTime() % 100000000
        val screen = OldAppHost.launch(SignUpActivity::class.java).get()
        screen.findViewById<EditText>(R.id.et_name).setText("Dewi")
        screen.findViewById<EditText>(R.id.et_email).setText("dewi$n@example.com")
        screen.findViewById<EditText>(R.id.et_password).setText("secret123")
        // The phone is typed without its country prefix; the pair returned below holds the
        // prefixed form that the store and the User extra use.
        screen.findViewById<EditText>(R.id.et_phone).setText("813$n")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // the form is valid: the page asks for the location permission; Play services' location never
        // comes under Robolectric, so the form is sent with the coordinates kept, as the page's retry sends it
        assertTrue(shadowOf(screen).nextStartedActivity.action!!.endsWith("REQUEST_PERMISSIONS"))
        screen.onRetryRequested()
        // The page that the sent form opens, together with the prefixed phone number.
        return OldAppHost.next(screen) to "+62813$n"
    }

    @Test
    fun signUpSendsTheCodeAndOpensItsPage() {
        OldAppHost.start()
        val (next, phone) = signUp()

        assertEquals(VerificationCodeActivity::class.java.name, next.component?.className)
        // The User extra carries the prefixed number.
        assertEquals(phone, next.getParcelableExtra<User>("user")!!.phone)
        assertNotNull(AppHost.standIn.store.otp(phone))
    }

    @Test
    fun signUpWithARegisteredNumberNamesTheAddressAsTyped() {
        OldAppHost.start()
        val n = System.nanoTime() % 100000000
        // The number is registered first, so the sign-up that follows hits the already-registered
        // case.
        AppHost.standIn.store.signUp("+62815$n", "Dewi", "dewi.s$n@example.com", "secret123")
        val screen = OldAppHost.launch(SignUpActivity::class.java).get()
        screen.findViewById<EditText>(R.id.et_name).setText("Dewi")
        screen.findViewById<EditText>(R.id.et_email).setText("dewi.s$n@example.com")
        screen.findViewById<EditText>(R.id.et_password).setText("secret123")
        screen.findViewById<EditText>(R.id.et_phone).setText("815$n")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // Sent straight through the retry, as in signUp().
        screen.onRetryRequested()

        val dialog = AppHost.await { screen.fragmentManager.fragments.firstOrNull { it is AlreadySignupDialog } }
        // The dialog's title argument is the email exactly as it was typed.
        assertEquals("dewi.s$n@example.com", dialog.arguments!!.getString("dialog_title"))
    }

    @Test
    fun theRightCodeMakesTheNewAccount() {
        OldAppHost.start()
        val (next, phone) = signUp()
        // Launched with the intent the sign-up produced, so the screen gets the same User extra.
        val screen = OldAppHost.launch(VerificationCodeActivity::class.java, next).get()

        // Types the code the store holds for this phone.
        screen.findViewById<EditText>(R.id.et_verification_code).setText(AppHost.standIn.store.otp(phone))
        screen.findViewById<View>(R.id.btn_submit).performClick()
        val done = AppHost.await { screen.fragmentManager.fragments.firstOrNull { it is VerificationSuccessDialog } }
        done.view!!.findViewById<View>(R.id.btn_dialog).performClick()

        // The correct code opens MoreWaysToPayActivity, registers the phone in the store and
        // stores a token.
        assertEquals(MoreWaysToPayActivity::class.java.name, OldAppHost.next(screen).component?.className)
        assertTrue(AppHost.standIn.store.isRegistered(phone))
        assertTrue(UserUtil.getToken().isNotBlank())
    }

    @Test
    fun noAccountForTheVerifiedNumberSendsTheRiderToTheProfile() {
        OldAppHost.start()
        val user = AppHost.signIn()
        // Only the phone is set on the User extra.
        val screen = OldAppHost.launch(VerificationCodeActivity::class.java, Intent().putExtra("user", User().also { it.phone = user.phone })).get()
        // the code check's answer that no account holds the number (a 404, which the stand-in's check never gives)
        screen.initLoadingDialog()
        // Waits for the dialog that the answer raised; its button sends the rider to the profile.
        val dialog = AppHost.await { screen.fragmentManager.fragments.firstOrNull { it is AccountNotFoundDialog } }
        dialog.view!!.findViewById<View>(R.id.btn_dialog).performClick()

        assertEquals(ProfileDetailActivity::class.java.name, OldAppHost.next(screen).component?.className)
        // The verification screen finishes after handing over to the profile page.
        assertTrue(screen.isFinishing)
    }
}
