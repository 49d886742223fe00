package com.zalnelin.bluebird.ui.pages.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import org.robolectric.annotation.Config
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.Screens.type
import com.zalnelin.bluebird.ui.pages.forgotpasswordemail.ForgotPasswordEmailFragment
import com.zalnelin.bluebird.ui.pages.forgotpasswordemail.ForgotPasswordEmailFragmentDirections
import com.zalnelin.bluebird.ui.pages.forgotpasswordsuccess.ForgotPasswordSuccessFragment
import com.zalnelin.bluebird.ui.pages.loginnewpassword.LoginNewPasswordFragment
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterFragment
import com.zalnelin.bluebird.ui.pages.modalchooseotp.ModalChooseOTPFragment
import com.zalnelin.bluebird.ui.pages.modalcountrycode.ModalCountryCodeFragment
import com.zalnelin.bluebird.ui.pages.otp.OtpFragment
import com.zalnelin.bluebird.ui.pages.otp.OtpFragmentDirections
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailFragment
import com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailParam
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberFragment
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberFragmentDirections
import com.zalnelin.bluebird.ui.pages.register.RegisterFragment
import com.zalnelin.bluebird.ui.pages.register.RegisterParam
import com.zalnelin.bluebird.ui.pages.resetpassword.ResetPasswordFragment
import com.zalnelin.bluebird.ui.pages.resetpasswordforget.ResetPasswordForgetFragment
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityFragment
import com.zalnelin.bluebird.ui.pages.selectcountrycode.SelectCountryCodeFragment
import com.zalnelin.bluebird.ui.pages.unverifiedemail.UnverifiedEmailFragment
import com.zalnelin.bluebird.data.cachestorage.ContactCentersCache
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The sign-up, sign-in and password jobs, run against the stand-in's auth routes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AuthJobsTest {
    private lateinit var activity: MainActivity
    private val nav get() = AppHost.navHost(activity).navController
    private val store get() = AppHost.standIn.store
    /**
     * A local number of "81" plus eight digits taken from the clock: a nanoTime ending in 12345
     * gives 12345 modulo 100000000, padded to "00012345", so "8100012345". JUnit builds a new
     * instance for each test, so each test gets its own number in the store.
     */
    private val local = "81${(System.nanoTime() % 100_000_000).toString().padStart(8, '0')}"
    /**
     * The full international form that the app and store use as the key; the phone page receives
     * only the local part.
     */
    private val phone = "+62$local"

    /**
     * Replaces the activity with a new signed-out one, optionally started from an intent such as a
     * deep link; every other helper reads this field.
     */
    private fun launch(intent: Intent? = null) {
        activity = Screens.startSignedOut(intent)
    }

    /**
     * Always launches a new activity before opening id with args, so a test that calls open starts
     * from a clean signed-out state; the cast to T fails if the destination's fragment is of
     * another type.
     */
    private inline fun <reified T : Fragment> open(id: Int, args: android.os.Bundle? = null): T {
        launch()
        return AppHost.open(activity, id, args) as T
    }

    private fun reach(id: Int) = Screens.reach(activity, id)

    private inline fun <reified T : Fragment> shown(): T = Screens.shown<T>(activity)

    private fun user(password: String = "secret123") = store.signUp(phone, "Sari", "s$local@example.com", password)

    /**
     * Types the local part only; with the page's default country code the app forms the "+62"
     * number, as the first test asserts.
     */
    private fun enterPhone(page: PhoneNumberFragment) {
        type(page.binding.pnitvPhoneNumber, local)
        Views.touch(page.binding.btnNext)
    }

    @Test
    fun phoneNumberOfANewUserSendsAnOtp() {
        // No user exists for this number, so the app takes the new-rider branch and the store
        // holds a code for it.
        enterPhone(open(R.id.phoneNumberFragment))

        val otp = reach(R.id.otpFragment) as OtpFragment
        assertEquals(phone, otp.args.param.phoneNumber)
        assertNotNull(store.otp(phone))
    }

    @Test
    fun phoneNumberOfAUserLeadsToThePasswordStep() {
        // An existing user makes the phone page route to the password step instead of the OTP
        // step.
        user()
        enterPhone(open(R.id.phoneNumberFragment))

        val login = reach(R.id.loginFragment) as LoginFragment
        assertEquals(local, login.args.phoneNumber)
        assertNotNull(login.args.sessionToken)
    }

    @Test
    fun forgotPasswordOnLoginSendsAnOtpForTheNumber() {
        user()
        // The login page is opened directly with the arguments the phone page would pass, with no
        // session token.
        val page = open<LoginFragment>(R.id.loginFragment, PhoneNumberFragmentDirections.actionToLoginFragment(null, local, "ID", "ID", "+62").arguments)
        Views.touch(page.binding.tvForgotPassword)

        val otp = reach(R.id.otpFragment) as OtpFragment
        assertEquals(LoginFragment::class.java.simpleName to phone, otp.args.param.srcClassName to otp.args.param.phoneNumber)
        assertNotNull(store.otp(phone))
    }

    @Test
    fun codesResentTooOftenFromLoginOfferCustomerService() {
        user()
        enterPhone(open(R.id.phoneNumberFragment))
        Views.touch((reach(R.id.loginFragment) as LoginFragment).binding.tvForgotPassword)
        val otp = reach(R.id.otpFragment) as OtpFragment
        // Resend, each time its minute is up: the stand-in sends three more codes, then refuses the fourth.
        repeat(4) {
            // Moves the main looper past the resend countdown so the resend control becomes
            // enabled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            Views.touch(Views.await { otp.binding.tvResend.takeIf { it.isShown && it.isEnabled } })
            // Waiting for the control to disable confirms the touch was taken before the next
            // round.
            Views.await<TextView> { otp.binding.tvResend.takeIf { !it.isEnabled } }
        }
        // The call-center button only appears once the fourth resend has been refused.
        Views.touch(Views.await { otp.binding.btnCallCS.takeIf { it.isShown } })
        shown<ModalCallCenterFragment>()
    }

    @Test
    fun resetForgottenPasswordSetsTheNewPassword() {
        val (u, _) = user()
        // Asks the store directly for a reset token by phone, skipping the OTP screens that would
        // normally yield it.
        val token = store.forgotPassword(phone, null).token
        val page = open<ResetPasswordForgetFragment>(R.id.resetPasswordForgetFragment, OtpFragmentDirections.actionToResetPasswordForgetFragment(token).arguments)
        type(page.binding.itvPassword, "newsecret9")
        page.binding.btnConfirmation.performClick()

        // The confirmation runs asynchronously, so the stored password is polled until it changes.
        AppHost.await { u.password?.takeIf { it == "newsecret9" } }
    }

    @Test
    fun resetPasswordLinkOpensItsPageAndSetsTheNewPassword() {
        val (u, _) = user()
        val token = store.forgotPassword(null, "s$local@example.com").token
        // The host is started before launching with the link intent, because this test does not go
        // through launch.
        AppHost.start()
        activity = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.app.example/reset_password/$token"))).get()
        val page = reach(R.id.resetPasswordFragment) as ResetPasswordFragment
        type(page.binding.itvPassword, "newsecret9")
        page.binding.btnConfirmation.performClick()

        AppHost.await { u.password?.takeIf { it == "newsecret9" } }
        // After a link-based reset the app returns to the phone-number step to sign in again.
        reach(R.id.phoneNumberFragment)
    }

    /** A reset-password link that lost its token: the app does not crash, it shows the onboarding to sign in from. */
    @Test
    fun resetPasswordLinkWithoutATokenGoesBackToOnboarding() {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.app.example/reset_password/")))

        Views.shown(activity.window.decorView, activity.getString(R.string.onboarding_desc_page_one))
    }

    @Test
    fun forgotPasswordEmailSendsTheLink() {
        user()
        val page = open<ForgotPasswordEmailFragment>(R.id.forgotPasswordEmailFragment)
        type(page.binding.itvEmail, "s$local@example.com")
        page.binding.btnChangePassword.performClick()

        val sent = reach(R.id.forgotPasswordSuccessFragment) as ForgotPasswordSuccessFragment
        assertEquals("s$local@example.com", sent.args.email)
    }

    @Test
    fun forgotPasswordSuccessGoesBackToOnboarding() {
        val page = open<ForgotPasswordSuccessFragment>(R.id.forgotPasswordSuccessFragment, ForgotPasswordEmailFragmentDirections.actionToForgotPasswordSuccessFragment("s@example.com").arguments)
        page.binding.btnOke.performClick()

        reach(R.id.onBoardingFragment)
    }

    @Test
    fun unverifiedEmailOpensTheCallCenterChoice() {
        val page = open<UnverifiedEmailFragment>(R.id.unverifiedEmailFragment)
        Views.touch(page.binding.primaryButton)

        shown<ModalCallCenterFragment>()
    }

    @Test
    fun selectCityOpensTheContactCenterOfTheCity() {
        val page = open<PhoneNumberFragment>(R.id.phoneNumberFragment)
        Views.touch(page.binding.tvNeedHelp)
        val modal = shown<ModalCallCenterFragment>()
        // The modal must have loaded its contact center before its customer-service row can lead
        // to the city list.
        AppHost.await { modal.viewModel.contactCenter.value }
        Views.touch(modal.binding.clCustomerService)
        val city = reach(R.id.selectCityFragment) as SelectCityFragment
        val first = city.args.param.callCenterCities.first()
        // Calls the page's handler directly with the first city from its arguments rather than
        // touching a row.
        city.onCallCenterCitySelected(first)

        reach(R.id.contactCenterFragment)
        // The choice is kept in the contact-centers cache, which the contact-center page reads.
        assertEquals(first, ContactCentersCache.getSelectedCallCenterCity())
    }

    @Test
    fun countryCodeModalSetsThePhoneNumberCode() {
        val page = open<PhoneNumberFragment>(R.id.phoneNumberFragment)
        page.binding.pnitvPhoneNumber.findViewById<android.view.View>(R.id.llCountryCode).performClick()
        val modal = shown<ModalCountryCodeFragment>()
        AppHost.await { modal.viewModel.countriesLiveData.value }
        // Filtering by dial code; the idle calls let the filter and the list's layout settle
        // before position 0 is read, else the view holder would be null.
        modal.binding.etKeyword.setText("+65")
        AppHost.idle()
        modal.binding.rvCountries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.idle()

        assertEquals("+65", page.binding.pnitvPhoneNumber.findViewById<TextView>(R.id.tvCountryCode).text.toString())
    }

    /** A number abroad: the OTP channel sheet; WhatsApp starts the check and opens the OTP step. */
    @Test
    fun chooseOtpChannelWhatsAppSendsTheOtp() {
        val page = open<PhoneNumberFragment>(R.id.phoneNumberFragment)
        val sg = CountryCodeUtils.getCountryCodes(activity).first { it.dialCode == "+65" }
        // Posts the same result the country-code modal sends, under the same key for request and
        // bundle, so the page switches to the Singapore code without opening the modal.
        activity.supportFragmentManager.setFragmentResult("RESULT_COUNTRY_CODE_MODEL", bundleOf("RESULT_COUNTRY_CODE_MODEL" to sg))
        type(page.binding.pnitvPhoneNumber, "91234567")
        Views.touch(page.binding.btnNext)
        // The sheet's view is awaited before touching the WhatsApp choice by its text.
        Views.touch(AppHost.await { shown<ModalChooseOTPFragment>().view }, activity.getString(R.string.modal_choose_otp_whatsapp))

        val otp = reach(R.id.otpFragment) as OtpFragment
        assertEquals("+6591234567", otp.args.param.phoneNumber)
        assertNotNull(store.otp("+6591234567"))
    }

    @Test
    fun otpViaEmailSendsTheCodeToTheEmail() {
        // A Singapore number, which this page verifies by email instead of SMS.
        val param = OTPViaEmailParam("+65$local", "SG", "SG", "+65")
        val page = open<OTPViaEmailFragment>(R.id.oTPViaEmailFragment, PhoneNumberFragmentDirections.actionToOtpViaEmailFragment(param).arguments)
        type(page.binding.itvEmail, "s$local@example.com")
        page.binding.btnContinue.performClick()

        val otp = reach(R.id.otpFragment) as OtpFragment
        // The OTP step receives the email channel and the typed address.
        assertEquals("email" to "s$local@example.com", otp.args.param.otpType to otp.args.param.email)
    }

    @Test
    fun passwordOfAUserSignsInAndOpensTheMainTabs() {
        user()
        // checkIn supplies the session token that the phone page would otherwise have obtained.
        val check = store.checkIn(phone, "ott")
        val page = open<LoginFragment>(R.id.loginFragment, PhoneNumberFragmentDirections.actionToLoginFragment(check.sessionToken, local, "ID", "ID", "+62").arguments)
        type(page.binding.itvPassword, "secret123")
        page.binding.btnLogin.performClick()

        reach(R.id.mainFragment)
        assertEquals(phone, UserUtil.getUser()?.phone)
    }

    @Test
    fun otpCodeOfANewNumberOpensRegistration() {
        val check = store.checkIn(phone, "ott")
        val page = open<OtpFragment>(R.id.otpFragment, PhoneNumberFragmentDirections.actionToOtpFragment(
            OtpParam(phoneNumber = phone, verificationToken = check.token, countryCode = "ID", regionCode = "ID", countryNumberCode = "+62")).arguments)
        // Setting the full code in the pin field is enough to submit it; no button is touched.
        page.binding.pinEditText.setText(store.otp(phone)!!)

        val register = reach(R.id.registerFragment) as RegisterFragment
        assertNotNull(register.args.param.registerToken)
    }

    @Test
    fun registerSignsUpTheNumberAndOpensTheMainTabs() {
        val check = store.checkIn(phone, "ott")
        // Verifying the code in the store gives the register token, so the registration page opens
        // without the OTP screen.
        val registerToken = store.verifyOtp(check.token, store.otp(phone)).registerToken
        val page = open<RegisterFragment>(R.id.registerFragment, OtpFragmentDirections.actionToRegisterFragment(RegisterParam(registerToken = registerToken)).arguments)
        type(page.binding.itvName, "Budi Santoso")
        type(page.binding.itvEmail, "b$local@example.com")
        type(page.binding.itvPassword, "rahasia88")
        Views.touch(page.binding.checkBoxTnC)
        Views.touch(page.binding.btnRegister)

        reach(R.id.mainFragment)
        // single also fails if the number was registered more than once.
        assertEquals("Budi Santoso", store.users.values.single { it.phone == phone }.name)
    }
}
