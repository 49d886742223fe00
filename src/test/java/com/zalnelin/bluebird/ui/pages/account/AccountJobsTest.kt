package com.zalnelin.bluebird.ui.pages.account

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.start.Views.all
import com.zalnelin.bluebird.start.Views.find
import com.zalnelin.bluebird.start.Views.tap
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementFragment
import com.zalnelin.bluebird.ui.pages.accountsettings.AccountSettingsFragment
import com.zalnelin.bluebird.ui.pages.accountsettings.AccountSettingsFragmentDirections
import com.zalnelin.bluebird.ui.pages.changelanguage.ChangeLanguageFragment
import com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordFragment
import com.zalnelin.bluebird.ui.pages.changepasswordconfirmation.ChangePasswordConfirmationFragment
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountFragment
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountParam
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountFragmentArgs
import com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation.DeleteAccountPasswordConfirmationFragment
import com.zalnelin.bluebird.ui.pages.developermode.DeveloperModeFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentArgs
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.notification.NotificationFragment
import com.zalnelin.bluebird.ui.pages.notification.NotificationParam
import com.zalnelin.bluebird.ui.pages.securityaccount.SecurityAccountFragment
import com.zalnelin.bluebird.data.developer.models.DeveloperMode
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account tab and the pages under its settings, run from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var user: standin.User
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppHost.start()
        // A password as long as the app asks for (8 or more).
        user = AppHost.signIn().apply { password = "rahasia88" }
        activity = AppHost.launch().get()
    }

    private fun destination() = AppHost.navHost(activity).navController.currentDestination?.id

    private fun page() = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun changePasswordFromSecuritySignsInWithTheNewPassword() {
        val settings = AppHost.open(activity, R.id.accountSettingsFragment) as AccountSettingsFragment
        tap(settings.binding.listContent, activity.getString(R.string.account_content_security))
        val security = page() as SecurityAccountFragment
        security.binding.llChangePassword.performClick()
        Views.frame()
        val change = page() as ChangePasswordFragment
        listOf(change.binding.itvPassword to "rahasia88", change.binding.itvNewPassword to "newsecret9",
            change.binding.itvNewPasswordConfirmation to "newsecret9").forEach { (field, text) ->
            field.findViewById<TextView>(R.id.etValue).text = text
        }
        Views.frame()
        assertTrue(change.binding.btnSavePassword.isEnabled)
        // The save button first asks Firebase Messaging for the device token, which has no
        // FirebaseApp under Robolectric; the change then runs as the token callback runs it.
        change.viewModel.changePassword(change.args.param.sessionToken.orEmpty(), "rahasia88", "newsecret9", "")
        Views.await { (page() as? ChangePasswordConfirmationFragment) }

        assertEquals(user, signIn("newsecret9"))
        (page() as ChangePasswordConfirmationFragment).binding.btnGoToLogin.performClick()
        assertEquals("", UserUtil.getToken())
        assertTrue(activity.isFinishing)
    }

    /** Signs in at the stand-in as the login screens do (phone, OTP, password). */
    private fun signIn(password: String): standin.User {
        val store = AppHost.standIn.store
        val check = store.checkIn(user.phone, "ott")
        store.verifyOtp(check.token, store.otp(user.phone))
        return store.signIn(check.sessionToken, password).first
    }

}
