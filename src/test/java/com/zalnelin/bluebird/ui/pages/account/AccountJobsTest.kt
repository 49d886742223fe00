package com.zalnelin.bluebird.ui.pages.account

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.fragment.app.Fragment
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementFragment
import com.zalnelin.bluebird.ui.pages.changelanguage.ChangeLanguageFragment
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountFragment
import com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation.DeleteAccountPasswordConfirmationFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionFragment
import com.zalnelin.bluebird.utils.extension.getStatusBarHeight
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.start.Views.all
import com.zalnelin.bluebird.start.Views.find
import com.zalnelin.bluebird.start.Views.tap
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.accountsettings.AccountSettingsFragment
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.addtripvoucherpayment.AddTripVoucherPaymentFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListFragment
import com.zalnelin.bluebird.ui.pages.accountsettings.AccountSettingsFragmentDirections
import com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordFragment
import com.zalnelin.bluebird.ui.pages.changepasswordconfirmation.ChangePasswordConfirmationFragment
import com.zalnelin.bluebird.ui.pages.developermode.DeveloperModeFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentArgs
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.notification.NotificationFragment
import com.zalnelin.bluebird.ui.pages.securityaccount.SecurityAccountFragment
import com.zalnelin.bluebird.data.developer.models.DeveloperMode
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget

/** The account tab and the pages under its settings, run from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    private lateinit var user: standin.User
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppHost.start()
        // A password as long as the app asks for (8 or more); a loyalty member.
        user = AppHost.signIn().apply { password = "rahasia88"; loyaltyId = "EZ-$id" }
        activity = AppHost.launch().get()
    }

    private fun destination() = AppHost.navHost(activity).navController.currentDestination?.id

    private fun page() = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun accountTabShowsTheProfileAndOpensSettingsAndDeveloperMode() {
        val first = AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.ACCOUNT)).toBundle())
        Views.await { find(first.childFragmentManager, AccountFragment::class.java)?.binding?.tvName?.text?.toString()?.takeIf { it == "Sari" } }
        // shown again, the tab holds the member's Referral row, which the operator's referral switch (asked on its first showing) turns on
        AppHost.awaitStartupCalls()
        val main = AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.ACCOUNT)).toBundle())
        val tab = Views.await { find(main.childFragmentManager, AccountFragment::class.java) }
        Views.await { Views.all(tab.binding.listContent).firstOrNull { it is TextView && it.text.toString() == activity.getString(R.string.account_content_referral) && it.isShown } }

        tab.actionToDeveloperMode()
        Views.frame()
        val developer = find(tab.childFragmentManager, DeveloperModeFragment::class.java)!!
        assertEquals(DeveloperMode.get().isODRDEnabled(), developer.binding.odrdSwitch.isChecked)

        tap(tab.binding.listContent, activity.getString(R.string.account_content_account_setting))
        assertEquals(R.id.accountSettingsFragment, destination())
    }

    private fun onScreen(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    @Test
    fun coachMarkShowsItsTextBesideTheRowItPointsAt() {
        // A rider's first visit. Not a loyalty member: for a member the EZ-Point coach mark looks for its row
        // third, where the sustainability row always is, and none shows. The coach mark points at My
        // subscription, the list's fourth row.
        user.loyaltyId = null
        val main = AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.ACCOUNT)).toBundle())
        val tab = Views.await { find(main.childFragmentManager, AccountFragment::class.java) }
        val mark = Views.await { find(tab.childFragmentManager, CoachMarkWidget::class.java)?.takeIf { it.view?.isShown == true } }
        val content = Views.await { find(mark.childFragmentManager, ModalCoachMarkMySubscriptionFragment::class.java)?.takeIf { it.view?.isShown == true && it.view!!.height > 0 } }
        val row = onScreen(tab.binding.listContent.findViewHolderForAdapterPosition(3)!!.itemView)
        val highlight = onScreen(mark.binding.imageContainer)
        val text = onScreen(content.binding.tvTitleCoachMark)
        assertEquals(activity.getString(R.string.coach_mark_my_subscription_title), content.binding.tvTitleCoachMark.text.toString())
        // CoachMarkWidget takes the status bar's height off the row's place on the screen: on a phone the coach
        // mark's page starts below the status bar. This host draws none, so its page starts at the screen's top.
        assertEquals(row, Rect(highlight).apply { offset(0, mark.getStatusBarHeight() - onScreen(mark.requireView()).top) })
        // The row lies in the screen's lower half: the text and its button lie just above it, over its width.
        val box = onScreen(content.requireView())
        assertTrue("$box above $highlight", box.bottom <= highlight.top && highlight.top - box.bottom < highlight.height() && text.left < highlight.right)
        // Beside the highlight the coach mark only dims the tab: its window lets the page show through.
        val window = mark.dialog!!.window!!.decorView
        assertTrue(Color.alpha(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }.getPixel(2, 2)) < 255)
        Views.touch(content.binding.btnPrimaryCoachmark)
        Views.await { (find(tab.childFragmentManager, CoachMarkWidget::class.java) == null).takeIf { it } }
    }

    @Test
    fun accountTabAsksANewMemberToCompleteTheProfile() {
        val main = AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.ACCOUNT)).toBundle())
        val tab = Views.await { find(main.childFragmentManager, AccountFragment::class.java) }
        // the member's profile (its loyalty id served as the capillary id) lacks a birth date and gender
        assertTrue(Views.await { tab.binding.ivBadge.takeIf { it.isShown } }.isShown)
        tab.binding.actionPager.currentItem = 1
        tap(tab.binding.actionPager, activity.getString(R.string.account_complete_widget_title))
        assertEquals(R.id.editProfileFragment, destination())
    }

    @Test
    fun accountTabsVerifyEmailCardShowsItsIcon() {
        val main = AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.ACCOUNT)).toBundle())
        val tab = Views.await { find(main.childFragmentManager, AccountFragment::class.java) }
        AppHost.awaitStartupCalls()
        // the member's email is not verified: the pager's first card asks for it, with its envelope icon
        val card = Views.await { (tab.binding.actionPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(activity.getString(R.string.account_verification_widget_title), card.findViewById<TextView>(R.id.tvTitle).text.toString())
        Views.await { card.findViewById<ImageView>(R.id.ivIcon).drawable }
    }

    @Test
    fun tripVoucherAddedFromTheAccountPageClosesItsPage() {
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val main = AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.ACCOUNT)).toBundle())
        val tab = Views.await { find(main.childFragmentManager, AccountFragment::class.java) }
        Views.touch(tab.binding.listContent, activity.getString(R.string.account_content_wallet))
        val list = Views.await { page() as? CorporatePaymentListFragment }
        // the rider's one method, the OVO wallet, is listed
        Views.await { Views.all(list.requireView()).firstOrNull { it is TextView && it.text.toString() == "OVO" && it.isShown } }
        Views.touch(list.requireView(), activity.getString(R.string.add_payment_title))
        val sheet = Views.await { find(activity.supportFragmentManager, AddPaymentFragment::class.java)?.takeIf { it.view != null } }
        assertOpaque(sheet)
        // the menu offers the e-voucher beside the trip voucher
        Views.await { Views.all(sheet.binding.listPayment).firstOrNull { it is TextView && it.text.toString() == "E-voucher" && it.isShown } }
        Views.touch(sheet.binding.listPayment, "Trip voucher")
        val voucher = Views.await { page() as? AddTripVoucherPaymentFragment }
        voucher.binding.itvVoucherCode.findViewById<TextView>(R.id.etValue).text = "TV1000"
        Views.touch(voucher.binding.btnSubmit)

        Views.await { destination().takeIf { it == R.id.corporatePaymentListFragment } }
        assertTrue(AppHost.standIn.store.payments[user.id].orEmpty().any { it["identifier"] == "TV1000" })
    }

    @Test
    fun securityPagesChangePasswordRowOpensTheChangePasswordPage() {
        // from the home, a touch on Account in the bar below
        val main = Screens.reach(activity, R.id.mainFragment) as MainFragment
        Views.touch(main.binding.navView.findViewById(R.id.accountFragment))
        val tab = Views.await { find(main.childFragmentManager, AccountFragment::class.java)?.takeIf { it.isResumed } }
        Views.touch(tab.binding.listContent, activity.getString(R.string.account_content_account_setting))
        val settings = Views.await { page() as? AccountSettingsFragment }
        Views.touch(settings.binding.listContent, activity.getString(R.string.account_content_security))
        val security = Views.await { page() as? SecurityAccountFragment }
        // the page's one row reads Change password, beside its arrow; a touch on it opens the change-password page
        Views.touch(security.requireView(), activity.getString(R.string.security_account_change_password))
        Views.await { page() as? ChangePasswordFragment }
    }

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

    @Test
    fun notificationEmailToggleAsksFirstThenTurnsEmailOffAtTheStandIn() {
        // A rider who allowed the app's notifications on the phone.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val settings = AppHost.open(activity, R.id.accountSettingsFragment) as AccountSettingsFragment
        tap(settings.binding.listContent, activity.getString(R.string.account_content_notification_promotion))
        val page = Views.await { page() as? NotificationFragment }
        // The first category is the phone's permission (its status, no toggle); Email has its own.
        var row: View = Views.await { all(page.binding.listContent).firstOrNull { it is TextView && it.text.toString() == "Email" } }
        while (all(row).none { it.id == R.id.toggle }) row = row.parent as View
        val toggle = all(row).first { it.id == R.id.toggle }
        assertTrue(toggle.isShown)
        toggle.performClick()
        val sheet = Views.await { find(activity.supportFragmentManager, DialogBottomSheet::class.java)?.takeIf { it.view != null } }
        // The left button cancels, the right one turns the notification off.
        assertEquals("Keep on" to "Turn off", sheet.binding.leftButton.text.toString() to sheet.binding.rightButton.text.toString())
        sheet.binding.rightButton.performClick()
        Views.await { AppHost.standIn.store.notificationSettings["${user.id}/email"]?.takeIf { !it } }
        assertEquals(setOf("${user.id}/email"), AppHost.standIn.store.notificationSettings.keys.filter { it.startsWith("${user.id}/") }.toSet())
    }

    @Test
    fun deleteAccountFromTheAccountTabWithAReasonAndThePassword() {
        val main = Screens.reach(activity, R.id.mainFragment) as MainFragment
        Views.touch(main.binding.navView.findViewById(R.id.accountFragment))
        val tab = Views.await { find(main.childFragmentManager, AccountFragment::class.java)?.takeIf { it.isResumed } }
        Views.touch(tab.binding.listContent, activity.getString(R.string.account_content_account_setting))
        Views.touch(Views.await { page() as? AccountSettingsFragment }.binding.listContent, activity.getString(R.string.account_content_account_management))
        val management = Views.await { (page() as? AccountManagementFragment)?.takeIf { it.isResumed } }
        // The stand-in allows the deletion, so the confirmation asks.
        Views.touch(management.binding.root, activity.getString(R.string.account_management_delete_account))
        Views.touch(Views.await { find(management.childFragmentManager, ModalFragment::class.java)?.takeIf { it.view != null } }.binding.primaryButton)
        val delete = Views.await { (page() as? DeleteAccountFragment)?.takeIf { it.isResumed } }
        Views.touch(delete.binding.btnNext)
        // The reasons lie one under another, each as wide as the list.
        val reasons = Views.await { delete.binding.stepReasons.binding.llComponents.takeIf { it.childCount > 1 && it.getChildAt(0).width > 0 } }
        assertTrue((0 until reasons.childCount).all { reasons.getChildAt(it).width == reasons.width })
        Views.touch(reasons.getChildAt(0))
        Views.touch(delete.binding.btnNext)
        val confirm = find(delete.childFragmentManager, DeleteAccountPasswordConfirmationFragment::class.java)!!
        // A wrong password first: its bar shows over the page's foot, and Next still takes the touch.
        Screens.type(confirm.binding.itvPassword, "salah1234")
        Views.touch(delete.binding.btnNext)
        Views.await { activity.binding.toastWidget.takeIf { it.isShown } }
        Screens.type(confirm.binding.itvPassword, "rahasia88")
        Views.touch(delete.binding.btnNext)

        Views.await { activity.isFinishing.takeIf { it } }
        assertFalse(user.id in AppHost.standIn.store.users)
        assertEquals(true, shadowOf(activity).nextStartedActivity.getBooleanExtra("ARG_SUCCESS_DELETE_ACCOUNT", false))
    }

    @Test
    fun signOutFromAccountManagementAsksThenSignsOut() {
        val management = AppHost.open(activity, R.id.accountManagementFragment) as AccountManagementFragment
        Views.touch(management.binding.root, activity.getString(R.string.account_management_logout))
        val confirm = Views.await { find(management.childFragmentManager, ModalFragment::class.java)?.takeIf { it.view != null } }
        assertOpaque(confirm)
        Views.touch(confirm.binding.primaryButton)

        Views.await { activity.isFinishing.takeIf { it } }
        assertEquals("", UserUtil.getToken())
        assertEquals(true, shadowOf(activity).nextStartedActivity.getBooleanExtra("ARG_SUCCESS_LOGOUT", false))
    }

    @Test
    fun changeLanguageFromSettingsToIndonesianAndBack() {
        // The rider had chosen English.
        LocaleHelper.setLocale(activity, "en")
        user.language = "en"
        for ((language, row) in listOf("in" to R.string.language_options_language_bahasa, "en" to R.string.language_options_language_english)) {
            // Each change recreates the activity: the next one starts from a new one.
            val shown = AppHost.launch().get()
            val settings = AppHost.open(shown, R.id.accountSettingsFragment) as AccountSettingsFragment
            Views.touch(settings.binding.listContent, shown.getString(R.string.account_content_choose_language))
            val sheet = Views.await { find(settings.childFragmentManager, ChangeLanguageFragment::class.java)?.takeIf { it.view != null } }
            Views.touch(sheet.binding.llLanguages, shown.getString(row))

            Views.await { user.language.takeIf { LocaleHelper.isIndonesian(it) == LocaleHelper.isIndonesian(language) } }
            assertEquals(language, LocaleHelper.retrieveAppLanguage(shown, "in"))
        }
    }

    /** The sheet that holds [content] hides the page behind it: its pixels beside the content are opaque. */
    private fun assertOpaque(content: Fragment) {
        val window = (content.parentFragment as BottomSheetDialogWidget).dialog!!.window!!.decorView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val at = IntArray(2).also { content.requireView().getLocationInWindow(it) }
        assertEquals(255, Color.alpha(shot.getPixel(at[0] + 2, at[1] + content.requireView().height / 2)))
    }
}
